/*
 * Shows the devices of the current house as one always-expanded group in a two-column grouped
 * grid, and lets the user switch house, switch current device or rename a device. Presenter
 * callbacks post a numeric code to the handler. The handler stops the refresh spinner, clears the
 * pending flag and then acts on the code. Picking a house sets deviceInfoPending so that the next
 * showCoreInfo saves that house's first device as the current one. Rename results and device
 * switches both end in onRefresh, which reloads from the stored house id.
 */
package login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.FrgMainHomeDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import login.activity.MyDevicesAc;
import login.adapter.MyDevicesExpandableAdapter;
import login.constant.CommandConstants;
import login.dialog.EditEquipmentNameDialog;
import login.dialog.SelectGroupDialog;
import login.inter.BindDeviceV;
import login.inter.EnergyStatisticV;
import login.inter.MainHomeV;
import login.inter.MyDevicesV;
import login.model.ChildEntity;
import login.model.ElectricityStatistics;
import login.model.ElectricityTotal;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;
import login.model.MainHome;
import login.presenter.BindDeviceP;
import login.presenter.EnergyStatisticP;
import login.presenter.MainHomeP;
import login.presenter.MyDevicesP;

import okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import other.LoadingDialog;
import other.base.BraceBaseFragment;

import utils.AcUtils;
import utils.CheckIsNull;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.SpUtils;
import utils.ToastUtils;

public class MainHomeDeviceFrg extends BraceBaseFragment implements MainHomeV, MyDevicesV, EnergyStatisticV, BindDeviceV {

    private FrgMainHomeDeviceBinding binding;

    private MainHomeP mainHomePresenter;
    private MyDevicesP myDevicesPresenter;
    private EnergyStatisticP energyPresenter;
    private BindDeviceP bindPresenter;

    private MyDevicesExpandableAdapter adapter;

    /**
     * Message codes: 0 pushes groups into the adapter, 1 shows the network toast and 4 drops the
     * stored device and relaunches the device list; code 3 from onShowToast only stops the spinner
     * and clears the flag.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.swipe.setRefreshing(false);
            // Every handled message clears the flag, so it lasts only until showCoreInfo has read
            // it and posted code 0.
            deviceInfoPending = false;
            switch (msg.what) {
                case 0:
                    adapter.setGroups(groups);
                    break;
                case 4:
                    ToastUtils.showString("当前设备不可用");
                    // The stored device is cleared and MyDevicesAc is opened with IntentMsg "1";
                    // the cast assumes the context is the host Activity, which is then finished.
                    LoginInfoUtils.clearDeviceInfo(context);
                    AcUtils.launchActivity(context, MyDevicesAc.class, new IntentMsg("1"));
                    ((Activity) context).finish();
                    break;
                case 1:
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
            }
        }
    };
    private SelectGroupDialog groupDialog;
    private EditEquipmentNameDialog editNameDialog;
    /**
     * The same list instance is given to the adapter and refilled in place by showCoreInfo, so it
     * never holds more than one group.
     */
    private ArrayList<ExpandableGroupEntity> groups = new ArrayList<>();
    /**
     * Empty until showHouseInfo delivers a list; the header click uses emptiness to decide whether
     * to fetch houses first.
     */
    private List<HouseInfo> houseInfos = new ArrayList<>();

    /**
     * Set only after a house is picked in the group dialog, so a plain refresh never overwrites
     * the stored current device.
     */
    private boolean deviceInfoPending = false;

    /**
     * Starts as "0" and is overwritten from the stored house id on every onRefresh; an empty
     * groupName makes showCoreInfo fall back to the stored house name.
     */
    private String groupId = "0";
    private String groupName = "";

