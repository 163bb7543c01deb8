package login.socket;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import login.FinanceApplication;
import login.constant.CommandConstants;
import login.model.Equipment;

import org.greenrobot.eventbus.EventBus;

import utils.AppLog;
import utils.ByteUtil;
import utils.NetworkUtil;

/**
 * 局域网扫描
 */
public class TcpClientLan {
    public static final String TAG = "TcpClientLan";
    // 设置线程数量
    public static int threadNum = 10;
    // 记录线程数 当返回的值等于线程数时扫描完成
    public static AtomicInteger threadCount;
    // 记录ip集合
    public static ConcurrentHashMap<String, Equipment> equipmentMap;

    /**
     * 开始搜索
     *
     * @param localAddress 网络地址
     */
    public static void doSearch(String localAddress, Handler handler) {
        equipmentMap = new ConcurrentHashMap<>();
        threadCount = new AtomicInteger(0);
        // 计算每个线程用于扫描的ip个数
        int ipPart = 256 / threadNum;
        // X~Y之间为需要扫描的对应线程所使用该扫描的IP段,循环开启线程
        for (int i = 0, X = 0, Y = 0; i < threadNum; i++) {
            if (i == threadNum - 1) {
                new ScanThread(Y, 255, localAddress, handler).start();
            } else {
                X = Y;
                Y = X + ipPart;
                new ScanThread(X, Y - 1, localAddress, handler).start();
            }
        }
    }

    public static class ScanThread extends Thread {

        public int from;
        public int to;
        public String address;
        public Handler handler;

        public ScanThread(int from, int to, String address, Handler handler) {
            this.from = from;
            this.to = to;
            this.address = address;
            this.handler = handler;
        }

        @Override
        public void run() {
            for (; to >= from; to--) {
                String ip = address + "." + to;
                if (isExistIp(ip)) {
                    doCheckResult(to, from, handler);
                    continue;
                }
                Socket socket = null;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    String wifiIpAddress = NetworkUtil.getWifiIpAddress(FinanceApplication.getInstance());
                    String wifiSSID = NetworkUtil.getWifiSSID(FinanceApplication.getInstance());
                    if (!FinanceApplication.currentScanIp.equals(wifiIpAddress) && !FinanceApplication.isChangeScanIP) {
                        FinanceApplication.isChangeScanIP = true;
                        sendEvent();
                    }
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(ip, CommandConstants.PORT), CommandConstants.CONNECTIONTIME);
                    AppLog.i(TAG, ip + " socket连接成功：" + "showTime");
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                    byte[] broadcast = GenerateFrameBytes.broadcast().toBytes();
                    AppLog.d(TAG, ip + " 发送指令：" + ByteUtil.showInfo(broadcast));
                    outputStream.write(broadcast);
                    outputStream.flush();
                    int n = 20;
                    int available = 0;
                    while (n-- > 0) {
                        available = inputStream.available();
                        if (available == 0) {
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                    if (available == 0) {
                        closeSocket(socket, inputStream, outputStream, ip + "读取数据为空");
                        doCheckResult(to, from, handler);
                        continue;
                    }
                    byte[] buffer = HeatingFrame.readFrame(socket, available);
                    AppLog.d(TAG, ip + " 接收指令：" + ByteUtil.showInfo(buffer));
                    byte[] msg = Arrays.copyOfRange(buffer, 2, buffer.length);
                    HeatingFrame heatingFrame = HeatingFrame.validateBytes(msg);
                    if (heatingFrame == null) {
                        closeSocket(socket, inputStream, outputStream, ip + "数据格式错误");
                        doCheckResult(to, from, handler);
                        continue;
                    }
                    if (heatingFrame.getType() == CommandConstants.MAIN_READ) {
                        byte[] realMsg;
                        String deviceName = "";
                        if (heatingFrame.getMsg().length == 1 && heatingFrame.getMsg()[0] == CommandConstants.RESPONSE_FAILED) {
                            closeSocket(socket, inputStream, outputStream, ip + "协议失败");
                            doCheckResult(to, from, handler);
                            continue;
                        }
                        String macStr = ByteUtil.bytesToMacStr(heatingFrame.getMac());
                        String sn = new String(heatingFrame.getSn());
                        String ipSegment = ip.substring(0, ip.lastIndexOf("."));
                        try {
                            realMsg = heatingFrame.getRealMsg();
                            deviceName = new String(realMsg, "GBK");
                            deviceName = deviceName.substring(0, (deviceName + "\u0000").indexOf("\u0000"));
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        AppLog.i(TAG, ip + " 指令结果mac：" + macStr + "-----ip：" + ip + "----deviceName：" + deviceName + "-----wifiName:" + wifiSSID + "----ipSegment:" + ipSegment + "----snStr:" + sn);
                        Equipment equipment = new Equipment(heatingFrame.getMac(), macStr, heatingFrame.getSn(), sn, ip, ipSegment, deviceName, wifiSSID);
                        equipmentMap.put(ip, equipment);
                        closeSocket(socket, inputStream, outputStream, ip + "正常关闭socket");
                    } else {
                        closeSocket(socket, inputStream, outputStream, ip + "帧类型错误");
                    }
                } catch (SocketTimeoutException e) {
                    closeSocket(socket, inputStream, outputStream, ip + " 连接主控超时！请重新连接" + e.getClass().getCanonicalName());
                } catch (IOException e) {
                    closeSocket(socket, inputStream, outputStream, ip + " 连接主控错误！请重新连接" + e.getClass().getCanonicalName());
                } catch (Exception e) {
                    closeSocket(socket, inputStream, outputStream, ip + " 连接主控异常！请重新连接" + e.getClass().getCanonicalName());
                }
                doCheckResult(to, from, handler);
            }
        }
    }

