/*
 * Shows a non-cancellable, rounded dialog with a title, a body text and two buttons, filled from
 * the strings passed to newInstance. onCreateView inflates the layout and initView fills and
 * styles it; onActivityCreated then sizes the window. Two agreement titles in the body are
 * coloured and made clickable so that they open one url. Either button dismisses the dialog and
 * then reports 0 or 1 to the ClickBtn callback, if one was set.
 */
package fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.baseutils.R;
import com.example.baseutils.databinding.LayoutNoticeBinding;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

import utils.CheckIsNull;
import utils.CornerUtils;
import utils.DisplayUtils;
import utils.OtherUtils;
import utils.SpanClickable;

/**
 * 描述 通知提示
 */
public class NoticeFragment extends DialogFragment {


    /**
     * Holds the inflated layout. It is null until onCreateView runs, which setContentHighlight checks
     * for.
     */
    public LayoutNoticeBinding binding;

    /**
     * Optional; the button handlers check it for null, so the dialog still closes without one.
     */
    public ClickBtn clickBtn;


    /**
     * initView reads the strings back by position (title, body, then the url for the highlighted
     * words), so a non-null array needs at least three entries. A null array skips filling the
     * text.
     */
    public static NoticeFragment newInstance(@Nullable String... notice) {
        NoticeFragment noticeFragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable(
            "notice",
            notice);
        noticeFragment.setArguments(args);
        return noticeFragment;
    }


    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_notice, container, false);
        // Requested here, before the view is returned and the dialog shows its content.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        return binding.getRoot();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        if (window != null) {
            //①Dialog的背景颜色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wlp = window.getAttributes();
            //②Dialog的背景透明度
            wlp.dimAmount = 0F;
            //③Dialog的宽度
            wlp.width = DisplayUtils.getScreenW(getContext()) * 4 / 5;
            window.setAttributes(wlp); //设置生效
        }
    }

    public final void initView() {
        // Back presses and outside touches do not close the dialog, so only the two buttons do.
        this.setCancelable(false);
        // The arguments are set only by newInstance, so the fragment has to be created through it.
        String[] notice = (String[]) getArguments().getSerializable("notice");
        binding.getRoot().setBackground(CornerUtils.cornerDrawable(Color.WHITE,
                getResources().getDimension(R.dimen.dip_8)));
        binding.tvLeft.setBackground(CornerUtils.btnSelector(
                getResources().getDimension(R.dimen.dip_8),
                Color.WHITE,
                getResources().getColor(R.color.c_press_gray), 0));
        binding.tvRight.setBackground(CornerUtils.btnSelector(
                getResources().getDimension(R.dimen.dip_8),
                Color.WHITE,
                getResources().getColor(R.color.c_press_gray), 1));
        if (notice != null) {
            binding.title.setText(CheckIsNull.checkString(notice[0]));
            binding.content.setText(CheckIsNull.checkString(notice[1]));
            // Must run after content is set, because setContentHighlight reads the TextView's current
            // text. notice[2] is the url that both highlighted words open.
            setContentHighlight("#1642F1", notice[2], "《服务协议》", "《隐私政策》");
        }
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and then the callback gets 0 for the left button
                // and 1 for the right.
                dismiss();
                if (clickBtn != null) {
                    clickBtn.click(0);
                }
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickBtn != null) {
                    clickBtn.click(1);
                }
            }
        });
    }

    public void setClickBtn(ClickBtn clickBtn) {
        this.clickBtn = clickBtn;
    }

    public interface ClickBtn {
        public void click(int status);
    }

    public void setContentHighlight(final String color,
                                    final String url, String... words) {
        // Before onCreateView has run, this call does nothing.
        if (binding != null) {
            // The trimmed text is what gets set back, so leading and trailing spaces in the body
            // are dropped whenever highlighting applies.
            String srcTemp = binding.content.getText().toString().trim();
            if (words.length >= 2) {
                // Only the first two words are used, and the spans are applied if either of them
                // occurs. indexOf finds only the first occurrence of each word.
                if (srcTemp.contains(words[0]) || srcTemp.contains(words[1])) {
                    int start = srcTemp.indexOf(words[0]);
                    int end = srcTemp.indexOf(words[1]);
                    // Example: the body 阅读《服务协议》和《隐私政策》 gives start 2 and end 9, and both words
                    // are six characters long, so the spans cover 2 to 8 and 9 to 15.
                    SpannableString spannableString = new SpannableString(srcTemp);
                    // 只为正文中实际出现的词设置高亮和点击
                    if (start >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                                start, start + words[0].length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new SpanClickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OtherUtils.openSystemBrowser(binding.getRoot().getContext(), url);
                            }
                        }),
                                start, start + words[0].length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (end >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), end,
                                end + words[1].length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new SpanClickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OtherUtils.openSystemBrowser(binding.getRoot().getContext(), url);
                            }
                        }), end, end + words[1].length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.content.setText(spannableString);
                    // Sets the movement method that handles taps on clickable spans in the text.
                    binding.content.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }


}
