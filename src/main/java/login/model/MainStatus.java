/*
 * Holds a device's main status: switch, pattern, child lock, beeper and button values, target and
 * room temperatures, humidity, formaldehyde and PM2.5 readings, network and Wi-Fi status, week,
 * server time and per-area states. It extends BraceBaseModel. Counters and states use narrow
 * numeric types, while the readings and some controls are strings, so those need parsing before
 * any arithmetic. MainHome carries it as its mainStatus.
 */
package login.model;

import java.util.List;

import other.base.BraceBaseModel;

public class MainStatus extends BraceBaseModel {

    /**
     * A byte holds values from -128 to 127; areaStatus holds one Byte per entry, and nothing here
     * ties its size to areaNum.
     */
    private byte areaNum;
    private String beeper;
    private String buttonValue;
    private short childLock;
    private String deviceName;
    /**
     * envTemperature is a float, but targetTemperature is an int, so a target has no fractional
     * part.
     */
    private float envTemperature;
    private String formaldehyde;
    private String humidity;
    /**
     * Unset short and int fields read 0, so a real 0 cannot be told apart from a missing value.
     */
    private short networkType;
    private short patternStatus;
    private String pm25;
    /**
     * null until set.
     */
    private ServerTime serverTime;
    private short switchStatus;
    private int targetTemperature;
    private short week;
    private short wifiStatus;
    /**
     * null until set; the getter returns the stored list itself, not a copy.
     */
    private List<Byte> areaStatus;

    public byte getAreaNum() {
        return areaNum;
    }

    public List<Byte> getAreaStatus() {
        return areaStatus;
    }

    public String getBeeper() {
        return beeper;
    }

    public String getButtonValue() {
        return buttonValue;
    }

    public short getChildLock() {
        return childLock;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public float getEnvTemperature() {
        return envTemperature;
    }

    public String getFormaldehyde() {
        return formaldehyde;
    }

    public String getHumidity() {
        return humidity;
    }

    public short getNetworkType() {
        return networkType;
    }

    public short getPatternStatus() {
        return patternStatus;
    }

    public String getPm25() {
        return pm25;
    }

    public ServerTime getServerTime() {
        return serverTime;
    }

    public short getSwitchStatus() {
        return switchStatus;
    }

    public int getTargetTemperature() {
        return targetTemperature;
    }

    public short getWeek() {
        return week;
    }

    public short getWifiStatus() {
        return wifiStatus;
    }

    public void setAreaNum(byte areaNum) {
        this.areaNum = areaNum;
    }

    public void setAreaStatus(List<Byte> areaStatus) {
        this.areaStatus = areaStatus;
    }

    public void setBeeper(String beeper) {
        this.beeper = beeper;
    }

    public void setButtonValue(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    public void setChildLock(short childLock) {
        this.childLock = childLock;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEnvTemperature(float envTemperature) {
        this.envTemperature = envTemperature;
    }

    public void setFormaldehyde(String formaldehyde) {
        this.formaldehyde = formaldehyde;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setNetworkType(short networkType) {
        this.networkType = networkType;
    }

    public void setPatternStatus(short patternStatus) {
        this.patternStatus = patternStatus;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setServerTime(ServerTime serverTime) {
        this.serverTime = serverTime;
    }

    public void setSwitchStatus(short switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setTargetTemperature(int targetTemperature) {
        this.targetTemperature = targetTemperature;
    }

    public void setWeek(short week) {
        this.week = week;
    }

    public void setWifiStatus(short wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}
