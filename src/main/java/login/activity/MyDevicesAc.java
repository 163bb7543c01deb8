/*
 * Shows the user's devices in expandable groups and lets them pick a device to use, rename devices
 * and groups, delete groups, and share or move several selected devices at once. Presenter
 * callbacks fill groupList and houseList and post codes to the handler, which updates the adapter
 * on the main thread and stops the swipe spinner. Edit mode, toggled from the title bar, turns the
 * list into a multi-select; refreshDevices always leaves edit mode and reloads. When started with
 * Id "1", the screen acts as a home screen: it unlocks a side drawer menu and sends Back to the
 * launcher.
 */
package login.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brace.bracedialog.dialog.widget.ActionSheetDialog;
import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcMyDevicesBinding;

import java.util.ArrayList;
import java.util.List;

import login.adapter.MainMenuAdapter;
import login.adapter.MyDevicesExpandableAdapter;
import login.constant.CommandConstants;
import login.dialog.EditEquipmentNameDialog;
import login.dialog.SelectCreateGroupDialog;
import login.inter.BindDeviceV;
import login.inter.MyDevicesV;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;
import login.model.MainMenu;
import login.presenter.BindDeviceP;
import login.presenter.MyDevicesP;

import okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import other.LoadingDialog;
import other.WebViewActivity;
import other.base.BraceBaseActivity;
import other.singleton.UserInfoSingleton;

import utils.AcUtils;
import utils.ActivityUtils;
import utils.CornerUtils;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

public class MyDevicesAc extends BraceBaseActivity implements MyDevicesV, BindDeviceV {

