/*
 * Shows NoticeFragment with a title, content text and a link URL, then checks the trimmed content,
 * its two links, and the button index each button reports. The show helper drains the main looper
 * so the dialog's views exist before the test reads them. Tapping the left button dismisses the
 * dialog, so the test shows a fresh one before tapping the right button.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import login.activity.AboutUsAc;

/** The notice dialog a caller shows: title, content with agreement links, and the two buttons. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    /**
     * Both agreement links in the content are expected to open this one URL.
     */
    private static final String URL = "http://server.example:45280/floorheat_h5_web/agreement";

    private NoticeFragment show(AboutUsAc activity, List<Integer> clicks) {
        NoticeFragment notice = NoticeFragment.newInstance("用户协议", " 请阅读《服务协议》和《隐私政策》 ", URL);
        // clicks::add records each index that a button press reports, in order.
        notice.setClickBtn(clicks::add);
        notice.show(activity.getSupportFragmentManager(), "notice");
        // Idling the main looper lets the fragment transaction commit so that binding is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return notice;
    }

    @Test
    public void showsNoticeOpensLinksAndReportsButtons() {
        AboutUsAc activity = Robolectric.buildActivity(AboutUsAc.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        NoticeFragment notice = show(activity, clicks);
        assertEquals("用户协议", notice.binding.title.getText().toString());
        TextView content = notice.binding.content;
        // The spaces at both ends of the supplied content are trimmed off.
        assertEquals("请阅读《服务协议》和《隐私政策》", content.getText().toString());

        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // One ClickableSpan per 《…》 title, so two in total.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            // Each link starts an ACTION_VIEW intent whose data is the URL passed to newInstance.
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(URL, browser.getDataString());
        }

        notice.binding.tvLeft.performClick();
        // The dismissal runs on the main looper, so the looper is idled before isAdded is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(notice.isAdded());
        notice = show(activity, clicks);
        notice.binding.tvRight.performClick();
        // The left button reports 0 and the right button reports 1.
        assertEquals("[0, 1]", clicks.toString());
    }
}
