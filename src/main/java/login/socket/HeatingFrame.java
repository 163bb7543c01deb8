/*
 * Models one framed device message and converts it to and from bytes. On the wire a frame is a
 * 2-byte little-endian length, a check byte, the body and CR LF. The body holds reserve, device
 * type, MAC, CPU id, serial number, msgId, command type and msg, and the length counts only the
 * body. The constructors build outgoing frames: they stamp a msgId, derive reserve from MAC and
 * msgId, and compute check, and toBytes then serializes the frame. Incoming bytes come from
 * readFrame, splitBytes cuts them into frames, validateBytes parses each one, and a reply matches
 * its request when type and msgId are equal.
 */
package login.socket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import utils.ByteUtil;

/**
 * 完整包长度最小为51
 *
 */

public class HeatingFrame {
    /**
     * The fixed body size that the length adds to msg.length: 6 reserve + 1 device type + 6 MAC +
     * 12 CPU id + 12 serial + 13 msgId + 1 type = 51, the field sizes validateBytes reads.
     */
    public static short MIN_LENGTH = 51;

    /**
     * Smallest array validateBytes accepts: the 51 fixed body bytes plus the check byte and CR LF.
     * msg takes the array length minus 54.
     */
    public static short BASE_DATA_LENGTH = 54;

    /**
     * 完整报文的长度
     */
    public short length;

    /**
     * 提供校验的值
     */
    public byte check;

    /**
     * 保留字节
     */
    public byte[] reserve;

    /**
     * 设备type
     */
    public byte deviceType = 0x10;


    /**
     * 目标Mac地址
     */
    public byte[] mac;

    /**
     * cpuId
     */
    public byte[] cpuId;


    /**
     * 序列号
     */
    public byte[] sn;

    /**
     * 报文id
     */
    public byte[] msgId;


    /**
     * 报文的类型
     */
    public byte type;

    /**
     * 报文内容
     */
    public byte[] msg;

    /**
     * Mask that keeps the low 8 bits of the byte sum, so the check byte is the sum modulo 256.
     */
    public static short CHECK_KEY = 0x00FF;

    public static byte ENDOF_R = 0x0D;

    public static byte ENDOF_N = 0x0A;

    public HeatingFrame() {
    }

    /**
     * Copies msgId, type and the addressing fields from frame, so the new frame carries the same
     * msgId. Length, reserve and check are recomputed for the new msg.
     */
    public HeatingFrame(HeatingFrame frame, byte[] msg) {
        this.mac = frame.mac;
        this.cpuId = frame.getCpuId();
        this.sn = frame.sn;
        this.type = frame.type;
        this.msg = msg;
        this.length = (short) (MIN_LENGTH + msg.length);
        this.msgId = frame.msgId;
        this.reserve = ByteUtil.calculateMD5(this.mac,
                this.msgId);
        this.check = calculateCheck();
    }


    public HeatingFrame(HeatingFrame frame, byte msg) {
        this.mac = frame.mac;
        this.cpuId = frame.getCpuId();
        this.sn = frame.sn;
        this.type = frame.type;
        this.msg = new byte[]{msg};
        this.length = (short) (MIN_LENGTH + 1);
        this.msgId = frame.msgId;
        this.reserve = ByteUtil.calculateMD5(this.mac,
                this.msgId);
        this.check = calculateCheck();
    }



    public HeatingFrame(byte[] mac, byte[] sn, byte type) {
        this(mac, GenerateFrameBytes.EMPTY_CPU_ID, sn, type, new byte[0]);
    }

    public HeatingFrame(byte[] mac, byte[] cpuId, byte[] sn, byte type, byte[] msg) {
        this.mac = mac;
        this.cpuId = cpuId;
        this.sn = sn;
        this.type = type;
        this.msg = msg;
        this.length = (short) (MIN_LENGTH + msg.length);
        // The id is the decimal text of the current time in milliseconds, so two frames built in
        // the same millisecond share an id.
        this.msgId = ("" + System.currentTimeMillis()).getBytes();
        this.reserve = ByteUtil.calculateMD5(this.mac,
                this.msgId);
        this.check = calculateCheck();
    }

    /**
     * Takes the fields as validateBytes parsed them; nothing is recomputed here.
     */
    public HeatingFrame(byte[] reserve, byte deviceType, byte[] mac, byte[] cpuId, byte[] sn, byte type, byte[] msg,
            byte[] msgId) {
        this.reserve = reserve;
        this.deviceType = deviceType;
        this.mac = mac;
        this.cpuId = cpuId;
        this.sn = sn;
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
    }

    /**
     * Adds every body byte as a signed value, reserve through msg in wire order, which is the same
     * range validateBytes sums. Example: a sum of -3 masks to 0xFD, and a sum of 300 masks to
     * 0x2C.
     */
    private byte calculateCheck() {
        int num = 0;
        for (int i = 0; i < reserve.length; i++) {
            num += reserve[i];
        }
        num += deviceType;
        for (int i = 0; i < mac.length; i++) {
            num += mac[i];
        }
        for (int i = 0; i < cpuId.length; i++) {
            num += cpuId[i];
        }
        for (int i = 0; i < sn.length; i++) {
            num += sn[i];
        }
        for (int i = 0; i < msgId.length; i++) {
            num += msgId[i];
        }
        num += type;
        for (int i = 0; i < msg.length; i++) {
            num += msg[i];
        }
        return (byte) (num & CHECK_KEY);
    }

    public byte[] getCpuId() {
        return cpuId;
    }

    public byte[] getMac() {
        return mac;
    }

    public byte[] getMsg() {
        return msg;
    }


