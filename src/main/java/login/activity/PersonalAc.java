/*
 * Shows the account's phone and the notification phone, links to binding or changing the
 * notification phone, and logs out after confirmation. The notification phone is re-read on each
 * resume so changes made on the next screen show on return.
 */
package login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcPersonalBinding;

import login.ClearLoginStatus;
import login.dialog.EditEquipmentNameDialog;

import other.base.BraceBaseActivity;
import other.singleton.UserInfoSingleton;

import utils.AcUtils;
import utils.IntentMsg;
import utils.SpUtils;
import utils.SystemBarManager;

public class PersonalAc extends BraceBaseActivity {
    public AcPersonalBinding binding;
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.ac_personal;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcPersonalBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // The header phone comes from UserInfoSingleton and is set once at creation.
        binding.tvPhone.setText(UserInfoSingleton.getInstance().getPhone());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read from preferences on every resume. An empty value shows the bind label, otherwise
        // the modify label.
        phone = (String) SpUtils.get(this, "shy_user_phone", "");
        binding.tvPhoneNotifyRemind.setText(TextUtils.isEmpty(phone) ? "绑定手机号" : "修改手机号");
        binding.tvPhoneNotify.setText(phone + "");
    }

    public void clickNotify(View view) {
        // The visible label becomes the IntentMsg argument, so BindNotifyPhoneAc receives
        // whichever of the two labels is shown, plus the current phone.
        IntentMsg intentMsg = new IntentMsg(binding.tvPhoneNotifyRemind.getText().toString());
        intentMsg.phone = phone;
        AcUtils.launchActivity(this, BindNotifyPhoneAc.class, intentMsg);
    }

    public void exitClick(View view) {
        // Opens the confirm with default text "1" and type 4. Only a type 4 confirm calls
        // ClearLoginStatus.goLogin, after dismissing. Cancel only dismisses.
        showEditNameDialog("1", 4);
    }

    /**
     * 退出登录确认对话框
     */
    public EditEquipmentNameDialog dialog;

    public void showEditNameDialog(String defaultName, final int type) {
        dismissDialog();
        dialog = new EditEquipmentNameDialog(this, R.style.CustomProgressDialog, defaultName, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissDialog();
            }

            @Override
            public void Confirm(String name) {
                dismissDialog();
                if (type == 4) {
                    ClearLoginStatus.goLogin(context);

                }
            }
        });
        dialog.show();
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
