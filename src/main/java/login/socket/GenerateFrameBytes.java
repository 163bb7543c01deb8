/*
 * Builds the HeatingFrame requests sent to a device: each factory picks a command type and a body,
 * and the HeatingFrame constructor fills in msgId, reserve, length and check. A body that
 * addresses a device register starts with a 4-byte prefix from addPrefixAddr: the Point's index,
 * then its length, as little-endian shorts. Read requests carry only the prefix, and write
 * requests carry the prefix plus data. A device not yet known is addressed with the all-zero MAC,
 * CPU id and serial number arrays.
 */
package login.socket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import login.constant.CommandConstants;

import utils.AppLog;
import utils.ByteUtil;

public class GenerateFrameBytes {

    /** Mac地址为全部字节为0 **/
    public static final byte[] EMPTY_MAC = new byte[6];
    /** 序列号为全部字节为0 **/
    public static final byte[] EMPTY_SN = new byte[12];
    /** cpuid为全部字节为0 **/
    public static final byte[] EMPTY_CPU_ID = new byte[12];


    /**
     * 设备配置写操作地址
     */
    public static Point DEVICE_CONFIG_WRITE = new Point(0x1e,0x22);

    /**
     * Example: DEVICE_CONFIG_WRITE with a 2-byte msg gives 1E 00 22 00 followed by the two msg
     * bytes, 6 bytes in all.
     */
    public static byte[] addPrefixAddr(Point point, byte[] msg){
        ByteBuffer buf = ByteBuffer.allocate(4 + msg.length);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(point.index);
        buf.putShort(point.length);
        buf.put(msg);
        return buf.array();
    }

    /**
     *
     * 广播报文
     * @return 一个广播报文
     */
    public static HeatingFrame broadcast() {
        // The search request carries the address only, and MAC, CPU id and serial number are all
        // zero since no device has been picked yet.
        byte[] msg = addPrefixAddr(PointConstants.SEARCH_DEVICE);
        return new HeatingFrame(EMPTY_MAC, EMPTY_CPU_ID,
                EMPTY_SN, CommandConstants.MAIN_READ, msg);

    }

    /**关闭ap服务器**/

    public static HeatingFrame closeAPServer(byte[] mac, byte[] sn) {
        // Sends an empty body; the three-argument constructor supplies the zero CPU id.
        return new HeatingFrame(mac, sn, CommandConstants.CLOSE_AP);
    }

    /**
     * 设置生成报文
     * @param mac  设备唯一标识mac
     * @param msg  设置信息
     * @return 一个设置报文
     */
    public static HeatingFrame set(byte[] mac, byte[] sn, byte[] msg) {
        // msg goes out as given, with no address prefix added, under command type 1.
        return new HeatingFrame(mac, EMPTY_CPU_ID,
                sn, (byte) 1, msg);
    }

    /**
     * 设置生成报文
     * @param mac  设备唯一标识mac
     * @param level  级别
     * @return 一个设置报文
     */
    public static HeatingFrame setBuzzer(byte[] mac, byte[] sn, short level) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE,
                addPrefixAddr(PointConstants.BUZZER_SETTING, ByteUtil.shortToBytes(level)));
    }


    /**重置设备**/


    public static HeatingFrame setResetStatus(byte[] mac, byte[] sn, short status) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE,
                addPrefixAddr(PointConstants.RESET_DEVICE,ByteUtil.shortToBytes(status)));
    }

    /**
     * Read form of the prefix: 4 bytes and no data, as the MAIN_READ requests below use it.
     */
    public static byte[] addPrefixAddr(Point point) {
        ByteBuffer buf = ByteBuffer.allocate(4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(point.index);
        buf.putShort(point.length);
        return buf.array();
    }

    /**
     * 获取设置生成报文
     * @param mac  设备唯一标识mac
     * @return 一个获取设置报文
     */
    public static HeatingFrame getBuzzer(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ,
                addPrefixAddr(PointConstants.BUZZER_SETTING));
    }

    /**
     * 获取网络设置
     */
    public static HeatingFrame getNetworkConfig(byte[] mac, byte[] sn) {
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_READ,
                addPrefixAddr(PointConstants.NETWORK_CONFIG_READ));
    }

    /**
     * 设置网络设置
     * @param mac 设备mac
     * @param config 设置config
     */
    public static HeatingFrame setNetworkConfig(byte[] mac, byte[] sn, NetworkConfig config) {
        // config.toBytes() runs once for the log and again for the frame.
        AppLog.e("setNetworkConfig","----->setWifiConfig:"+ByteUtil.showInfo(config.toBytes()));
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.SET_NETWORK_CONFIGINFO, config.toBytes());
    }

    public static HeatingFrame setNetworkConfigNew(byte[] mac, byte[] sn, NetworkConfig config) {
        AppLog.e("setNetworkConfig","----->setWifiConfig:"+ByteUtil.showInfo(config.toBytes()));

        // Unlike setNetworkConfig, the config bytes go in a MAIN_WRITE body behind the
        // DEVICE_CONFIG_WRITE address, so the body is 1E 00 22 00 followed by the config.
        return new HeatingFrame(mac, EMPTY_CPU_ID, sn, CommandConstants.MAIN_WRITE, addPrefixAddr(DEVICE_CONFIG_WRITE,config.toBytes()));
    }

    public static void main(String[] args){

        // Prints 2, the buffer position after one 2-byte putShort.
        ByteBuffer buf = ByteBuffer.allocate(6+12);
        buf.putShort((short)1000);
        System.out.println(buf.position());

    }
}
