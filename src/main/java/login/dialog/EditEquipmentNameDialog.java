/*
 * Shows one centred dialog that serves several text-entry and confirmation screens, chosen by the
 * type passed at construction: rename with either of two length limits, share to an account,
 * confirm leaving, cancel a share, create a group, and edit or delete a group. onCreate sets the
 * title, hint and visible sections for the type. The confirm handler trims the text, checks it and
 * passes it to CancelOrConfirmListener.Confirm. When a group is being edited, action records
 * whether modify or delete is selected, and the confirmed value carries that choice as a suffix.
 */
package login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotro.smartheatinguser.R;

import login.equipment.EquipmentNameClickListener;

import utils.SpannableUtils;
import utils.ToastUtils;
import utils.ViewUtils;

public class EditEquipmentNameDialog extends Dialog {
    public String name;
    /**
     * Screen mode, 1 to 7, as listed in onCreate; any other value leaves the layout as inflated
     * and skips every length check.
     */
    public int type = 1;
    public TextView contentView; //删除、取消共享提示
    /**
     * 1 while modify is selected and 2 while delete is; it is read only when type is 7.
     */
    public int action = 1; //编辑、删除

    public EditEquipmentNameDialog(Context context, int themeResId, String name, int type, CancelOrConfirmListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.name = name;
        this.type = type;
    }

    /**
     * Switches the group editor back to modify, reversing the delete handler in onCreate: the edit
     * field and the 100 limit hint return and the delete prompt is hidden.
     */
    public void showEditModeLayout(TextView modify, TextView delete, TextView maxValue, EditText nameText, LinearLayout editLayout,
                                   LinearLayout content, View viewLine){
        action = 1; //编辑
        ViewUtils.setLeftDrawable(getContext(), modify, R.drawable.circle_selected, 20, 20);
        ViewUtils.setLeftDrawable(getContext(), delete, R.drawable.circle_unselected_border, 20, 20);
        maxValue.setText("(最多100个字）");
        nameText.setHint("请输入名称");
        editLayout.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    public int getType() {
        return type;
    }

    public CancelOrConfirmListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_edit_equipmentname);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; params.width = ViewGroup.LayoutParams.MATCH_PARENT; params.gravity = Gravity.CENTER;
        params.dimAmount = 0.4f;
        getWindow().setAttributes(params);

        TextView titleView = findViewById(R.id.tv_title);
        LinearLayout editGroup = findViewById(R.id.layout_edit_group);
        TextView modify = findViewById(R.id.tv_modify);
        TextView delete = findViewById(R.id.tv_delete);
        LinearLayout content = findViewById(R.id.layout_content);
        contentView = findViewById(R.id.tv_content);
        LinearLayout editLayout = findViewById(R.id.layout_edit);
        EditText nameText = findViewById(R.id.et_name);
        // name must not be null, because its length is used to place the cursor after the preset
        // text.
        nameText.setText(name);
        nameText.setSelection(name.length());
        TextView maxValue = findViewById(R.id.tv_maxvalue_hint);
        // Modify clicks go to EquipmentNameClickListener, which receives this dialog and the same
        // views; the delete choice is handled inline below.
        modify.setOnClickListener(new EquipmentNameClickListener(this, modify, delete, maxValue, nameText, editLayout, content));
        delete.setOnClickListener(v -> {
            action = 2; //删除
            ViewUtils.setLeftDrawable(getContext(), modify, R.drawable.circle_unselected_border, 20, 20);
            ViewUtils.setLeftDrawable(getContext(), delete, R.drawable.circle_selected, 20, 20);
            maxValue.setText("");
            editLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            ViewUtils.setLeftDrawable(getContext(), contentView, R.drawable.delete_group_warn, 20, 20);
            // The prompt quotes the name the dialog was opened with, not the edited text.
            contentView.setText("确认删除分组“" + name + "”？");
        });
        switch (type) {
            case 1: //修改名称 最多19个字母或9个汉字
                maxValue.setText("(最多19个字母或9个汉字）");
                break;
            case 2: //修改名称 最多100个字
                maxValue.setText("(最多100个字）");
                break;
            case 3: //共享设备
                titleView.setText("接受人账号");
                nameText.setHint("请填写接受人账号");
                maxValue.setText("");
                break;
            case 4: //退出房屋（确认是否退出）
                titleView.setText("确定退出?");
                // Types 4 and 5 hide the text field, but it still holds name, so confirming sends
                // name as the value.
                editLayout.setVisibility(View.GONE);
                break;
            case 5: //设备取消分享
                titleView.setText("取消分享");
                editLayout.setVisibility(View.GONE);
                // The message shown here comes from setContent, which has an effect only once
                // onCreate has run.
                content.setVisibility(View.VISIBLE);
                break;
            case 6: //创建分组
                titleView.setText("创建分组");
                nameText.setHint("请填写分组名称");
                maxValue.setText("");
                break;
            case 7: //编辑分组
                titleView.setText("编辑分组");
                // Only this mode shows the modify/delete choice, and it starts on modify.
                editGroup.setVisibility(View.VISIBLE);
                ViewUtils.setLeftDrawable(getContext(), modify, R.drawable.circle_selected, 20, 20);
                ViewUtils.setLeftDrawable(getContext(), delete, R.drawable.circle_unselected_border, 20, 20);
                maxValue.setText("(最多100个字）");
                nameText.setHint("请输入名称");
                break;
            default:
                break;
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            listener.Cancel();
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            String value = nameText.getText().toString().trim();
            // The text is trimmed first, so a name made only of spaces counts as empty and nothing
            // is sent.
            if (TextUtils.isEmpty(value)) {
                if (type != 3) {
                    ToastUtils.showString("名称不能为空");
                } else {
                    ToastUtils.showString("接受人账号不能为空");
                }
                return;
            }
            byte[] nameValue = null;
            try {
                // The limits count GBK bytes: an ASCII letter takes one byte and a Chinese
                // character takes two.
                nameValue = value.getBytes("GBK");
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (type) {
                case 1: //修改名称 最多19个字母或9个汉字
                    // A limit of 19 bytes gives the hint's rule of 19 letters or 9 Chinese
                    // characters (18 bytes). Ten Chinese characters make 20 bytes and are refused,
                    // while 8 Chinese characters plus 3 letters fill exactly 19.
                    if (nameValue.length > 19) {
                        ToastUtils.showString("最多" + 19 + "个字母或" + 9 + "个汉字"); return;
                    }
                    break;
                case 2: //修改名称 最多100个字
                    // A limit of 100 bytes; for example, 50 Chinese characters fill it exactly.
                    if (nameValue.length > 100) {
                        ToastUtils.showString("最多100个字"); return;
                    }
                    break;
                case 7: //编辑分组
                    // The choice is appended to the text, so editing to 客厅 sends 客厅edit and
                    // deleting sends 客厅delete, and the listener has to split the suffix off.
                    if (action == 1) {
                        value = value + "edit";
                    } else {
                        value = value + "delete";
                    }
                    break;
                default:
                    break;
            }
            // Reached only when the checks pass; the other types send the trimmed text as typed.
            listener.Confirm(value);
        });
    }

    /**
     * start is the offset of target within content. Characters from start to start +
     * target.length() get the highlight. Nothing happens before onCreate, because contentView is
     * still null then.
     */
    public void setContent(int start, String content, String target) {
        if (contentView != null) {
            contentView.setText(SpannableUtils.setTextForeground(content, start, start + target.length(), "#B1987B"));
        }
    }

    public interface CancelOrConfirmListener {
        void Cancel();

        void Confirm(String value);
    }
}
