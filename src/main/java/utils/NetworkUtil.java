/*
 * Reports the device's connection type and addresses. getNetworkType reads the active NetworkInfo
 * and maps it to the NETWORK_* codes; getIP uses that code to choose between the Wi-Fi address
 * from WifiInfo and a scan of the network interfaces, while getWifiSSID and getWifiIpAddress read
 * WifiInfo directly. A missing service or connection gives "" or NETWORK_NONE.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络工具类
 */

public class NetworkUtil {

    /**
     * Return codes of getNetworkType; getIP branches on NETWORK_WIFI and NETWORK_NONE.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    /**
     * 当前网络类型
     *
     * @return 0: none, 1: Wi-Fi, 2/3/4: mobile data (2G/3G/4G and later)
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service, no active network, or a network not yet connected all end as NETWORK_NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Connected types other than Wi-Fi and mobile, such as Ethernet, are reported as
        // NETWORK_NONE, so getIP returns "" for them.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_NONE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            // Every subtype not listed above, including LTE, newer types and NETWORK_TYPE_UNKNOWN,
            // counts as 4G.
            default:
                return NETWORK_4G;
        }
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * 当前Wi-Fi分配到的IPv4地址，如 "192.168.1.23"；没有时返回 ""
     */
    public static String getWifiIpAddress(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo == null || wifiInfo.getIpAddress() == 0) {
            return "";
        }
        return intToIp(wifiInfo.getIpAddress());
    }

    /**
     * 当前Wi-Fi名称（去掉系统加上的引号）
     */
    public static String getWifiSSID(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID();
        // Quotes are stripped only when both ends carry one; a name reported without quotes is
        // returned as it is.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * IP地址段：去掉最后一段，如 "192.168.1.23" 得到 "192.168.1"
     */
    public static String getIpSegmentValue(String ip) {
        if (ip == null || ip.lastIndexOf(".") < 0) {
            return "";
        }
        // Cuts at the last dot only, so a string with a single dot keeps just its first part.
        return ip.substring(0, ip.lastIndexOf("."));
    }

    /**
     * 本机IPv4地址：Wi-Fi 下取Wi-Fi地址，移动网络下取网卡上的地址；没有时返回 ""
     */
    public static String getIP(Context context) {
        int type = getNetworkType(context);
        if (type == NETWORK_WIFI) {
            return getWifiIpAddress(context);
        }
        if (type == NETWORK_NONE) {
            return "";
        }
        try {
            // On mobile data the first non-loopback IPv4 address found is returned, in the order
            // the system lists interfaces; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            AppLog.e("NetworkUtil", "getIP: " + e.getMessage());
        }
        return "";
    }

    /**
     * WifiInfo holds the address as an int with the first octet in the lowest byte.
     */
    private static String intToIp(int ip) {
        // Each shift brings the next octet into the low byte and & 0xFF drops the sign, so the
        // lowest byte prints first and the highest last.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
