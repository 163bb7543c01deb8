/*
 * Runs the app's main screen. It has a two-page pager with a home page and a device page, a side
 * drawer menu that opens other screens, and a title bar whose buttons open statistics or web
 * pages. On creation it binds a websocket service, then starts the connection on resume and stops
 * it on pause; both steps are skipped while no device MAC is stored. Service messages arrive as
 * in-app broadcasts and title or page requests arrive as EventBus strings, and both can trigger a
 * home data refresh. Every registration made in initCreate is undone in onDestroy.
 */
package login.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brace.bracerecyclerview.adapter.BaseAdapter;
import com.brace.bracerecyclerview.divider.HorizontalDividerItemDecoration;
import com.example.baseutils.R;
import com.permissionx.guolindev.PermissionX;
import com.telrotro.smartheatinguser.databinding.AcMainBinding;

import java.util.ArrayList;
import java.util.List;

import login.adapter.FragmentPagerAdapterTransaction;
import login.adapter.MainMenuAdapter;
import login.fragment.MainHomeDeviceFrg;
import login.fragment.MainHomeFrg;
import login.model.MainMenu;
import login.socket.JWebSocketClientService;

import okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import other.WebViewActivity;
import other.base.BraceBaseActivity;
import other.singleton.UserInfoSingleton;

import utils.AcUtils;
import utils.ActivityUtils;
import utils.AppLog;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

public class MainAc extends BraceBaseActivity {

    public AcMainBinding binding;
    public MessageReceiver receiver;

    public MainHomeFrg homeFragment;
    public JWebSocketClientService.JWebSocketClientBinder binder;
    public JWebSocketClientService webSocketService;
    /**
     * onResume usually runs before the bind completes and finds webSocketService still null, so
     * onServiceConnected stores the service and calls startSocket itself; without that call the
     * first connection would wait for the next resume.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLog.d("serviceConnection", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            webSocketService = binder.getService();
            startSocket();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.d("onServiceDisconnected", "服务与活动成功断开");
        }
    };

    @Override
    public int getLayoutId() {
        return com.telrotro.smartheatinguser.R.layout.ac_main;
    }

    /**
     * 绑定Socket服务
     */
    public final void bindSocketService() {
        Intent bindIntent = new Intent(this, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 开启连接
     */
    public final void startSocket() {
        // Both guards make this a no-op until a device MAC is stored and the service is bound, so
        // calling it early from onResume is harmless.
        if (TextUtils.isEmpty(LoginInfoUtils.getDeviceMac())) return;
        if (webSocketService == null) return;
        webSocketService.initSocketClient();
        webSocketService.startHeart();
    }

    /**
     * 关闭连接
     */
    public final void stopSocket() {
        // The same guards as startSocket apply, so pausing before the bind completes or with no
        // device MAC does nothing.
        if (TextUtils.isEmpty(LoginInfoUtils.getDeviceMac())) return;
        if (webSocketService == null) return;
        webSocketService.closeConnect();
        webSocketService.closeHeart();
    }

    /**
     * 注册消息接受的广播
     */
    public final void registerMessageReceiver() {
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.telrotro.smartheatinguser.service.content");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, and only
        // the one action added above is matched.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // The base class supplies dataBinding for the layout returned by getLayoutId; the cast
        // only holds while that layout stays ac_main.
        binding = (AcMainBinding) dataBinding;

        SystemBarManager.setTopState(this, binding.title.getStatusView());
        ActivityUtils.getInstance().addActivity(this);
        EventBus.getDefault().register(this);

        // A denial only shows a toast; the screen keeps running with whatever permissions were
        // granted.
        PermissionX.init(this)
                .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        ToastUtils.showString("部分权限被拒绝,可能会影响您的正常使用");
                    }
                });

        binding.title.setBackClickListener(v -> binding.drawerLayout.openDrawer(Gravity.START));
        binding.title.setMoreClickListener(v -> AcUtils.launchActivity(this, EnergyStatisticAc.class, null));
        binding.title.setMore2ClickListener(v -> {
            IntentMsg msg = new IntentMsg();
            // The house id and account id are read when the button is clicked, so they follow the
            // currently stored login info.
            msg.url = "http://www.heating-service.example:45280/floorheat_h5_web/timeRule?positionId=" + LoginInfoUtils.getHouseId() + "&accountId=" + LoginInfoUtils.getAccountId();
            AcUtils.launchActivity(this, WebViewActivity.class, msg);
        });

