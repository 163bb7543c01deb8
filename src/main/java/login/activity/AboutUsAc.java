/*
 * Shows the about screen: it binds the layout, fits the title bar's status view to the system bar,
 * and fills in the app version name and a fixed release-time text.
 */
package login.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcAboutUsBinding;

import other.base.BraceBaseActivity;

import utils.SystemBarManager;

import version.VersionUtils;

/**
 * 关于我们
 */
public class AboutUsAc extends BraceBaseActivity {

    public AcAboutUsBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.ac_about_us;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcAboutUsBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());

        // The version comes from VersionUtils at runtime, while the time text on the next line is
        // hard-coded.
        binding.tvVersion.setText("最新版本: " + VersionUtils.getVersionName());
        binding.tvTime.setText("2020-06-24");
    }
}
