/*
 * Holds one Wi-Fi device's id, serial, MAC address, name and online state, all as strings. It has
 * the same identity fields as ChildEntity but no sharing or selection fields.
 */
package login.model;

public class IotWifidevice {

    private String deviceId;
    private String deviceSn;
    private String macAddress;
    private String name;
    /**
     * online is text, not a boolean.
     */
    private String online;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