    /**
     * Drops the 4-byte address prefix that addPrefixAddr puts in front and returns only the data;
     * a msg shorter than 4 bytes throws.
     */
    public byte[] getRealMsg() {
        return Arrays.copyOfRange(msg, 4, msg.length);
    }

    public byte[] getMsgId() {
        return msgId;
    }

    /**
     * 获取序列号
     *@return 序列号
     */
    public byte[] getSn() {
        return sn;
    }

    /**
     * 获取信息类型
     *@return 通信类型
     */
    public byte getType() {
        return type;
    }

    /**
     * 设置cpuid
     */
    public void setCpuId(byte[] cpuId) {
        // The setters don't recompute check, so toBytes writes the value computed at construction.
        this.cpuId = cpuId;
    }

    /**
     * 设置序列号
     */
    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public void setType(byte type) {
        this.type = type;
    }



    /**
     * 报文完整的字节数组
     *@return 指令完整的字节数组
     */
    public byte[] toBytes() {

        // Allocates 2 bytes of length, then length bytes of body, 1 check byte and 2 bytes of CR
        // LF. Example: an empty msg gives 2 + 51 + 1 + 2 = 56 bytes.
        ByteBuffer buf = ByteBuffer.allocate(2 + length + 1 + 2);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(this.length);
        buf.put(this.check);
        buf.put(this.reserve);
        buf.put(this.deviceType);
        buf.put(this.mac);
        buf.put(this.cpuId);
        buf.put(sn);
        buf.put(msgId);
        buf.put(this.type);
        buf.put(this.msg);
        buf.put(ENDOF_R);
        buf.put(ENDOF_N);
        return buf.array();
    }

    /**
     * Walks bytes as consecutive frames and returns the first one that parses and has the same
     * type and msgId as frame. A frame that fails validateBytes is skipped. A truncated or
     * negative length field ends the walk with null.
     */
    public static HeatingFrame splitBytes(HeatingFrame frame, byte[] bytes) {
        int offset = 0;
        while (offset < bytes.length) {
            if (bytes.length - offset < 2) {
                return null;
            }
            byte[] lenBytes = new byte[2];
            lenBytes[0] = bytes[offset++];
            lenBytes[1] = bytes[offset++];
            int msgLen = ByteUtil.bytesToShort(lenBytes);
            // The length excludes the check byte and CR LF, so msgLen + 3 bytes must remain; for
            // an empty msg that is 51 + 3 = 54.
            if (msgLen < 0 || msgLen + 3 > bytes.length - offset) {
                return null;
            }
            int endIndex = offset+msgLen+3;
            byte[] valid = Arrays.copyOfRange(bytes,offset,endIndex);
            HeatingFrame nowFrame = HeatingFrame.validateBytes(valid);
            if(nowFrame==null){
                try {
                    throw new Exception();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                offset = endIndex;
                continue;
            }
            if(nowFrame.getType()==frame.getType()){
                if(Arrays.equals(frame.getMsgId(),nowFrame.getMsgId())){
                    return nowFrame;
                }
            }
            offset = endIndex;
        }
        return null;
    }

    /**
     * Reads one reply whole: the bytes already available, then the rest of the frame that its length
     * field names (length field, check byte, body, CR LF), so a frame that comes in several TCP
     * segments is not cut short. A missing part is waited for at most 2 s, then the read throws
     * SocketTimeoutException.
     */
    public static byte[] readFrame(Socket socket, int available) throws IOException {
        socket.setSoTimeout(2000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] bytes = new byte[Math.max(available, 2)];
        in.readFully(bytes);
        int frameLength = 2 + ByteUtil.bytesToShort(bytes) + 3;
        if (frameLength > bytes.length) {
            int read = bytes.length;
            bytes = Arrays.copyOf(bytes, frameLength);
            in.readFully(bytes, read, frameLength - read);
        }
        return bytes;
    }

    /**
     * Parses what follows the length field: the check byte, the body and CR LF. Returns null if
     * the array is under 54 bytes, or if the low byte of the sum of bytes[1] through bytes[length
     * - 3] differs from bytes[0]. Otherwise the fields are read at fixed sizes, and msg takes
     * whatever lies between type and CR LF.
     */
    public static HeatingFrame validateBytes(byte[] bytes) {
        int offset = 0;
        if (bytes == null || bytes.length < BASE_DATA_LENGTH) {
            return null;
        }
        int calculate = 0;
        for (int i = 1; i < bytes.length - 2; i++) {
            calculate += bytes[i];
        }
        if ((byte) (calculate & CHECK_KEY) != bytes[offset]) {
            return null;
        }
        offset = 1;

        byte[] reserve = new byte[6];
        for (int i = 0; i < 6; i++) {
            reserve[i] = bytes[offset++];
        }
        byte deviceType = bytes[offset++];
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = bytes[offset++];
        }
        byte[] cpuId = new byte[12];
        for (int i = 0; i < 12; i++) {
            cpuId[i] = bytes[offset++];
        }
        byte[] sn = new byte[12];
        for (int i = 0; i < 12; i++) {
            sn[i] = bytes[offset++];
        }
        byte[] msgId = new byte[13];
        for (int i = 0; i < 13; i++) {
            msgId[i] = bytes[offset++];
        }
        byte type = bytes[offset++];
        byte[] msg = new byte[bytes.length - BASE_DATA_LENGTH];
        for (int i = 0; i < msg.length; i++) {
            msg[i] = bytes[offset++];
        }
        return new HeatingFrame(reserve,
                deviceType, mac, cpuId, sn, type, msg, msgId);
    }
}
