/*
 * Scans the local Wi-Fi subnet for controller devices, lets the user pick some, and binds them to
 * an existing or new group through the presenter. Scan results land in the shared
 * FinanceApplication.equipmentList and are shown when the handler gets message 16; tapping an item
 * toggles its selection flag in place. Binding needs at least one selected device and then a
 * group: cached houseInfos, or a presenter fetch, feed the group dialog, whose create entry opens
 * the name dialog. The presenter reports back through the BindDeviceV callbacks, and a successful
 * bind returns RESULT_OK and closes the screen.
 */
package login.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcBindDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import login.FinanceApplication;
import login.adapter.BindDeviceAdapter;
import login.dialog.EditEquipmentNameDialog;
import login.dialog.SelectCreateGroupDialog;
import login.inter.BindDeviceV;
import login.model.ChildEntity;
import login.model.Equipment;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;
import login.presenter.BindDeviceP;
import login.socket.TcpClientLan;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.LoadingDialog;
import other.base.BraceBaseActivity;

import utils.AppLog;
import utils.NetworkUtil;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 添加设备
 */
public class BindDeviceAc extends BraceBaseActivity implements BindDeviceV {

    public AcBindDeviceBinding binding;
    public BindDeviceAdapter adapter;
    public BindDeviceP presenter;
    public SelectCreateGroupDialog groupDialog;
    public EditEquipmentNameDialog editNameDialog;