    /**
     * 关闭socket流
     *
     * @param socket
     * @param inputStream
     * @param outputStream
     * @param errorMsg     关闭原因（未使用）
     */
    public static void closeSocket(Socket socket, InputStream inputStream, OutputStream outputStream, String errorMsg) {
        try {
            if (inputStream != null)
                inputStream.close();
            if (outputStream != null)
                outputStream.close();
            if (socket != null)
                socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 线程扫描到最后一个ip时计数，全部线程完成后通知handler
     *
     * @param to  当前扫描的ip
     * @param from 开始扫描的ip
     * @param handler
     */
    public static void doCheckResult(int to, int from, Handler handler) {
        if (to == from) {
            if (threadCount.incrementAndGet() == threadNum) {
                changeMapToList();
                AppLog.i(TAG," Handler获取IP数：" + FinanceApplication.equipmentList.size());
                Message message = new Message();
                message.what = 16;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 将map集合转换成list集合
     */
    public static void changeMapToList() {
        for (String key : equipmentMap.keySet()) {
            Equipment equipment = equipmentMap.get(key);
            FinanceApplication.equipmentList.add(equipment);
        }
    }
    /**
     * 检测ip是不是已经查询过
     */
    public static boolean isExistIp(String ip){
        boolean isIp=false;
        if (FinanceApplication.equipmentList.size()>0){
            for (int i=0;i<FinanceApplication.equipmentList.size();i++){
                String s = FinanceApplication.equipmentList.get(i).getIp();
                if (ip.equals(s)){
                    isIp=true;
                    break;
                }

            }
            return isIp;
        }else {
            return false;
        }

    }
    /**
     * 扫描过程中网络变化时发送改变ip事件
     *
     */
    public static void sendEvent() {
        AppLog.d(TAG,"局域网扫描过程中网络变化");
        MainRefreshEvent mainRefreshEvent = new MainRefreshEvent();
        mainRefreshEvent.setShowChangeScanIp(true);
        EventBus.getDefault().post(mainRefreshEvent);

    }
}
