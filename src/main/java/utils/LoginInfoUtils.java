/*
 * Stores the signed-in user's profile and the selected house and device as string entries through
 * SpUtils, and reads them back. Each getter reads one key with an empty-string default.
 * clearDeviceInfo removes exactly the keys that saveDeviceInfo writes, so device data can be
 * dropped while login data stays. getMacValue and getSnValue turn the stored device strings into
 * byte arrays and fall back to fixed-size defaults when nothing is stored. frameTypeValue maps a
 * frame-type byte to a display label.
 */
package utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrotro.smartheatinguser.model.UserModel;

import login.FinanceApplication;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;

/**
 * 获取用户信息
 */

public class LoginInfoUtils {
    /**
     * Each getter reads through the application instance rather than a passed Context.
     * Concatenating with an empty string turns whatever SpUtils returns into a String, and a
     * missing key yields the empty default.
     */
    public static String getName() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_name", "");//姓名
    }

    public static String getAccount() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_account", "");//账号
    }

    public static String getAccountId() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_accountId", "");//AccountId
    }

    public static String getAccountType() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_accountType", "");//AccountType
    }

    public static String getRoleId() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_roleId", "");//roleId
    }

    public static String getHouseName() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_house_name", "");//房屋名称
    }

    public static String getHouseId() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_house_id", "");//房屋Id
    }

    public static String getDeviceName() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_device_name", "");//设备名称
    }

    public static String getDeviceId() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_device_id", "");//设备Id
    }

    public static String getDeviceSN() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_device_sn", "");//设备SN
    }

    public static String getDeviceMac() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "shy_user_device_mac", "");//设备mac
    }

    /**
     * wifiName, ipSegment and ip have no shy_user_ prefix, and neither save method in this class
     * writes them.
     */
    public static String getWifiName() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "wifiName", "");//Wifi名称
    }

    public static String getIpSegment() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "ipSegment", "");//IP地址段
    }

    public static String getIp() {
        return "" + SpUtils.get(FinanceApplication.getInstance(), "ip", "");//IP地址
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(Context context, UserModel userModel) {
        // Returns without writing when either argument is null, so any login values stored earlier
        // stay as they were.
        if (context == null || userModel == null) {
            return;
        }

        // Each field passes through CheckIsNull.checkString before it is stored.
        SpUtils.put(context, "shy_user_name", CheckIsNull.checkString(userModel.getName()));//姓名
        SpUtils.put(context, "shy_user_phone", CheckIsNull.checkString(userModel.getPhone()));//手机号
        SpUtils.put(context, "shy_user_account", CheckIsNull.checkString(userModel.getAccount()));//账号
        SpUtils.put(context, "shy_user_accountId", CheckIsNull.checkString(userModel.getAccountId()));//accountId
        SpUtils.put(context, "shy_user_accountType", CheckIsNull.checkString(userModel.getAccountType()));//accountType
        SpUtils.put(context, "shy_user_roleId", CheckIsNull.checkString(userModel.getRoleId()));//roleId
    }

    /**
     * 保存设备信息
     */
    public static void saveDeviceInfo(Context context, ExpandableGroupEntity groupEntity, ChildEntity childEntity) {
        // The house comes from the group entity and the device from the child entity. If any of
        // the three arguments is null, nothing is written and the old device values remain.
        if (context == null || groupEntity == null || childEntity == null) {
            return;
        }

        SpUtils.put(context, "shy_user_house_name", CheckIsNull.checkString(groupEntity.getGroupName()));//房屋名称
        SpUtils.put(context, "shy_user_house_id", CheckIsNull.checkString(groupEntity.getGroupId()));//房屋Id
        SpUtils.put(context, "shy_user_device_name", CheckIsNull.checkString(childEntity.getName()));//设备名称
        SpUtils.put(context, "shy_user_device_id", CheckIsNull.checkString(childEntity.getDeviceId()));//设备Id
        SpUtils.put(context, "shy_user_device_sn", CheckIsNull.checkString(childEntity.getDeviceSn()));//设备SN
        SpUtils.put(context, "shy_user_device_mac", CheckIsNull.checkString(childEntity.getMacAddress()));//设备mac
    }

    /**
     * 清除设备信息
     */
    public static void clearDeviceInfo(Context context) {
        // Removes the same six keys that saveDeviceInfo writes and keeps the login keys.
        // Afterwards the device getters return empty strings and the byte helpers use their
        // defaults.
        SpUtils.remove(context, "shy_user_house_name");//房屋名称
        SpUtils.remove(context, "shy_user_house_id");//房屋Id
        SpUtils.remove(context, "shy_user_device_name");//设备名称
        SpUtils.remove(context, "shy_user_device_id");//设备Id
        SpUtils.remove(context, "shy_user_device_sn");//设备SN
        SpUtils.remove(context, "shy_user_device_mac");//设备mac
    }

    /**
     * 获取设备mac
     */
    public static final byte[] getMacValue() {
        // This fixed six-byte array is used only when no MAC is stored. A non-empty stored string
        // is replaced by whatever ByteUtil.macStrToBytes returns.
        byte[] macBytes = {1, 2, 3, 4, 5, 6};//填充默认数组
        String strMac = getDeviceMac();
        if (!TextUtils.isEmpty(strMac)) {
            macBytes = ByteUtil.macStrToBytes(strMac);
        }
        return macBytes;
    }

    /**
     * 获取设备SN
     */
    public static final byte[] getSnValue() {
        // Twelve bytes are used when no SN is stored. Otherwise the stored string is encoded with
        // the platform default charset, so the length follows the SN, for example 10 bytes for a
        // 10-character ASCII SN.
        byte[] snBytes = new byte[12];//填充默认数组
        String strSn = getDeviceSN();
        if (!TextUtils.isEmpty(strSn)) {
            snBytes = getDeviceSN().getBytes();
        }
        return snBytes;
    }

    /**
     * 帧类型枚举值
     */
    public static final String frameTypeValue(byte frameType) {
        // The (byte) casts are needed because values such as 0x83 lie outside the signed byte
        // range; 0x83 becomes -125. Any unlisted type returns an empty string.
        switch (frameType) {
            case (byte) 0x10:
                return "虚拟按钮（0x10）";
            case (byte) 0x11:
                return "设置主控时间（0x11）";
            case (byte) 0x83:
                return "读取主控点位表（0x83）";
            case (byte) 0x90:
                return "写入主控点位表（0x90）";
            case (byte) 0x93:
                return "读取分控点位表（0x93）";
            default:
                return "";
        }
    }
}
