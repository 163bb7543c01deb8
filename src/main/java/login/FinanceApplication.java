/*
 * Application subclass that sets up crash handling, image loading, Bugly and a shared OkHttp
 * client at startup, and runs request/reply exchanges with a device over one static TCP socket.
 * sendTcpMessage checks the Wi-Fi network, then waits on a one-permit semaphore before sendMessage
 * writes a HeatingFrame, polls for reply bytes, reads a frame and hands it to checkoutData, which
 * parses it and calls the listener. On failure, requestConnection or reConnection reopen the
 * socket and resend the request that sendMessage saved in static fields. Worker threads report to
 * the user through myHandler, which shows toasts or a reconnect dialog.
 */
package login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrotro.smartheatinguser.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import login.constant.CommandConstants;
import login.dialog.CommondDialog;
import login.model.Equipment;
import login.model.IotWifidevice;
import login.socket.HeatingFrame;

import okhttp.OkHttpUtils;
import okhttp.log.LoggerInterceptor;

import okhttp3.OkHttpClient;

import utils.AppLog;
import utils.ByteUtil;
import utils.CrashHandler;
import utils.ImageLoaderConfig;
import utils.LoginInfoUtils;
import utils.NetworkUtil;
import utils.OthersUtils;
import utils.ToastUtils;

public class FinanceApplication extends MultiDexApplication {

    /**
     * Poll multiplier saved by sendMessage: each write waits up to mTimes * 5 polls of 100 ms for
     * reply bytes.
     */
    public static int mTimes;
    /**
     * Set to 0 by sendTcpMessage and reConnection and raised by each sendMessage; when it equals
     * 2, sendMessage gives up after two unanswered writes instead of reconnecting.
     */
    public static int requestCount;              // 请求次数
    /**
     * Both lists are created empty in onCreate and are null before it runs.
     */
    public static List<Equipment> equipmentList;
    public static List<IotWifidevice> houseDeviceList;    // 所有设备列表
    /**
     * The request given to the latest sendMessage call; reConnection and requestConnection resend
     * it.
     */
    public static HeatingFrame mHeatingFrameReq;  // 通信协议数据bean类
    /**
     * Listener of that latest request; the reconnect paths report their outcome to it.
     */
    public static OnResultListener mListener;
    public static boolean isChangeScanIP;
    public static String currentScanIp = "";
    /**
     * At most one dialog is kept: showDialog dismisses the previous one before creating the next.
     */
    public static CommondDialog dialogCommond;      // 提示弹框


    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    public static FinanceApplication instance;
    /**
     * Starts as the Application, but sendMessage overwrites it with the context it is given;
     * showDialog casts it to Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Values of Message.what read by myHandler.
     */
    public static final int CODE_DIALOG = 0;
    public static final int CODE_TOAST = 1;
    public static final int CODE_DIALOG_RECONNECTION = 2;

    /**
     * The one shared connection: connectSocket replaces socket, sendMessage takes both streams
     * from it, and stopTcpConnect closes all three.
     */
    public static Socket socket;
    public static OutputStream outputStream;
    public static InputStream inputStream;


