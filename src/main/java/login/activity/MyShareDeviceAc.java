/*
 * Lists the devices shared from the device given in the launching intent, grouped into expandable
 * sections in a two-column grid. Cancelling a single share is also handled here. Loads go through
 * MyShareDeviceP, which answers through the view callbacks. Those callbacks post to the handler,
 * which updates the adapter and the swipe spinner. Pull-to-refresh, the first load and a
 * successful cancel all call loadShareList. A child tap opens a confirm dialog whose confirm asks
 * the presenter to cancel that share.
 */
package login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcMyShareDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import login.adapter.MyDevicesShareExpandableAdapter;
import login.dialog.EditEquipmentNameDialog;
import login.inter.MyShareDeviceV;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.model.MyShareDevice;
import login.presenter.MyShareDeviceP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.LoadingDialog;
import other.base.BraceBaseActivity;

import utils.AcUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

public class MyShareDeviceAc extends BraceBaseActivity implements MyShareDeviceV {
    public AcMyShareDeviceBinding binding;
    public MyDevicesShareExpandableAdapter adapter;
    public MyShareDeviceP presenter;
    /**
     * The adapter and both click listeners index into this list. showShareListDetail swaps in the
     * loaded list, and message 0 hands that same list to the adapter, so group indexes match after
     * each load.
     */
    public List<ExpandableGroupEntity> groups = new ArrayList<>();
    public String intentId = "";
    /**
     * Bound to the thread that builds the activity, so views are touched there. Every message
     * first stops the refresh spinner. Message 0 pushes groups into the adapter and message 1
     * shows the network toast. Any other what, such as 3, only stops the spinner.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.swipe.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    adapter.setGroups(groups);
                    break;
                case 1:
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_share_device;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcMyShareDeviceBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // The Id field of the intent's IntentMsg extra, sent with every list load.
        intentId = AcUtils.getExtraIntentMsg(this).Id;
        presenter = new MyShareDeviceP(this);
        adapter = new MyDevicesShareExpandableAdapter(this, groups);
        adapter.showEmptyView(true);
        binding.recycler.setAdapter(adapter);
        // Span count 2, so child items sit two per row under their group head.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(this, 2, adapter);
        binding.recycler.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent)
                .sizeResId(com.example.baseutils.R.dimen.dip_10)
                .build();
        binding.recycler.addItemDecoration(decoration);
        // Only clickResult 1 toggles a group. The label is set before collapse or expand so the
        // redrawn head shows the new text.
        adapter.setHeadItemClickListener((entity, groupIndex, clickResult) -> {
            if (clickResult == 1) {
                if (adapter.isExpand(groupIndex)) {
                    groups.get(groupIndex).setRemind("展开");
                    adapter.collapseGroup(groupIndex);
                } else {
                    groups.get(groupIndex).setRemind("收起");
                    adapter.expandGroup(groupIndex);
                }
            }
        });
        // clickResult 1 wraps the child's one shareId in a list and opens the confirm with type 5,
        // the only type whose confirm sends a request.
        adapter.setChildItemClickListener((clickResult, entity, groupIndex, childIndex) -> {
            if (clickResult == 1) {
                List<String> shareIds = new ArrayList<>();
                shareIds.add(entity.getShareId());
                showEditNameDialog(shareIds, entity.getName(), 5);
            }
        });
        binding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        binding.swipe.setOnRefreshListener(this::loadShareList);
        // Calling loadShareList directly does not fire the refresh listener, so the spinner is
        // started by hand. The next handler message stops it.
        binding.swipe.setRefreshing(true);
        loadShareList();
    }

    //加载列表
    public final void loadShareList() {
        // The answer arrives in showShareListDetail on success or showFailure on error.
        presenter.getShareListDetail(intentId);
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this activity, drops queued handler messages and detaches
        // the presenter before super, so late replies do not reach the views.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }


    @Override
    public void onShowToast(String[] msg, int type) {
        // Only msg[0] is passed on. What 3 has no case, so the message only stops the spinner.
        HandleResult.handle(this, msg[0]);
        handler.sendEmptyMessage(3);
    }


    /**
     * 取消设备分享的对话框
     */
    public EditEquipmentNameDialog editNameDialog;

    /**
     * Any open dialog is dismissed first, so editNameDialog holds at most one. For type 5, Confirm
     * shows a blocking loading dialog and sends the share ids to the presenter with "3". Success
     * comes back in showShareDevice.
     */
    public void showEditNameDialog(List<String> shareIds, String deviceName, final int type) {
        dismissEditDialog();
        editNameDialog = new EditEquipmentNameDialog(this, R.style.CustomProgressDialog, deviceName, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissEditDialog();
            }

            @Override
            public void Confirm(String name) {
                dismissEditDialog();
                if (type == 5) {
                    LoadingDialog.show(null, false);
                    presenter.dealShareDevice(shareIds, "3");
                }
            }
        });
        editNameDialog.show();
        editNameDialog.setContent(7, "确定取消分享\"" + deviceName + "\"设备？？", deviceName);
    }

    public final void dismissEditDialog() {
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showList(List<MyShareDevice> result) {
    }

    @Override
    public void showShareDevice(String result) {
        // Reloads the list after a successful cancel so the cancelled share drops out.
        ToastUtils.showString("取消成功");
        loadShareList();
    }

    @Override
    public void showShareListDetail(List<ExpandableGroupEntity> result) {
        // The first group opens with the collapse label and the others close with the expand
        // label. For example, with three groups, index 0 is open and 1 and 2 are closed. Every
        // child's share marker and selection are cleared. Only message 0 hands the list to the
        // adapter on the handler thread.
        groups = result;
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setExpand(i == 0);
            groups.get(i).setShowArrow(true);
            groups.get(i).setRemind(i == 0 ? "收起" : "展开");
            for (ChildEntity look : groups.get(i).getHeatingSharedDeviceList()) {
                look.setShowShare(false);
                look.setSelected(false);
            }
        }
        handler.sendEmptyMessage(0);
    }
}