    public AcMyDevicesBinding binding;
    /**
     * devicesPresenter handles listing, device renaming, sharing and group rename or delete;
     * bindPresenter handles choosing a device to use, fetching groups and moving devices.
     */
    public MyDevicesP devicesPresenter;
    public BindDeviceP bindPresenter;
    public MyDevicesExpandableAdapter adapter;
    /**
     * Each dialog field holds at most one dialog; the dismiss helpers null it so the next call
     * builds a new one.
     */
    public SelectCreateGroupDialog groupDialog;
    public EditEquipmentNameDialog editNameDialog;
    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Code 0 rebinds the list, 1 reports a network failure and 4 handles a device that can no
     * longer be used; every message, including codes with no case, first stops the refresh
     * spinner.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.swipe.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    // showDevicesList replaces groupList with a new list object, so the adapter
                    // must be handed the new reference.
                    adapter.setGroups(groupList);
                    break;
                case 1:
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
                case 4:
                    // Calls finishAc, switches this screen into home mode, clears the saved
                    // device, rebuilds the side menu and reloads the list.
                    ActivityUtils.getInstance().finishAc();
                    entryType = "1";
                    ToastUtils.showString("当前设备不可用");
                    LoginInfoUtils.clearDeviceInfo(context);
                    initSideMenu();
                    refreshDevices();
                    break;
            }
        }
    };
    /**
     * Id extra from the launching IntentMsg; "1" means home mode, and any other value, null or
     * empty gives a plain screen with the drawer locked shut.
     */
    public String entryType = "0";
    /**
     * Listeners look entries up by group and child position, so this list must be the one the
     * adapter is showing.
     */
    public List<ExpandableGroupEntity> groupList = new ArrayList<>();
    /**
     * Most click handlers do nothing while this is true; only selection toggling works.
     */
    public boolean isEdit = false;
    /**
     * Group list for the move picker, filled by showAllGroup and cleared by every refresh.
     */
    public List<HouseInfo> houseList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_devices;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcMyDevicesBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        entryType = AcUtils.getExtraIntentMsg(this).Id;
        // TextUtils.isEmpty also covers null, so equals is never called on a null entryType.
        if (!TextUtils.isEmpty(entryType) && entryType.equals("1")) {
            initSideMenu();
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // Ignored when there are no groups. Entering edit mode expands every group, hides arrows,
        // shows the share checkboxes and clears selections; leaving restores arrows and clears
        // selections but leaves groups expanded.
        binding.title.setOtherClickListener(v -> {
            if (groupList.isEmpty()) return;
            isEdit = !isEdit;
            binding.title.setOtherText(isEdit ? "取消" : "编辑");
            if (isEdit) {
                for (ExpandableGroupEntity entity : groupList) {
                    entity.setShowArrow(false);
                    entity.setExpand(true);
                    entity.setRemind("收起");
                    List<ChildEntity> childList = entity.getHeatingSharedDeviceList();
                    for (ChildEntity childEntity : childList) {
                        childEntity.setShowShare(true);
                        childEntity.setSelected(false);
                    }
                }
            } else {
                for (ExpandableGroupEntity entryGroup : groupList) {
                    entryGroup.setShowArrow(true);
                    List<ChildEntity> list = entryGroup.getHeatingSharedDeviceList();
                    for (ChildEntity entryChild : list) {
                        entryChild.setShowShare(false);
                        entryChild.setSelected(false);
                    }
                }
            }
            adapter.notifyDataChanged();
            binding.layoutEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            binding.ivAdd.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        });
        devicesPresenter = new MyDevicesP(this);
        bindPresenter = new BindDeviceP(this);
        adapter = new MyDevicesExpandableAdapter(this, groupList);
        adapter.showEmptyView(true);
        binding.recycler.setAdapter(adapter);
        // Two-column grid that takes its group layout from the adapter.
        GroupedGridLayoutManager manager = new GroupedGridLayoutManager(this, 2, adapter);
        binding.recycler.setLayoutManager(manager);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.transparent).sizeResId(com.example.baseutils.R.dimen.dip_10).build();
        binding.recycler.addItemDecoration(decoration);
        adapter.setOnHeaderClickListener((headerAdapter, holder, groupPosition) -> {

        });
        // In edit mode a tap toggles selection, but only devices whose sourceType is set and is
        // not "received" can become selected; for example a "received" device stays unselected.
        // Outside edit mode the tap only redraws.
        adapter.setOnChildClickListener((childAdapter, holder, groupPosition, childPosition) -> {
            ExpandableGroupEntity groupEntity = groupList.get(groupPosition);
            List<ChildEntity> heatingSharedDeviceList = groupEntity.getHeatingSharedDeviceList();
            ChildEntity entryChild = heatingSharedDeviceList.get(childPosition);
            if (isEdit) {
                if (entryChild.isSelected()) {
                    entryChild.setSelected(false);
                } else {
                    entryChild.setSelected(!TextUtils.isEmpty(entryChild.getSourceType()) && !entryChild.getSourceType().equals("received"));
                }
            }
            childAdapter.notifyDataChanged();
        });
        adapter.setHeadItemClickListener((entryGroup, groupPosition, type) -> {
            if (!isEdit) {
                // type 0 is the group name (rename or delete), 1 is the expand/collapse
                // control. The remind text always names the next action, so it is set opposite to
                // the new state.
                if (type == 0) {
                    // Only groups with a set sourceType other than "received" can be renamed; type
                    // 7 makes Confirm either rename or delete the group.
                    if (!TextUtils.isEmpty(entryGroup.getSourceType()) && !entryGroup.getSourceType().equals("received")) {
                        showEditNameDialog(entryGroup.getGroupId(), entryGroup.getGroupName(), 7, "", "");
                    } else {
                        ToastUtils.showString("非绑定设备无法修改分组名称");
                    }
                } else if (type == 1) {
                    if (adapter.isExpand(groupPosition)) {
                        groupList.get(groupPosition).setRemind("展开");
                        adapter.collapseGroup(groupPosition);
                    } else {
                        groupList.get(groupPosition).setRemind("收起");
                        adapter.expandGroup(groupPosition);
                    }
                }
            }
        });
        // Type 1 means use this device; every other type goes to the default branch, which
        // renames. Java matches case 1 even though default is written first.
        adapter.setChildItemClickListener((type, child, groupPosition, childPosition) -> {
            if (!isEdit) {
                switch (type) {
                    default:
                        ChildEntity entity = groupList.get(groupPosition).getHeatingSharedDeviceList().get(childPosition);
                        if (TextUtils.isEmpty(entity.getSourceType()) || entity.getSourceType().equals("received")) {
                            ToastUtils.showString("非绑定设备无法修改名称");
                        } else {
                            // A device is renamed only when its online flag is "1"; the dialog
                            // gets its id, MAC and SN for the request.
                            if (child.getOnline().equals("1")) {
                                //修改名称
                                showEditNameDialog(child.getDeviceId(), child.getName(), 1, child.getMacAddress(), child.getDeviceSn());
                            } else {
                                ToastUtils.showString("当前设备不在线,无法修改");
                            }
                        }
                        break;
                    case 1:
                        //使用,判断 否 选择了 当前设备
                        if (TextUtils.isEmpty(LoginInfoUtils.getDeviceSN()) || !LoginInfoUtils.getDeviceSN().equals(child.getDeviceSn())) {
                            ExpandableGroupEntity group = groupList.get(groupPosition);
                            bindPresenter.judgeDeviceSn(child.getDeviceSn(), group, child);
                        }
                        break;
                }
            }
        });
        binding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        binding.swipe.setOnRefreshListener(this::refreshDevices);
        binding.btnShare.setBackground(CornerUtils.cornerDrawable(getResources().getColor(R.color.c_B79C7E), getResources().getDimension(com.example.baseutils.R.dimen.dip_10)));
        binding.btnMove.setBackground(CornerUtils.cornerDrawable(getResources().getColor(R.color.c_B79C7E), getResources().getDimension(com.example.baseutils.R.dimen.dip_10)));
        // Calling setRefreshing(true) does not fire the swipe listener, so the first load is
        // started by hand; the handler clears the spinner.
        binding.swipe.setRefreshing(true);
        refreshDevices();
    }

    /**
     * Resets edit mode and its title, bar and add button before asking for the list. Child
     * selections are not cleared here; showDevicesList resets them when the new list arrives.
     */
    public final void refreshDevices() {
        isEdit = false;
        binding.title.setOtherText("编辑");
        binding.layoutEdit.setVisibility(View.GONE);
        binding.ivAdd.setVisibility(View.VISIBLE);
        // Groups may have been added, renamed or deleted: the next move fetches them again.
        houseList.clear();
        devicesPresenter.getAllDevices("6");
    }

    public final void initSideMenu() {
        // Unlocks the drawer and turns the title's back button into a drawer opener.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        binding.title.setBackImg(R.drawable.icon_setting);
        binding.title.setBackClickListener(v -> binding.drawerLayout.openDrawer(Gravity.START));
        binding.tvName.setText(UserInfoSingleton.getInstance().getPhone());
        binding.ivLogo.setOnClickListener(v -> AcUtils.launchActivity(this, PersonalAc.class, null));
        binding.tvName.setOnClickListener(v -> AcUtils.launchActivity(this, PersonalAc.class, null));
        binding.recyclerMenu.setLayoutManager(new LinearLayoutManager(context));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent).sizeResId(com.example.baseutils.R.dimen.dip_0_5).build();
        binding.recyclerMenu.addItemDecoration(decoration);
        BaseAdapter menuAdapter = new MainMenuAdapter(this);
        binding.recyclerMenu.setAdapter(menuAdapter);
        List<MainMenu> menus = new ArrayList<>();
        menus.add(new MainMenu(0, "网络配置", R.drawable.main_menu_network));
        menus.add(new MainMenu(1, "我的设备", R.drawable.device));
        menus.add(new MainMenu(2, "我的分享", R.drawable.share));
        menus.add(new MainMenu(3, "故障报修", R.drawable.baoxiu));
        menus.add(new MainMenu(4, "关于我们", R.drawable.main_menu_about));
        menuAdapter.setList(menus);
        // Dispatches on each MainMenu's type value, not on its row position.
        menuAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<MainMenu>) (position, item) -> {
            switch (item.getType()) {
                case 0://网络配置
                    AcUtils.launchActivity(this, NetworkConfigAc.class, null);
                    break;
                case 1://我的设备
                    // Closes the drawer, then opens a new instance of this screen with no
                    // IntentMsg.
                    if (binding.drawerLayout.isDrawerOpen(Gravity.START))
                        binding.drawerLayout.closeDrawer(Gravity.START);
                    AcUtils.launchActivity(this, MyDevicesAc.class, null);
                    break;
                case 2://我的分享
                    AcUtils.launchActivity(this, MyShareAc.class, null);
                    break;
                case 3://故障报修
                    IntentMsg msg = new IntentMsg();
                    // The house name is URL-encoded; the ids are digits.
                    msg.url = "http://www.repair-service.example:45280/floorheat_h5_web/maintainRecord?positionId=" + LoginInfoUtils.getHouseId() + "&accountId=" + LoginInfoUtils.getAccountId() + "&positionName=" + Uri.encode(LoginInfoUtils.getHouseName());
                    // The repair page is a web page shown in WebViewActivity, with the current
                    // house and account as query parameters.
                    AcUtils.launchActivity(this, WebViewActivity.class, msg);
                    break;
                case 4://关于我们
                    AcUtils.launchActivity(this, AboutUsAc.class, null);
                    break;
            }
        });
    }

    /**
     * Needs at least one selected device. The first move after a load fetches groups, and
     * showAllGroup then caches them and opens the picker.
     */
    public void clickBtnMove(View view) {
        //移动
        if (hasSelectedDevice(groupList)) {
            // Groups are fetched once per list load and cached in houseList. Later moves reuse the
            // cache until the list reloads.
            if (!houseList.isEmpty()) {
                showGroupDialog(houseList);
            } else {
                // Shows a loading dialog with no text while the groups are fetched.
                LoadingDialog.show(null, false);
                bindPresenter.getAllGroup();
            }
        } else {
            ToastUtils.showString("请选择要移动的设备");
        }
    }

    /**
     * Reuses the name dialog with type 3 to collect a text entry; Confirm gathers the selected
     * device ids and shares them.
     */
    public void clickBtnShare(View view) {
        //分享
        if (hasSelectedDevice(groupList)) {
            showEditNameDialog("", "", 3, "", "");
        } else {
            ToastUtils.showString("请选择要分享的设备");
        }
    }

    /**
     * Safe to call with no dialog open, and nulls the field so it can be called repeatedly.
     */
    public final void dismissEditDialog() {
        if (editNameDialog != null) {
            editNameDialog.dismiss();
            editNameDialog = null;
        }
    }

    public final void dismissGroupDialog() {
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
        }
    }

    /**
     * Both options start their screen with request code 11, so onActivityResult reloads after
     * either one succeeds.
     */
    public void clickIvAdd(View view) {
        //扫一扫添加设备
        String[] items = new String[]{"扫描序列号", "扫描局域网"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.isTitleShow(false).show();
        dialog.setOnItemClickDialog((parent, itemView, position, id) -> {
            switch (position) {
                case 0:
                    AcUtils.launchActivityForResult(context, ScanSerialNumberAc.class, null, 11);
                    break;
                case 1:
                    AcUtils.launchActivityForResult(context, BindDeviceAc.class, null, 11);
                    break;
            }
            dialog.dismiss();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK with request 11 reloads; every other result is just passed to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11://绑定设备成功
                    binding.swipe.setRefreshing(true);
                    refreshDevices();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancels OkHttp requests tagged with this activity and drops pending handler messages, so
        // no handler code touches the binding after destroy.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        devicesPresenter.detach();
        super.onDestroy();
    }

    /**
     * 处理物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in home mode: Back closes an open drawer, otherwise it opens the launcher and keeps
        // this activity alive. Both branches return true to consume the key; other keys and modes
        // use the default handling.
        if (!TextUtils.isEmpty(entryType) && entryType.equals("1")) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    return true;
                } else {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFailure(int code, Exception error, int type) {
        // Every failure maps to code 1, whatever the code, error or type.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onShowToast(String[] messages, int type) {
        // Code 3 has no case in the handler, so it only stops the spinner. The length check keeps
        // messages[1] in range; for example {"x", CODE_S0007} posts 3 and then 4.
        handler.sendEmptyMessage(3);
        if (messages.length >= 2) {
            if (!TextUtils.isEmpty(messages[1]) && messages[1].equals(CommandConstants.CODE_S0007)) {
                handler.sendEmptyMessage(4);
            }
        }
    }


    @Override
    public void showResult(String m) {
        // Reloading after the success toast also leaves edit mode.
        ToastUtils.showString("成功");
        refreshDevices();
    }

    @Override
    public void showDevicesList(List<ExpandableGroupEntity> list) {
        // Takes the new list as is. For three groups, index 0 is expanded with the collapse label
        // and 1 and 2 are collapsed; every device loses its selection and is marked current when
        // its SN equals the saved SN.
        groupList = list;
        for (int i = 0; i < groupList.size(); i++) {
            ExpandableGroupEntity groupEntry = groupList.get(i);
            groupEntry.setExpand(i == 0);
            groupEntry.setShowArrow(true);
            groupEntry.setRemind(i == 0 ? "收起" : "展开");
            List<ChildEntity> entries = groupEntry.getHeatingSharedDeviceList();
            for (ChildEntity childEntity : entries) {
                childEntity.setShowShare(false);
                childEntity.setSelected(false);
                childEntity.setCurrentSelected(!TextUtils.isEmpty(LoginInfoUtils.getDeviceSN()) && LoginInfoUtils.getDeviceSN().equals(childEntity.getDeviceSn()));
            }
        }
        // The adapter is updated through the handler, not here.
        handler.sendEmptyMessage(0);
    }

    /**
     * 选择设备之后 跳转到首页
     */
    @Override
    public void showDeviceUse(String message, ExpandableGroupEntity group, ChildEntity child) {
        //保存当前选中的设备
        LoginInfoUtils.saveDeviceInfo(context, group, child);
        EventBus.getDefault().post("selected1");
        AcUtils.launchActivity(context, MainAc.class, null);
        finish();
    }

    @Override
    public void showShare(String m) {
        // No reload here, so edit mode and the selections stay as they were.
        ToastUtils.showString("分享成功");
    }

    @Override
    public void showMove(String m) {
        ToastUtils.showString("成功");
        refreshDevices();
    }

    @Override
    public void showBind(String m) {

    }

    @Override
    public void showAllGroup(List<HouseInfo> models) {
        // Appends to the cache; clickBtnMove fetches only when the cache is empty and each refresh
        // clears it.
        houseList.addAll(models);
        showGroupDialog(houseList);
    }

    /**
     * The dialog is built once and reused until dismissGroupDialog nulls it. Type 1 asks for a new
     * group name via the type 6 dialog; any other type moves the selection into the picked group's
     * id.
     */
    public void showGroupDialog(List<HouseInfo> infoList) {
        if (groupDialog == null) {
            groupDialog = new SelectCreateGroupDialog(context, R.style.CustomProgressDialog, (type, info, groupPosition) -> {
                dismissGroupDialog();
                //新创建
                if (type == 1) {
                    showEditNameDialog("", "", 6, "", "");
                } else {
                    moveDevices("", info.getGroupId());
                }
            });
        }
        groupDialog.show();
        // Data is set after show.
        groupDialog.setData(infoList);
    }

    /**
     * Collects selected device ids in list order. The two callers pass either a new group name or
     * an existing group id, with the other left empty.
     */
    public final void moveDevices(String newGroupName, String groupId) {
        List<String> deviceIds = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            ExpandableGroupEntity entity = groupList.get(i);
            List<ChildEntity> childList = entity.getHeatingSharedDeviceList();
            for (ChildEntity child : childList) {
                if (child.isSelected()) {
                    deviceIds.add(child.getDeviceId());
                }
            }
        }
        LoadingDialog.show("移动分组处理中...", false);
        bindPresenter.moveGroup(newGroupName, groupId, deviceIds);
    }

    /**
     * Returns at the first selected device; an empty list or one with no selections gives false.
     */
    public final boolean hasSelectedDevice(List<ExpandableGroupEntity> groups) {
        for (ExpandableGroupEntity group : groups) {
            List<ChildEntity> children = group.getHeatingSharedDeviceList();
            for (ChildEntity child : children) {
                if (child.isSelected()) return true;
            }
        }
        return false;
    }

    /**
     * Closes any open name dialog first, so at most one exists. The type chooses what Confirm
     * does: 1 renames a device, 3 shares the selection, 6 moves it into a new group, 7 renames or
     * deletes a group; other types do nothing. id, mac and sn are captured for Confirm.
     */
    public void showEditNameDialog(String id, String name, int type, String mac, String sn) {
        dismissEditDialog();
        editNameDialog = new EditEquipmentNameDialog(this, R.style.CustomProgressDialog, name, type, new EditEquipmentNameDialog.CancelOrConfirmListener() {

            @Override
            public void Cancel() {
                dismissEditDialog();
            }

            @Override
            public void Confirm(String updateName) {
                dismissEditDialog();
                switch (type) {
                    case 1://修改名称
                        LoadingDialog.show(null, false);
                        devicesPresenter.modifyDeviceName(id, sn, mac, updateName);
                        break;
                    case 3://分享
                        List<String> deviceIds = new ArrayList<>();
                        for (int i = 0; i < groupList.size(); i++) {
                            ExpandableGroupEntity entity = groupList.get(i);
                            List<ChildEntity> childList = entity.getHeatingSharedDeviceList();
                            for (ChildEntity child : childList) {
                                if (child.isSelected()) {
                                    deviceIds.add(child.getDeviceId());
                                }
                            }
                        }
                        LoadingDialog.show("分享中...", false);
                        devicesPresenter.share(updateName, deviceIds);
                        break;
                    case 6://移动
                        moveDevices(updateName, "");
                        break;
                    case 7://修改分组名称 or 删除分组
                        // The result string ends with an action word. For example "Kitchenedit"
                        // drops its last four characters and renames the group to "Kitchen", while
                        // a string ending in "delete" deletes the group by id; any other text is
                        // ignored.
                        if (updateName.endsWith("edit")) {
                            LoadingDialog.show(null, false);
                            devicesPresenter.modifyGroupInfo(id, updateName.substring(0, updateName.length() - 4));
                        } else if (updateName.endsWith("delete")) {
                            LoadingDialog.show(null, false);
                            devicesPresenter.deleteGroup(id);
                        }
                        break;
                }
            }
        });
        editNameDialog.show();
    }
}