    /**
     * TcpClientLan.doSearch is given this handler; only what 16 is handled, and the code reads the
     * shared list rather than the message payload.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 16) {
                LoadingDialog.cancel();
                // A non-empty list shows the grid and the bottom bar; an empty one shows the empty
                // hint and leaves the bottom bar as it was.
                if (FinanceApplication.equipmentList.size() > 0) {//已搜索到设备
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.llBottom.setVisibility(View.VISIBLE);
                    adapter.setList(FinanceApplication.equipmentList);
                } else {//未搜索到设备
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.tvMsg.setText("没有扫描到主控设备，请重新点击“扫描");
                    binding.ivHint.setBackgroundResource(R.drawable.icon_empty);
                }
            }
        }
    };
    /**
     * Groups cached after the first fetch, so later bind taps open the dialog without another
     * request; filled only by showAllGroup.
     */
    public List<HouseInfo> houseInfos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_device;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcBindDeviceBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        presenter = new BindDeviceP(this);

        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent)
                .sizeResId(com.brace.bracelistview.R.dimen.dip_0)
                .build());
        adapter = new BindDeviceAdapter(this);
        binding.recycler.setAdapter(adapter);
        // Flips the tapped device's selection and redraws every item; bind later reads the flags
        // from FinanceApplication.equipmentList, not from the adapter.
        adapter.setOnItemClickListener((position, item) -> {
            item.setSelected(!item.isSelected());
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 点击"绑定"
     */
    public void clickBind(View view) {
        // Needs at least one selected device; with no cached groups it shows a loading dialog and
        // waits for showAllGroup to open the group dialog.
        if (hasSelectedEquipment(adapter.getList())) {
            if (!houseInfos.isEmpty()) {
                showGroupDialog(houseInfos);
            } else {
                LoadingDialog.show(null, false);
                presenter.getAllGroup();
            }
        } else {
            ToastUtils.showString("请选择要绑定的设备");
        }
    }

    /**
     * 点击"扫描"
     */
    public void clickBtnScan(View view) {
        checkNetworkAndScan();
    }

    /**
     * 点击"重新扫描"
     */
    public void clickRetryScan(View view) {
        // Clears earlier results and their selections before the new scan, so devices that are
        // gone do not carry over.
        FinanceApplication.equipmentList.clear();
        adapter.setList(FinanceApplication.equipmentList);
        checkNetworkAndScan();
    }

    /**
     * 判断网络连接方式
     */
    public final void checkNetworkAndScan() {
        // No network and mobile data (2G to 4G) show a hint. Any other value leaves the screen
        // unchanged. Scanning only runs on Wi-Fi, because it searches the local subnet.
        switch (NetworkUtil.getNetworkType(this)) {
            case NetworkUtil.NETWORK_NONE://无网络
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.tvMsg.setText("当前没有网络，请连接AP或WIFI网络后，点击“扫描”");
                binding.ivHint.setBackgroundResource(R.drawable.icon_error);
                break;
            case NetworkUtil.NETWORK_WIFI://WIFI网络
                requestPermission(7,
                        Manifest.permission.ACCESS_COARSE_LOCATION, () -> {
                    AppLog.e("checkNetWork", "--->" + NetworkUtil.getWifiSSID(this));
                    searchDevices();
                }, () -> {
                    ToastUtils.showRes(R.string.agree_authorize);
                });
                break;
            case NetworkUtil.NETWORK_2G://数据网络
            case NetworkUtil.NETWORK_3G:
            case NetworkUtil.NETWORK_4G:
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.tvMsg.setText("当前是数据网络，请连接AP或WIFI网络后，点击“扫描”");
                binding.ivHint.setBackgroundResource(R.drawable.bind_device_hint);
                break;
        }
    }

    public final void dismissGroupDialog() {
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
        }
    }

    public final void dismissEditNameDialog() {
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }
    }

    public final void bind(String nickname, String groupId) {
        // Only guards against an empty scan result; with devices present but none selected, the
        // serial list is sent empty.
        if (FinanceApplication.equipmentList.size() < 1) {
            ToastUtils.showString("未扫描到设备");
            return;
        }
        // Collects the serial string of each selected device in list order, e.g. three found with
        // the first and third selected gives two serials.
        List<String> serialArray = new ArrayList<>();
        for (int i = 0; i < FinanceApplication.equipmentList.size(); i++) {
            if (FinanceApplication.equipmentList.get(i).isSelected()) {
                serialArray.add(FinanceApplication.equipmentList.get(i).getSnStr());
            }
        }
        LoadingDialog.show("绑定中...", false);
        // Callers set one of the two: an existing group passes an empty nickname and its groupId,
        // and a new group passes the typed name and an empty groupId.
        presenter.bind(nickname, groupId, serialArray);
    }

    public void showGroupDialog(List<HouseInfo> houseInfos) {
        // The dialog and its callback are built only when none is held; choosing an entry
        // dismisses and clears it, so the next call builds a fresh one.
        if (groupDialog == null) {
            groupDialog = new SelectCreateGroupDialog(context, R.style.CustomProgressDialog, (type, houseInfo, position) -> {
                dismissGroupDialog();
                // A type of 1 is the "create group" entry. Every other entry binds to the
                // chosen house's group.
                if (type == 1) {//新建分组
                    showEditNameDialog("", 6);
                } else {
                    bind("", houseInfo.getGroupId());
                }
            });
        }
        // The dialog is shown first and then given the list, so the data is set on an already
        // visible dialog.
        groupDialog.show();
        groupDialog.setData(houseInfos);
    }

    public void showEditNameDialog(String nickname, int type) {
        // Any earlier name dialog is dismissed first so only one is open; type 6 marks the
        // create-and-bind flow, and Confirm only dismisses for other types.
        dismissEditNameDialog();
        editNameDialog = new EditEquipmentNameDialog(this, R.style.CustomProgressDialog,
                nickname, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissEditNameDialog();
            }

            @Override
            public void Confirm(String nickname) {
                dismissEditNameDialog();
                if (type == 6) {//创建分组并绑定
                    bind(nickname, "");
                }
            }
        });
        editNameDialog.show();
    }

    public final void searchDevices() {
        // The loading dialog stays up until the handler receives message 16, or until the IP
        // lookup below fails.
        LoadingDialog.show(null, false);
        String localIP = NetworkUtil.getIP(this);
        if (TextUtils.isEmpty(localIP) || localIP.length() == 0) {
            LoadingDialog.cancel();
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvMsg.setText("无法获取当前IP，请连接AP或WIFI网络后，点击“扫描”");
            binding.ivHint.setBackgroundResource(R.drawable.bind_device_hint);
            return;
        }
        // Keeps everything before the last dot as the subnet prefix, e.g. a.b.c.d becomes a.b.c,
        // which doSearch then scans.
        localIP = localIP.substring(0, localIP.lastIndexOf("."));//Ip的前三位
        TcpClientLan.doSearch(localIP, handler);
    }

    /**
     * Returns false for a null or empty list, and true as soon as any entry is selected.
     */
    public final boolean hasSelectedEquipment(List<Equipment> equipments) {
        if (equipments != null) {
            for (Equipment equipment : equipments) {
                if (equipment.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels HTTP calls tagged with this activity and drops pending handler messages so a
        // late scan result cannot touch views; then it detaches the presenter before the base
        // teardown.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onShowToast(String[] msg, int type) {
        // Only the first message string is passed on; type is ignored.
        HandleResult.handle(this, msg[0]);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // Every failure shows the same poor-network message whatever the code.
        ToastUtils.showRes(R.string.net_not_good);
    }

    @Override
    public void showAllGroup(List<HouseInfo> houseInfos) {
        // Appends to the cache and opens the dialog on it, which also clears the loading dialog
        // path started in clickBind only through the dialog's own display.
        this.houseInfos.addAll(houseInfos);
        showGroupDialog(this.houseInfos);
    }

    @Override
    public void showBind(String result) {
        ToastUtils.showString("绑定成功");
        // RESULT_OK tells the calling screen that devices were bound, then this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Left empty; this screen does not use the move or device-use callbacks of BindDeviceV.
     */
    @Override
    public void showMove(String result) {

    }

    @Override
    public void showDeviceUse(String serial, ExpandableGroupEntity group, ChildEntity child) {

    }
}
