/*
 * Shows a centred message dialog with an optional icon, a confirm button and an optional cancel
 * button, and reports each button tap to a CancelOrConfirmListener. The constructors store the
 * text, icon and flags in fields. onCreate runs when the dialog is first shown and reads those
 * fields to fill the layout, so changes to the public fields take effect only if made before that.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.smartheatinguser.R;

public class CommondDialog extends Dialog {
    public String message;
    public int iconRes;
    /**
     * Default button labels; only the two longer constructors replace them.
     */
    public String confirmText = "确定";
    public String cancelText = "取消";
    public boolean hideCancel;
    public CancelOrConfirmListener listener;

    public CommondDialog(Context context, int themeResId, String message, int iconRes, boolean hideCancel, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.hideCancel = hideCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_commond);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Full width, height fitted to the content, centred, with the screen behind dimmed to 40%.
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);

        ImageView iconView = findViewById(R.id.iv_pic);
        TextView messageView = findViewById(R.id.tv_msg);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnSure = findViewById(R.id.btn_sure);
        View viewLine = findViewById(R.id.view_line);
        btnSure.setText(confirmText);
        btnCancel.setText(cancelText);
        // An iconRes of -1 means no icon: the view is removed from the layout rather than left
        // blank.
        if (iconRes == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundResource(iconRes);
        }

        // The divider line goes with the cancel button, so a confirm-only dialog shows no leftover
        // separator.
        if (hideCancel) {
            viewLine.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        }
        messageView.setText(message);
        // Neither button closes the dialog here; dismissing it is left to the listener.
        btnCancel.setOnClickListener(v -> {
            listener.Cancel();
        });
        btnSure.setOnClickListener(v -> {
            listener.Confirm();
        });
    }

    public CommondDialog(Context context, int themeResId, String message, int iconRes, boolean hideCancel, String confirmText, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
    }

    public CommondDialog(Context context, int themeResId, String message, int iconRes, boolean hideCancel, String confirmText, String cancelText, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.message = message;
        this.iconRes = iconRes;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hideCancel = hideCancel;
    }

    /**
     * Receives the taps: Cancel for the cancel button, Confirm for the confirm button.
     */
    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm();
    }
}
