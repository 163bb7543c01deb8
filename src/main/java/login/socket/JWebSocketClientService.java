/*
 * Android service that holds one WebSocket connection to NetConst.SOCKET_URL and relays each text
 * message as a broadcast with action WEBSOCKET_RECEIVER and extra "message". Bound components get
 * the service through the binder, call initSocketClient to create and connect the client, and call
 * sendMsg to send. A heartbeat runnable, started by startHeart, sends "heartbeat" every 10 s, and
 * it builds a new client whenever client is null. That is how a failed connection recovers:
 * onError clears the client and restarts the heartbeat. The client field is the shared state, and
 * closeConnect always sets it to null.
 */
package login.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.net.URI;

import okhttp.NetConst;

import org.java_websocket.handshake.ServerHandshake;

import utils.AppLog;

public class JWebSocketClientService extends Service {
    public static final long HEART_BEAT_RATE = 10000L;
    public final static String TAG = "JWebSocketClientService";
    public static final String WEBSOCKET_RECEIVER = "com.telrotro.smartheatinguser.service.content";
    public JWebSocketClient client;
    public JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    //用于Activity和service通讯
    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化websocket连接
     */
    public void initSocketClient() {
        URI uri = URI.create(NetConst.SOCKET_URL);
        // One client at a time: a non-null field, open or not, makes this call do nothing but log.
        if (client == null) {
            client = new JWebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    super.onOpen(handshakedata);
                    AppLog.d(JWebSocketClientService.TAG, "websocket连接成功");
                }

                @Override
                public void onMessage(String message) {
                    Intent intent = new Intent();
                    intent.setAction(WEBSOCKET_RECEIVER);
                    intent.putExtra("message", message);
                    // sendBroadcast is the enclosing service's method, since the anonymous client
                    // has none of its own.
                    sendBroadcast(intent);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    super.onClose(code, reason, remote);
                    AppLog.d(JWebSocketClientService.TAG, "websocket连接断开");
                    // closeConnect sets client to null, so a later heartbeat or init call builds a
                    // fresh client. A client that onError or closeConnect has already let go of
                    // leaves the current one, and the heartbeat, alone.
                    if (client == this) {
                        closeConnect();
                        closeHeart();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    AppLog.d(JWebSocketClientService.TAG, "websocket连接出错");
                    // Order matters: closeConnect leaves client null, so reconnectWs takes its
                    // restart-heartbeat branch instead of reconnecting this failed client.
                    closeConnect();
                    closeHeart();
                    reconnectWs();
                }
            };
            connect();
        } else {
            AppLog.d(TAG, "websocket连接已存在");
        }
    }

    public void sendMsg(String msg) {
        // A message is dropped without error while there is no client or the client is not open.
        if (null != client && client.isOpen()) {
            AppLog.d(TAG, "websocket发送的消息：" + msg);
            client.send(msg);
        }
    }

    /**
     * 开启重连
     */
    public void reconnectWs() {
        // With the client already closed and cleared, as onError does, the heartbeat starts again
        // and its next beat builds a fresh client.
        if (client == null) {
            startHeart();
            return;
        }
        // The heartbeat is stopped while the existing client reconnects on its own thread, because
        // reconnectBlocking waits until the attempt ends; this branch doesn't restart the
        // heartbeat.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    AppLog.d(TAG, "websocket开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public Handler mHandler = new Handler();

    public Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            AppLog.d(TAG, "websocket心跳包检测连接状态");
            if (client != null) {
                sendMsg("heartbeat");
            } else {
                //如果client已为空，重新初始化连接
                client = null;
                initSocketClient();
            }
            // Reposts itself, so once started it beats every HEART_BEAT_RATE ms until closeHeart
            // removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    public void startHeart() {
        // The first beat comes after 10 s, not immediately.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    public void closeHeart() {
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    /**
     * 断开连接
     */
    public void closeConnect() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * 开启连接
     */
    private void connect() {
        // Runs on a new thread so the caller, such as the heartbeat on the handler's thread, is
        // not blocked while the handshake completes.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Removing the heartbeat as well keeps a pending beat from building a new client after the
        // service is gone.
        closeConnect();
        closeHeart();
        super.onDestroy();
    }
}
