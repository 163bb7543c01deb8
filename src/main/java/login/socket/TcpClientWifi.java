package login.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import login.FinanceApplication;
import login.constant.CommandConstants;
import login.model.Equipment;

import utils.AppLog;
import utils.ByteUtil;
import utils.NetworkUtil;

public class TcpClientWifi {
    public static final String TAG = "TcpClientWifi";
    public static final int MSG_DEVICE_CONNECTED = 17;
    public static final int MSG_SHOW_INFO = 18;

    public static void closeSocket(Socket s, InputStream is, OutputStream os, String info) {
        try {
            if (null != is) {
                is.close();
            }
            if (null != os) {
                os.close();
            }
            if (null != s) {
                s.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doConnection(String ip, Handler handler) {
        new Thread(() -> {
            InputStream is = null;
            OutputStream os = null;
            Socket socket = null;
            for (int i = 0; i < 3; i++) {
                try {
                    AppLog.i(TAG, "启动客户端请求IP：" + ip);
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, CommandConstants.PORT), CommandConstants.CONNECTIONTIME);
                    AppLog.i(TAG, "客户端连接成功：" + "showTime");
                    Thread.sleep(CommandConstants.AWAIT_TIME);

                    os = socket.getOutputStream();
                    is = socket.getInputStream();

                    byte[] sendBytes = GenerateFrameBytes.broadcast().toBytes();
                    AppLog.d(TAG, "--------->发送指令" + ByteUtil.showInfo(sendBytes));
                    os.write(sendBytes);
                    os.flush();

                    // Poll up to 20 times, 100 ms apart, for a reply
                    int available = 0;
                    int wait = 20;
                    while (wait-- > 0 && 0 == available) {
                        available = is.available();
                        if (0 == available) {
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (0 == available) {
                        closeSocket(socket, is, os, "终端无响应");
                        handlerShowInfo("终端无响应", handler);
                        return;
                    } else {
                        byte[] cmdBytes = HeatingFrame.readFrame(socket, available);

                        AppLog.d(TAG, "--------->接收指令" + ByteUtil.showInfo(cmdBytes));

                        byte[] cmdBytesSkipped = Arrays.copyOfRange(cmdBytes, 2, cmdBytes.length);

                        HeatingFrame hf = HeatingFrame.validateBytes(cmdBytesSkipped);
                        if (null != hf) {
                            if (hf.getType() == CommandConstants.MAIN_READ) {
                                byte[] msg = hf.getMsg();
                                if (msg.length == 1 && msg[0] == CommandConstants.RESPONSE_FAILED) {
                                    closeSocket(socket, is, os, ip + "协议失败");
                                    handlerShowInfo("协议失败", handler);
                                    return;
                                }
                                String mac = ByteUtil.bytesToMacStr(hf.getMac());
                                String sn = new String(hf.getSn());
                                String wifiName = NetworkUtil.getWifiSSID(FinanceApplication.getInstance());
                                String ipSegment = ip.substring(0, ip.lastIndexOf("."));
                                String deviceName = "";

                                try {
                                    deviceName = new String(hf.getRealMsg(), "GBK");
                                    deviceName = deviceName.substring(0, (deviceName + "\u0000").indexOf("\u0000"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                AppLog.i(TAG, "指令结果mac：" + mac + "-----ip：" + ip + "----deviceName：" + deviceName + "-----wifiName:" + wifiName + "----ipSegment:" + ipSegment + "----sn:" + sn);

                                Equipment eqp = new Equipment(hf.getMac(), mac, hf.getSn(), sn, ip, ipSegment, deviceName, wifiName);
                                List<Equipment> list = new ArrayList<>();
                                list.add(eqp);
                                FinanceApplication.equipmentList = list;
                                FinanceApplication.socket = socket;
                                Bundle data = new Bundle();
                                data.putSerializable("equipment", eqp);
                                data.putString("host", ip);
                                Message message = new Message();
                                message.what = MSG_DEVICE_CONNECTED;
                                message.setData(data);
                                handler.sendMessage(message);
                                return;
                            }
                            closeSocket(socket, is, os, "设置socket为null");
                            handlerShowInfo("帧类型不同", handler);
                            return;
                        } else {
                            closeSocket(socket, is, os, "数据格式错误");
                            handlerShowInfo("数据格式错误：" + ByteUtil.showInfo(cmdBytes), handler);
                            return;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    closeSocket(socket, is, os, "连接主控超时！请重新连接" + e.getClass().getCanonicalName());
                } catch (IOException e) {
                    closeSocket(socket, is, os, "连接主控错误！请重新连接" + e.getClass().getCanonicalName());
                } catch (Exception e) {
                    closeSocket(socket, is, os, "连接主控异常！请重新连接" + e.getClass().getCanonicalName());
                }
                if (i == 2) {
                    handlerShowInfo("未发现主控，请检查后重试", handler);
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static void handlerShowInfo(String info, Handler handler) {
        Bundle data = new Bundle();
        data.putSerializable("command", info);
        Message message = new Message();
        message.what = MSG_SHOW_INFO;
        message.setData(data);
        handler.sendMessage(message);
    }
}
