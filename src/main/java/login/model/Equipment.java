/*
 * Describes one piece of equipment: its MAC and serial, each kept both as raw bytes and as a
 * string, its IP and IP segment, a device name, a Wi-Fi name and a selection flag. It implements
 * Serializable, so it can be passed whole in an Intent or Bundle.
 */
package login.model;

import java.io.Serializable;

public class Equipment implements Serializable {

    private String deviceName;
    private String ip;
    private String ipSegment;
    /**
     * The byte arrays are stored and returned by reference, so changing an array after setMac or
     * setSn changes this object too.
     */
    private byte[] mac;
    private String macStr;
    private byte[] sn;
    /**
     * The byte and string forms are set separately; nothing keeps snStr or macStr in step with sn
     * or mac.
     */
    private String snStr;
    private String wifiName;

    private boolean isSelected = false;

    public String getDeviceName() {
        return deviceName;
    }

    public String getIp() {
        return ip;
    }

    public String getIpSegment() {
        return ipSegment;
    }

    public byte[] getMac() {
        return mac;
    }

    public String getMacStr() {
        return macStr;
    }

    public byte[] getSn() {
        return sn;
    }

    public String getSnStr() {
        return snStr;
    }

    public String getWifiName() {
        return wifiName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpSegment(String ipSegment) {
        this.ipSegment = ipSegment;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public void setMacStr(String macStr) {
        this.macStr = macStr;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public void setSnStr(String snStr) {
        this.snStr = snStr;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * Leaves every field null and isSelected false.
     */
    public Equipment() {
    }

    /**
     * The parameter order is mac, macStr, sn, snStr, ip, ipSegment, deviceName, wifiName, which
     * differs from the field order; isSelected stays false.
     */
    public Equipment(byte[] mac, String macStr, byte[] sn, String snStr, String ip, String ipSegment, String deviceName,String wifiName) {
        this.mac = mac;
        this.macStr = macStr;
        this.sn = sn;
        this.snStr = snStr;
        this.ip = ip;
        this.ipSegment = ipSegment;
        this.deviceName = deviceName;
        this.wifiName = wifiName;
    }
}
