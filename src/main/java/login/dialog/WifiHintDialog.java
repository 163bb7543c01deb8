/*
 * Shows a full-screen hint dialog that closes when its background layout is tapped.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telrotro.smartheatinguser.R;

public class WifiHintDialog extends Dialog {
    public LinearLayout bgLayout;
    public WifiHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_wifihint);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both dimensions match the parent, so the window covers the screen and shows the hint
        // over a 40% dim.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);

        bgLayout = findViewById(R.id.layout_bg);
      // No buttons are wired here; this tap on layout_bg is the only place this code closes the
      // dialog.
      bgLayout.setOnClickListener(v -> dismiss());
    }
}