        // A tap on the content area closes an open drawer and does nothing otherwise.
        binding.layoutContent.setOnClickListener(v -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START);
            }
        });
        binding.ivLogo.setOnClickListener(v -> AcUtils.launchActivity(this, PersonalAc.class, null));
        binding.tvName.setOnClickListener(v -> AcUtils.launchActivity(this, PersonalAc.class, null));

        //Menu实现
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration
                                                   .Builder(context)
                                                   .colorResId(com.telrotro.smartheatinguser.R.color.transparent)
                                                   .sizeResId(R.dimen.dip_0_5)
                                                   .build());
        BaseAdapter adapter = new MainMenuAdapter(this);
        binding.recycler.setAdapter(adapter);
        List<Object> list = new ArrayList<>();

        // The first constructor argument is the type that the click switch below branches on, so
        // reordering the list does not change what each item opens.
        list.add(new MainMenu(0, "网络配置", com.telrotro.smartheatinguser.R.drawable.main_menu_network));
        list.add(new MainMenu(1, "我的设备", com.telrotro.smartheatinguser.R.drawable.device));
        list.add(new MainMenu(2, "我的分享", com.telrotro.smartheatinguser.R.drawable.share));
        list.add(new MainMenu(3, "故障报修", com.telrotro.smartheatinguser.R.drawable.baoxiu));
        list.add(new MainMenu(4, "关于我们", com.telrotro.smartheatinguser.R.drawable.main_menu_about));
        adapter.setList(list);
        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<MainMenu>) (viewId, data) -> {
            // Only type 1 closes the drawer before launching, and a type outside 0 to 4 is
            // ignored.
            switch (data.getType()) {
                case 0:
                    AcUtils.launchActivity(this, NetworkConfigAc.class, null);
                    break;
                case 1:
                    if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                        binding.drawerLayout.closeDrawer(Gravity.START);
                    }
                    AcUtils.launchActivity(this, MyDevicesAc.class, null);
                    break;
                case 2:
                    AcUtils.launchActivity(this, MyShareAc.class, null);
                    break;
                case 3:
                    IntentMsg msg = new IntentMsg();
                    // Only the house name is Uri-encoded, so a name such as "A B" reaches the page
                    // as "A%20B". The ids are appended as stored.
                    msg.url = "http://www.heating-service.example:45280/floorheat_h5_web/maintainRecord?positionId=" + LoginInfoUtils.getHouseId() + "&accountId=" + LoginInfoUtils.getAccountId() + "&positionName=" + Uri.encode(LoginInfoUtils.getHouseName());
                    AcUtils.launchActivity(this, WebViewActivity.class, msg);
                    break;
                case 4:
                    AcUtils.launchActivity(this, AboutUsAc.class, null);
                    break;
            }
        });


        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The home fragment is kept in a field so that the EventBus handler and the broadcast
        // receiver can refresh it directly. Page 0 is the home page and page 1 is the device page.
        homeFragment = MainHomeFrg.newInstance(new IntentMsg("-1"));
        fragmentList.add(homeFragment);
        fragmentList.add(MainHomeDeviceFrg.newInstance(new IntentMsg("1")));
        FragmentPagerAdapterTransaction adapterTransaction = new FragmentPagerAdapterTransaction(getSupportFragmentManager(), fragmentList, null);
        binding.pager.setAdapter(adapterTransaction);
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection posts a visibility update that runs 100 ms later. Position 0
                // shows the left layout and both more icons; any other position shows the right
                // layout and hides the icons. Each post captures its own position, so after rapid
                // swipes the last one to run sets the final state.
                new Handler().postDelayed(() -> {
                    binding.layoutLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    binding.layoutRight.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    binding.title.getMoreImg().setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    binding.title.getMoreImg2().setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }, 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The drawer header shows the phone number held by the user info singleton.
        binding.tvName.setText(UserInfoSingleton.getInstance().getPhone());

        //绑定websocket服务
        bindSocketService();
        // 注册广播
        registerMessageReceiver();
    }

    @Override
    public void onDestroy() {
        // Requests tagged with this activity are cancelled first, then the receiver, service
        // binding and EventBus registration from initCreate are released before the base teardown
        // runs.
        OkHttpUtils.getInstance().cancelTag(this);
        unregisterReceiver(receiver);
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg) {
        // For "selected1", a refresh is made directly when page 0 is already showing, because
        // selecting the current page again fires no page change. The pager then moves to page 0
        // and the title is cleared. Any other string, including an empty one, becomes the title
        // text.
        if (!TextUtils.isEmpty(msg) && msg.equals("selected1")) {
            if (binding.pager.getCurrentItem() == 0 && homeFragment != null) {
                homeFragment.getMainData();
            }
            binding.pager.setCurrentItem(0);
            binding.title.setTitleText("");
        } else {
            binding.title.setTitleText(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer. Otherwise it sends the home intent, which moves the
        // app to the background without finishing this screen. Both branches consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START);
                return true;
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting again in onResume keeps the socket and its heartbeat running
        // only while the screen is in the foreground.
        stopSocket();
    }

    @Override
    public void onResume() {
        super.onResume();
        startSocket();
    }

    /*-------------------------Socket相关---------------------------*/
    //接收消息的广播
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The code is read with optString, so a missing code gives an empty string and matches
            // no case, and code "1" is deliberately ignored.
            String message = intent.getStringExtra("message");
            try {
                JSONObject jb = new JSONObject(message);
                String code = jb.optString("code");
                AppLog.d("JWebSocket onReceive", "websocket收到的消息：" + message + "  --code=" + code);
                switch (code) {
                    case "1":
                        break;
                    case "2":
                        // The refresh is posted to the UI thread so the fragment's data call runs
                        // there.
                        runOnUiThread(() -> {
                            if (homeFragment != null) {
                                homeFragment.getMainData();
                            }
                        });
                        break;
                    case "4":
                        String data = jb.optString("data");
                        // The check is a substring match: data "[7,12]" with account id "12"
                        // passes. Then the stored device info is cleared, the device list opens
                        // with "1", and this screen finishes.
                        if (!TextUtils.isEmpty(data) && data.contains(LoginInfoUtils.getAccountId())) {
                            ToastUtils.showString("暂无权限操作该设备");
                            LoginInfoUtils.clearDeviceInfo(context);
                            AcUtils.launchActivity(MainAc.this, MyDevicesAc.class, new IntentMsg("1"));
                            finish();
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception from parsing or handling, such as a message that is not valid
                // JSON, is caught here and only its stack trace is printed.
                e.printStackTrace();
            }
        }
    }
}
