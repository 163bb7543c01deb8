/*
 * Holds one device row of a group: the device's id, serial, MAC, name and online state, its share
 * id, remark and consent, a source type, and UI flags for selection and share display.
 * ExpandableGroupEntity keeps these rows in its heatingSharedDeviceList, and IotWifidevice has the
 * same identity fields without the sharing ones.
 */
package login.model;

public class ChildEntity {

    private boolean isCurrentSelected = false; //是否被覆盖选中中

    /**
     * The three boolean flags start false and change only through their setters.
     */
    private boolean isShowShare = false;

    private String agree;
    private String deviceId;
    private String deviceSn;
    private String macAddress;
    private String name;
    /**
     * online and agree are held as strings, so callers compare text rather than test a boolean.
     */
    private String online;
    private String shareId;
    private String shareRemark;
    private String sourceType;
    /**
     * isSelected is separate from isCurrentSelected; setting one does not change the other.
     */
    private boolean isSelected = false;

    public String getAgree() {
        return agree;
    }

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

    public String getShareId() {
        return shareId;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isCurrentSelected() {
        return isCurrentSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public void setCurrentSelected(boolean currentSelected) {
        isCurrentSelected = currentSelected;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
