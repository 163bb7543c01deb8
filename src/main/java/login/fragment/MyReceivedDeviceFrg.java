/*
 * Lists devices shared with the user, fetched by getAllDevices("2"), in expandable groups on a
 * two-column grid with pull-to-refresh. Header taps either rename a group's share remark or toggle
 * the group open or closed. A child tap of type 1 sends that single share id to dealShareDevice.
 * Presenter callbacks post codes to the handler, which stops the spinner and updates the adapter
 * or shows a network toast. Successful rename and share actions both reload the list through
 * onRefresh.
 */
package login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.FrgMainHomeDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import login.adapter.MyDevicesReceivedExpandableAdapter;
import login.dialog.EditEquipmentNameDialog;
import login.inter.MyDevicesV;
import login.inter.MyShareDeviceV;
import login.model.ExpandableGroupEntity;
import login.model.MyShareDevice;
import login.presenter.MyDevicesP;
import login.presenter.MyShareDeviceP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.LoadingDialog;
import other.base.BraceBaseFragment;

import utils.IntentMsg;
import utils.ToastUtils;

public class MyReceivedDeviceFrg extends BraceBaseFragment implements MyDevicesV, MyShareDeviceV {

    private FrgMainHomeDeviceBinding binding;

    private MyDevicesP myDevicesPresenter;
    private MyShareDeviceP sharePresenter;

    private MyDevicesReceivedExpandableAdapter adapter;

    /**
     * Code 0 pushes groups into the adapter and 1 shows the network toast; code 3 from onShowToast
     * only stops the spinner.
     */
    private Handler handler = new Handler() {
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
    private EditEquipmentNameDialog editNameDialog;
    /**
     * showDevicesList replaces this list with the presenter's, so header clicks index the list
     * most recently passed to setGroups.
     */
    private List<ExpandableGroupEntity> groups = new ArrayList<>();

    public static MyReceivedDeviceFrg newInstance(IntentMsg intentMsg) {
        MyReceivedDeviceFrg fragment = new MyReceivedDeviceFrg();
        if (intentMsg != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", intentMsg.Id);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initView() {
        binding = (FrgMainHomeDeviceBinding) dataBinding;

        myDevicesPresenter = new MyDevicesP(this);
        sharePresenter = new MyShareDeviceP(this);

        adapter = new MyDevicesReceivedExpandableAdapter(context, groups);
        adapter.showEmptyView(true);
        binding.recycler.setAdapter(adapter);
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(context, 2, adapter);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent).sizeResId(com.example.baseutils.R.dimen.dip_10).build());

        // Type 0 renames: the dialog is prefilled with the first child's share remark, or an empty
        // string when the group has no children. Type 1 toggles expansion and keeps the remind
        // label in step with the new state.
        adapter.setHeadItemClickListener((group, position, type) -> {
            switch (type) {
                case 0:
                    String namePre = "";
                    if (!group.getHeatingSharedDeviceList().isEmpty()) {
                        namePre = group.getHeatingSharedDeviceList().get(0).getShareRemark();
                    }
                    showEditNameDialog(group.getGroupId(), namePre, 2, "", "");
                    break;
                case 1:
                    if (adapter.isExpand(position)) {
                        groups.get(position).setRemind("展开");
                        adapter.collapseGroup(position);
                    } else {
                        groups.get(position).setRemind("收起");
                        adapter.expandGroup(position);
                    }
                    break;
            }
        });
        // Only type 1 is handled; the single share id is wrapped in a list and a blocking loading
        // dialog stays up until the presenter answers.
        adapter.setChildItemClickListener((type, child, groupPosition, childPosition) -> {
            if (type == 1) {
                List<String> shareIds = new ArrayList<>();
                shareIds.add(child.getShareId());
                LoadingDialog.show(null, false);
                sharePresenter.dealShareDevice(shareIds, "1");
            }
        });

        // The first load is started directly because setRefreshing(true) does not fire the
        // listener.
        binding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        binding.swipe.setOnRefreshListener(() -> {
            onRefresh();
        });
        binding.swipe.setRefreshing(true);
        onRefresh();
    }

    /**
     * Clearing the field lets the next showEditNameDialog build a fresh dialog.
     */
    private void dismissEditNameDialog() {
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutId = R.layout.frg_main_home_device;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("Id");
        }
    }

    /**
     * Cancels requests tagged with this fragment and drops queued messages, so late responses
     * cannot reach the destroyed binding.
     */
    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        myDevicesPresenter.detach();
        super.onDestroy();
    }

    /**
     * Every reload fetches the full list again with the argument "2"; the result arrives in
     * showDevicesList.
     */
    public final void onRefresh() {
        myDevicesPresenter.getAllDevices("2");
    }

    /**
     * The first message is passed to HandleResult, and code 3 makes sure the spinner stops.
     */
    @Override
    public void onShowToast(String[] msgs, int type) {
        HandleResult.handle(context, msgs[0]);
        handler.sendEmptyMessage(3);
    }

    /**
     * Only the first group starts expanded; with three groups, index 0 is open with the label "收起"
     * and indexes 1 and 2 are closed with "展开".
     */
    @Override
    public void showDevicesList(List<ExpandableGroupEntity> devices) {
        this.groups = devices;
        for (int i = 0; i < groups.size(); i++) {
            ExpandableGroupEntity group = groups.get(i);
            group.setExpand(i == 0);
            group.setRemind(i == 0 ? "收起" : "展开");
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void showFailure(int code, Exception error, int type) {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showList(List<MyShareDevice> myShareDevices) {

    }

    /**
     * Called after a successful remark change; the reload shows the new name.
     */
    @Override
    public void showResult(String result) {
        ToastUtils.showString("修改成功");
        onRefresh();
    }

    @Override
    public void showShare(String shareResult) {

    }

    /**
     * Called after the share action succeeds; the reload updates the list.
     */
    @Override
    public void showShareDevice(String result) {
        ToastUtils.showString("接受成功");
        onRefresh();
    }

    @Override
    public void showShareListDetail(List<ExpandableGroupEntity> share) {

    }

    /**
     * Any open dialog is closed first; only type 2 sends the edited text, as the remark of the
     * given group id, and success arrives in showResult.
     */
    public void showEditNameDialog(final String groupOrSubId, String name, final int type, final String deviceId, final String name2) {
        dismissEditNameDialog();
        editNameDialog = new EditEquipmentNameDialog(context, R.style.CustomProgressDialog, name, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissEditNameDialog();
            }

            @Override
            public void Confirm(String editName) {
                dismissEditNameDialog();
                if (type == 2) {
                    LoadingDialog.show(null, false);
                    sharePresenter.modifyShareName(groupOrSubId, editName);
                }
            }
        });
        editNameDialog.show();
    }
}
