/*
 * Builds a two-tab screen over a ViewPager holding two fragments, one made with IntentMsg "-1" and
 * one with IntentMsg "1", and keeps the tabs and pages in step in both directions.
 */
package login.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcMyShareBinding;

import java.util.ArrayList;
import java.util.List;

import login.adapter.FragmentPagerAdapterTransaction;
import login.fragment.MyReceivedDeviceFrg;
import login.fragment.MyShareDeviceFrg;

import other.base.BraceBaseActivity;

import utils.IntentMsg;
import utils.SystemBarManager;

public class MyShareAc extends BraceBaseActivity {

    public AcMyShareBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_share;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcMyShareBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // Titles are matched to fragments by index, so their order must follow the fragments list.
        String[] titles = {"已分享设备", "接受设备"};
        // Moves the pager to the tapped tab's index.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.page.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment is told which list to show by the id in its IntentMsg.
        fragments.add(MyShareDeviceFrg.newInstance(new IntentMsg("-1")));
        fragments.add(MyReceivedDeviceFrg.newInstance(new IntentMsg("1")));
        FragmentPagerAdapterTransaction adapter = new FragmentPagerAdapterTransaction(getSupportFragmentManager(), fragments, titles);
        binding.page.setAdapter(adapter);
        // Every callback is empty; tab syncing comes from setupWithViewPager.
        binding.page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Rebuilds the tabs from the adapter's page titles and links tab selection to paging.
        binding.tabLayout.setupWithViewPager(binding.page);
    }
}