    /**
     * Stores the text under the key hintMsg and queues it on myHandler, so code on worker threads
     * can show a toast or dialog through the handler's thread.
     */
    public static void postHintMessage(int msgNum, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("hintMsg", content);
        Message msg = new Message();
        msg.what = msgNum;
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    /**
     * 使用handler方式弹出提示信息
     */

    public static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String content = msg.getData().getString("hintMsg");
            // CODE_DIALOG and CODE_TOAST show a toast. The reconnection code opens a dialog whose
            // confirm button calls reConnection again.
            switch (msg.what) {
                case CODE_DIALOG:
                case CODE_TOAST:
                    ToastUtils.showString(content);
                    break;

                case CODE_DIALOG_RECONNECTION:
                    // The type argument decides what Confirm does; this code makes it call
                    // reConnection.
                    showDialog(content, "重连", CODE_DIALOG_RECONNECTION);
                    break;
                default:
                    break;
            }
        }
    };

    public static synchronized FinanceApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        CrashHandler crashHandler = CrashHandler.getInstance();// 处理异常
        crashHandler.init(this); //注册crashHandler
        // 初始化图片加载组件
        ImageLoader.getInstance().init(ImageLoaderConfig.fromContext(this).getImageLoaderConfiguration());
        // 初始化bugly
        initBugly();
        initHttpClient();
        // Lists are created only after the SDK setup above has run.
        equipmentList = new ArrayList<>();
        houseDeviceList = new ArrayList<>();
        AppLog.setDebug(false);
    }


    /**
     * 初始化bugly
     */
    public final void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = OthersUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        BuglyStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports only from the main process, whose name equals the package name, or when the
        // process name cannot be found.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public final void initHttpClient() {
        // Connect and read timeouts are 60 * 1000 ms, that is 60 s each, and each call passes
        // through LoggerInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("TAG"))
                .build();
        // Installs this client as the shared one that OkHttpUtils uses.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Returns true when the request must not go ahead, after telling the listener: onFailure when
     * on Wi-Fi with a segment different from the saved one, onFinish when not on Wi-Fi. An empty
     * saved segment accepts any Wi-Fi network. false means the caller may send.
     */
    public static boolean checkNetwork(OnResultListener listener, boolean isAlert) {
        int networkType = NetworkUtil.getNetworkType(appContext);
        if (networkType == NetworkUtil.NETWORK_WIFI) {
            String ipAddress = NetworkUtil.getWifiIpAddress(appContext);
            String ipSegment = NetworkUtil.getIpSegmentValue(ipAddress);
            if (!LoginInfoUtils.getIpSegment().equals("") && !ipSegment.equals(LoginInfoUtils.getIpSegment())) {
                String errorString = "网络不匹配，请确定连接" + LoginInfoUtils.getWifiName() + "网络";
                if (isAlert) {
                    postHintMessage(CODE_DIALOG, errorString);
                }
                listener.onFailure();
                return true;
            }
        } else {
            if (isAlert) {
                postHintMessage(CODE_DIALOG, "请确定已连接到路由器或主控网络");
            }
            listener.onFinish();
            return true;
        }
        return false;
    }

    /**
     * TCP客户端获取响应，解析返回帧
     */
    public static void checkoutData(HeatingFrame currentFrame, byte[] resultArr,
                                    OnResultListener listener, boolean isAlert) {
        // The printable form of the raw bytes, logged here and passed on to onSuccess.
        String receivedData = ByteUtil.showInfo(resultArr);
        AppLog.d("checkoutData", "--------->接收指令" + receivedData);
        HeatingFrame response = null;
        // A parse exception is reported as a format error, and a null response as no reply from the
        // terminal.
        try {
            response = HeatingFrame.splitBytes(currentFrame, resultArr);
        } catch (Exception e) {
            String errorString = "数据格式异常" + e.getClass().getCanonicalName() + "，" + LoginInfoUtils.frameTypeValue(currentFrame.getType());
            AppLog.d("checkoutData", errorString);
            if (isAlert) {
                postHintMessage(CODE_TOAST, errorString);
            }
            listener.onFinish();
            return;
        }
        if (response == null) {
            String errorString = "终端超时未响应，" + LoginInfoUtils.frameTypeValue(currentFrame.getType());
            AppLog.d("checkoutData", errorString);
            if (isAlert) {
                postHintMessage(CODE_TOAST, errorString);
            }
            listener.onFinish();
            return;
        }
        // The listener's own onSuccess runs inside this try, so an exception it throws is turned
        // into onFinish and the caller still hears an outcome.
        try {
            AppLog.d("checkoutData", "--------->数据读取成功，帧类型：" + currentFrame.getType());
            listener.onSuccess(resultArr, response, receivedData);
        } catch (ArrayIndexOutOfBoundsException f) {
            String errorString = "数据格式错误越界" + f.getClass().getCanonicalName() + "，" + LoginInfoUtils.frameTypeValue(currentFrame.getType());
            AppLog.d("checkoutData", errorString);
            if (isAlert) {
                postHintMessage(CODE_TOAST, errorString);
            }
            listener.onFinish();
        } catch (Exception e) {
            String errorString = "未知错误" + e.getClass().getCanonicalName() + "，" + LoginInfoUtils.frameTypeValue(currentFrame.getType());
            AppLog.d("checkoutData", errorString);
            if (isAlert) {
                postHintMessage(CODE_TOAST, errorString);
            }
            listener.onFinish();
        }
    }


    /**
     * 建立TCP连接
     */
    public static void connectSocket() throws IOException {
        // Each call makes a new Socket and blocks up to CONNECTIONTIME on connect; reConnection
        // and requestConnection call stopTcpConnect before their attempts.
        socket = new Socket();
        socket.connect(new InetSocketAddress(LoginInfoUtils.getIp(), CommandConstants.PORT), CommandConstants.CONNECTIONTIME);
    }

    /**
     * TCP请求重新连接
     */
    public static void reConnection() {
        // 停止TCP连接
        stopTcpConnect();
        // An empty saved IP means no device is known, so the latest listener hears onFinish and no
        // connect is tried.
        if (LoginInfoUtils.getIp().equals("")) {
            mListener.onFinish();
            postHintMessage(CODE_TOAST, "未发现主控");
            return;
        }
        // Up to three connect attempts on a new thread, 200 ms apart; on success it waits
        // AWAIT_TIME, resets requestCount and resends the saved request with alerts on.
        new Thread(() -> {
            for (int i = 0; i < 3; i++) {
                try {
                    AppLog.i("reConnection", "启动客户端请求IP：" + LoginInfoUtils.getIp());
                    connectSocket();
                    AppLog.i("reConnection", "客户端连接成功");
                    Thread.sleep(CommandConstants.AWAIT_TIME);
                    requestCount = 0;
                    // Uses appContext, mHeatingFrameReq, mTimes and mListener as the last
                    // sendMessage left them.
                    sendMessage(appContext, mHeatingFrameReq, mTimes, mListener, true);
                    return;
                } catch (Exception e) {
                    AppLog.i("reConnection", "未发现主控，请检查后重连" + i + e.getClass().getCanonicalName());
                    // After the third failure (i is 2) the latest listener hears onFinish and a
                    // reconnect dialog is offered; its Confirm starts this method again.
                    if (i == 2) {
                        mListener.onFinish();
                        postHintMessage(CODE_DIALOG_RECONNECTION, "未发现主控，请检查后重连");
                    } else
                        try {
                            Thread.sleep(200);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                }
            }
        }).start();
    }

    /**
     * TCP请求重新连接
     */
    public static void requestConnection(OnResultListener listener, boolean isAlert) {
        // Unlike reConnection this tries once and does not check the IP; the listener passed in
        // only hears a failed connect.
        stopTcpConnect();
        new Thread(() -> {
            try {
                AppLog.i("requestConnection", "启动客户端请求IP：" + LoginInfoUtils.getIp());
                connectSocket();
                AppLog.i("requestConnection", "客户端连接成功");
                Thread.sleep(CommandConstants.AWAIT_TIME);
                // requestCount is not reset, so a resend that comes from sendMessage's three-miss
                // path counts as request 2.
                sendMessage(appContext, mHeatingFrameReq, mTimes, mListener, true);
            } catch (Exception e) {
                if (isAlert) {
                    postHintMessage(CODE_DIALOG, "请确定已连接到路由器或主控网络");
                }
                listener.onFinish();
            }
        }).start();
    }

    /**
     * 发送socket请求
     */
    public static void sendMessage(Context context, HeatingFrame request, int times,
                                   OnResultListener listener, boolean isAlert) {
        // Request, poll multiplier and listener are saved before the thread starts, so a reconnect
        // can resend them.
        appContext = context;
        mHeatingFrameReq = request;
        mTimes = times;
        mListener = listener;
        new Thread(() -> {
            try {
                // 发出指令
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
                requestCount++;
                int available = 0;
                int maxWrites = 3;            // 默认请求轮询次数
                int writeCount = 0;
                for (int i = 0; i < maxWrites; i++) {
                    writeCount++;
                    byte[] sendBytes = request.toBytes();
                    outputStream.write(sendBytes);
                    outputStream.flush();
                    AppLog.d("sendMessage", "--------->发送指令" + ByteUtil.showInfo(sendBytes));
                    AppLog.d("sendMessage", "--------->帧类型：" + request.getType() + "，" + LoginInfoUtils.frameTypeValue(request.getType()));
                    // With times 4 (as sendTcpMessage passes), polls is 20, so each write waits at
                    // most 20 x 100 ms = 2 s for the first reply byte.
                    int polls = times * 5;
                    while (polls-- > 0) {
                        available = inputStream.available();  // 返回此输入流下一个方法调用可以不受阻塞地从此输入流读取(或跳过)的估计剩余字节数
                        if (available != 0) {
                            break;
                        }
                        // 等待返回指令时间
                        Thread.sleep(100);
                    }
                    // Trace: requestCount 1 and three unanswered writes lead to requestConnection;
                    // its resend makes requestCount 2, and two more unanswered writes end in the
                    // hint and onFinish. Other misses loop to the next write.
                    if (available == 0) {
                        AppLog.e("sendMessage", "终端2s未响应数据或网络断开，" + requestCount + "，" + writeCount + "，" + LoginInfoUtils.frameTypeValue(request.getType()));
                        if (requestCount == 2) {
                            if (writeCount == 2) {
                                postHintMessage(CODE_DIALOG, "设备无法连接成功");
                                mListener.onFinish();
                                return;
                            }
                        } else if (writeCount == 3) {
                            // requestConnection starts its own thread, so this one returns and
                            // leaves the retry to it.
                            requestConnection(listener, isAlert);
                            return;
                        }
                        continue;
                    }
                    // Reply bytes arrived, so writing stops and the frame is read.
                    break;
                }
                // 读取数据
                byte[] buffer = HeatingFrame.readFrame(socket, available);
                checkoutData(request, buffer, listener, isAlert);
            } catch (Exception e) {
                AppLog.d("sendMessage", "--------->指令出现错误：" + e.getClass().getCanonicalName());
                if (isAlert) {
                    reConnection();
                } else {
                    listener.onFinish();
                }
            }
        }).start();
    }

    /**
     * Checks the network on the caller's thread before queueing; a refused request never takes the
     * semaphore.
     */
    public static void sendTcpMessage(Context context, HeatingFrame request,
                                      OnResultListener listener) {
        if (checkNetwork(listener, true)) {
            return;
        }
        new Thread(() -> {
            // One request at a time, reconnects and resends included: a second one waits here, so
            // the two never share the socket, the saved request or the listener.
            exchange.acquireUninterruptibly();
            // Reset so this request gets three writes plus one reconnect before giving up.
            requestCount = 0;
            // Sends with times 4, about 2 s of polling per write, and a wrapped listener whose
            // first callback lets the next queued request through.
            sendMessage(context, request, 4, releasing(listener), true);
        }).start();
    }

    /**
     * Held by the request under way on the shared socket, from its first send until its listener
     * has heard the outcome.
     */
    private static final Semaphore exchange = new Semaphore(1);

    /** The listener, which lets the next request go once it has heard this one's outcome. */
    private static OnResultListener releasing(OnResultListener listener) {
        // The flag allows one release per request: checkoutData can call onFinish after an
        // onSuccess that threw, and a second permit would let two requests share the socket.
        AtomicBoolean released = new AtomicBoolean();
        Runnable release = () -> {
            if (released.compareAndSet(false, true)) {
                exchange.release();
            }
        };
        return new OnResultListener() {
            @Override
            public void onSuccess(byte[] resultArr, HeatingFrame response, String data) {
                // finally releases even when the wrapped callback throws, so a failing listener
                // does not leave later requests waiting.
                try {
                    listener.onSuccess(resultArr, response, data);
                } finally {
                    release.run();
                }
            }

            @Override
            public void onFailure() {
                try {
                    listener.onFailure();
                } finally {
                    release.run();
                }
            }

            @Override
            public void onFinish() {
                try {
                    listener.onFinish();
                } finally {
                    release.run();
                }
            }
        };
    }

    /**
     * 显示提示弹窗
     */
    public static void showDialog(String message, String button, final int type) {
        // Any dialog already open is closed first.
        dismissDialog();
        dialogCommond = new CommondDialog(appContext, R.style.CustomProgressDialog, message, R.drawable.icon_server_error, true, button, new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissDialog();
            }

            @Override
            public void Confirm() {
                dismissDialog();
                if (type == CODE_DIALOG_RECONNECTION) {
                    reConnection();
                }
            }
        });
        // appContext must be an Activity here; the dialog is built but not shown while that
        // Activity is finishing.
        if (!((Activity) appContext).isFinishing()) {
            dialogCommond.show();
        }
    }

    /**
     * 关闭提示弹框
     */
    public static void dismissDialog() {
        // The null check makes repeated calls harmless, and clearing the field stops a later call
        // dismissing the same dialog again.
        if (dialogCommond != null) {
            dialogCommond.dismiss();
            dialogCommond = null;
        }
    }

    // 停止TCP连接
    public static void stopTcpConnect() {
        // Closes input, output, then the socket; socket becomes null only if each close succeeds,
        // and an exception is printed with socket left as it was.
        if (socket != null) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
                if (socket != null) {
                    socket.close();
                }
                socket = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnResultListener {
        /**
         * Gets the raw reply bytes, the parsed frame and their printable text.
         */
        void onSuccess(byte[] resultArr, HeatingFrame response, String data);

        /**
         * Called by checkNetwork when the Wi-Fi segment differs from the saved one.
         */
        void onFailure();

        /**
         * Used on the other failure paths: no Wi-Fi, a bad or missing reply, a callback that
         * threw, and failed connects.
         */
        void onFinish();
    }

}