    /**
     * The Id is stored under the key "Id" only when intentMsg is non-null; otherwise the fragment
     * has no arguments.
     */
    public static MainHomeDeviceFrg newInstance(IntentMsg intentMsg) {
        MainHomeDeviceFrg fragment = new MainHomeDeviceFrg();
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

        mainHomePresenter = new MainHomeP(this);
        myDevicesPresenter = new MyDevicesP(this);
        energyPresenter = new EnergyStatisticP(this);
        bindPresenter = new BindDeviceP(this);

        adapter = new MyDevicesExpandableAdapter(context, groups);
        adapter.setHomeDevice(true);
        adapter.showEmptyView(true);
        binding.recycler.setAdapter(adapter);
        // Two spans lay the device children out two per row under the group header.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(context, 2, adapter);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent).sizeResId(com.example.baseutils.R.dimen.dip_10).build());

        // With houses cached the picker opens at once; otherwise a blocking loading dialog is
        // shown and showHouseInfo opens the picker when the list arrives.
        adapter.setHeadItemClickListener((group, position, type) -> {
            if (!houseInfos.isEmpty()) {
                showGroupDialog();
            } else {
                LoadingDialog.show(null, false);
                energyPresenter.getHouseInfo();
            }
        });
        // Type 1 selects a device: a tap on the device whose SN matches the stored SN does
        // nothing, and otherwise the group and child go to the presenter, matching the arguments
        // showDeviceUse saves.
        adapter.setChildItemClickListener((type, child, groupPosition, childPosition) -> {
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(LoginInfoUtils.getDeviceSN())
                            && LoginInfoUtils.getDeviceSN().equals(child.getDeviceSn())) {
                        return;
                    }
                    bindPresenter.judgeDeviceSn(child.getDeviceSn(), groups.get(groupPosition), child);
                    break;
                default:
                    // Any other type opens the rename dialog, but only for a device whose online
                    // value is "1".
                    if (child.getOnline().equals("1")) {
                        showEditNameDialog(child.getDeviceId(), child.getName(), 1, child.getMacAddress(), child.getDeviceSn());
                    } else {
                        ToastUtils.showString("当前设备不在线,无法修改");
                    }
                    break;
            }
        });

        binding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        binding.swipe.setOnRefreshListener(() -> {
            onRefresh();
        });
        // setRefreshing(true) does not fire the refresh listener, so the first load is started by
        // calling onRefresh directly.
        binding.swipe.setRefreshing(true);
        onRefresh();
    }

    /**
     * Nulling the field after dismissing lets the next show build a fresh dialog.
     */
    private void dismissEditNameDialog() {
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }
    }

    /**
     * showGroupDialog builds a dialog only when this field is null, so dismissing is what makes a
     * later dialog pick up the current groupId.
     */
    private void dismissGroupDialog() {
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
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
     * Cancelling requests tagged with this fragment and dropping queued messages keeps late
     * callbacks from touching the binding after destruction.
     */
    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        mainHomePresenter.detach();
        myDevicesPresenter.detach();
        energyPresenter.detach();
        bindPresenter.detach();
        super.onDestroy();
    }

    /**
     * The null check covers calls that come before initView, such as setUserVisibleHint; groupId
     * is always reset to the stored house id here.
     */
    public void onRefresh() {
        if (null != mainHomePresenter) {
            groupId = LoginInfoUtils.getHouseId();
            mainHomePresenter.getCoreInfoByPositionId(groupId);
        }
    }

    /**
     * Code 3 always stops the spinner, and when the second message equals CODE_S0007 code 4 also
     * sends the user back to the device list; the length check guards the index.
     */
    @Override
    public void onShowToast(String[] msgs, int type) {
        handler.sendEmptyMessage(3);
        if (msgs.length >= 2 && !TextUtils.isEmpty(msgs[1]) && msgs[1].equals(CommandConstants.CODE_S0007)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible it reloads and posts a string event on the default
        // EventBus.
        if (isVisibleToUser){
            onRefresh();
            EventBus.getDefault().post("选择设备");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showAllGroup(List<HouseInfo> houseInfos) {

    }

    @Override
    public void showBind(String result) {

    }

    /**
     * Rebuilds the single group from the received children; per-child flags are set before code 0
     * hands the list to the adapter.
     */
    @Override
    public void showCoreInfo(List<ChildEntity> childEntities) {
        groups.clear();
        ExpandableGroupEntity group = new ExpandableGroupEntity();
        group.setShowArrow(false);
        group.setRemind("收起");
        group.setExpand(true);
        group.setGroupName(!TextUtils.isEmpty(groupName) ? groupName : LoginInfoUtils.getHouseName());
        group.setGroupId(groupId);
        // The group gets its own copy of the list, so later changes to childEntities do not reach
        // it.
        group.setHeatingSharedDeviceList(new ArrayList<>(childEntities));
        if (childEntities.size() > 0) {
            for (int i = 0; i < childEntities.size(); i++) {
                ChildEntity child = childEntities.get(i);
                // The first device is saved before the SN comparison below, so after picking a
                // house with devices A and B, A is stored and shown as current.
                if (deviceInfoPending && i == 0) {
                    LoginInfoUtils.saveDeviceInfo(context, group, child);
                }
                child.setShowShare(false);
                child.setSelected(false);
                child.setCurrentSelected(!TextUtils.isEmpty(LoginInfoUtils.getDeviceSN()) && (LoginInfoUtils.getDeviceSN().equals(child.getDeviceSn())));
            }
        } else {
            // A house with no devices clears the stored device, but its name and id are still
            // written to preferences so the chosen house persists.
            LoginInfoUtils.clearDeviceInfo(context);
            SpUtils.put(context, "shy_user_house_name", CheckIsNull.checkString(group.getGroupName()));
            SpUtils.put(context, "shy_user_house_id", CheckIsNull.checkString(group.getGroupId()));
        }
        groups.add(group);
        handler.sendEmptyMessage(0);
    }

    /**
     * Stores the chosen device and its group, then reloads groupId from storage and refreshes so
     * the current-device mark moves.
     */
    @Override
    public void showDeviceUse(String s, ExpandableGroupEntity group, ChildEntity child) {
        LoginInfoUtils.saveDeviceInfo(context, group, child);
        groupId = LoginInfoUtils.getHouseId();
        onRefresh();
    }

    @Override
    public void showDevicesList(List<ExpandableGroupEntity> devices) {

    }

    /**
     * Any open rename dialog is closed first; only type 1 sends the new name, and success arrives
     * in showResult, which refreshes.
     */
    public void showEditNameDialog(final String deviceId, String name, final int type, String macAddress, String sn) {
        dismissEditNameDialog();
        editNameDialog = new EditEquipmentNameDialog(context, R.style.CustomProgressDialog, name, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissEditNameDialog();
            }

            @Override
            public void Confirm(String editName) {
                dismissEditNameDialog();
                if (type == 1) {
                    LoadingDialog.show(null, false);
                    myDevicesPresenter.modifyDeviceName(deviceId, sn, macAddress, editName);
                }
            }
        });
        editNameDialog.show();
    }

    @Override
    public void showElectricityStatistics(ElectricityStatistics statistics) {

    }

    @Override
    public void showElectricityTotal(ElectricityTotal total) {
    }

    @Override
    public void showFailure(int code, Exception error, int type) {
        handler.sendEmptyMessage(1);
    }

    /**
     * The dialog is built once with the groupId of that moment and reused until dismissed; setData
     * runs after show, so each show lists the latest houses.
     */
    public void showGroupDialog() {
        if (groupDialog == null) {
            groupDialog = new SelectGroupDialog(context, R.style.CustomProgressDialog, groupId
                    , house -> {
                dismissGroupDialog();
                groupId = house.getGroupId();
                groupName = house.getGroupName();
                deviceInfoPending = true;
                // Core info is requested directly rather than through onRefresh, which would
                // replace the picked groupId with the stored one.
                mainHomePresenter.getCoreInfoByPositionId(groupId);
            });
        }
        groupDialog.show();
        groupDialog.setData(houseInfos);
    }

    @Override
    public void showHouseInfo(List<HouseInfo> houseInfos) {
        // An empty list leaves the cache empty, so the next header tap fetches houses again.
        this.houseInfos = houseInfos;
        showGroupDialog();
    }

    @Override
    public void showMainStatus(MainHome mainHome, int type) {

    }

    @Override
    public void showMove(String moveResult) {

    }

    /**
     * Shown after a successful rename, followed by a reload to display the new name.
     */
    @Override
    public void showResult(String result) {
        ToastUtils.showString("修改成功");
        onRefresh();
    }

    @Override
    public void showShare(String shareResult) {

    }
}
