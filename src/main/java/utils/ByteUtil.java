/*
 * Converts between byte arrays and the text and number forms the device protocol uses: spaced hex
 * dumps for logs, little-endian short and int values, MAC addresses as colon text and back, and a
 * six-byte value cut from an MD5 digest of a MAC and a message id. All methods are static and keep
 * no state.
 */
package utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 字节工具类。The device protocol is little-endian throughout (HeatingFrame.toBytes,
 * NetworkConfig.toBytes), so the conversions here read and write little-endian.
 */

public class ByteUtil {

    /**
     * 字节数组转十六进制字符串，如 "0A FF 12"
     */
    public static String showInfo(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            // & 0xFF turns a signed byte such as -1 into 255, so %02X prints "FF" and not a
            // sign-extended value.
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 2字节（小端）转short
     */
    public static short bytesToShort(byte[] bytes) {
        // Only the first two bytes are read; an array shorter than two makes wrap throw
        // IndexOutOfBoundsException. Bytes {0x34, 0x12} give 0x1234.
        return ByteBuffer.wrap(bytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /**
     * 4字节（小端）转int
     */
    public static int bytesToInt(byte[] bytes) {
        // Same as bytesToShort with four bytes: {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
        return ByteBuffer.wrap(bytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * short转2字节（小端）
     */
    public static byte[] shortToBytes(short value) {
        // Lowest byte first, so 0x1234 becomes {0x34, 0x12}, the inverse of bytesToShort.
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    /**
     * mac字节转字符串，如 "AA:BB:CC:DD:EE:FF"
     */
    public static String bytesToMacStr(byte[] mac) {
        if (mac == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02X", mac[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * mac字符串转6字节。Separators (":" or "-") are skipped, so "AA:BB:CC:DD:EE:FF",
     * "aa-bb-cc-dd-ee-ff" and "AABBCCDDEEFF" give the same bytes; missing digits stay 0.
     */
    public static byte[] macStrToBytes(String mac) {
        byte[] bytes = new byte[6];
        String hex = mac == null ? "" : mac.replaceAll("[^0-9A-Fa-f]", "");
        // Stops after six bytes or when fewer than two hex digits remain, so a trailing odd digit
        // is ignored: "AABBC" fills bytes 0 and 1 only.
        for (int i = 0; i < bytes.length && i * 2 + 2 <= hex.length(); i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 计算保留字节：MD5(mac + msgId) 的前6个字节
     */
    public static byte[] calculateMD5(byte[] mac, byte[] msgId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if (mac != null) {
                digest.update(mac);
            }
            if (msgId != null) {
                digest.update(msgId);
            }
            // The mac is fed before msgId, so the digest is that of their concatenation, with a
            // null input simply left out; only the first 6 of the 16 digest bytes are kept.
            return Arrays.copyOf(digest.digest(), 6);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 写入count个值为0的short
     */
    public static void bufferPutShortDefault(ByteBuffer buffer, int count) {
        // Each short moves the buffer position on by two, so the buffer needs 2 * count bytes left
        // or putShort throws BufferOverflowException.
        for (int i = 0; i < count; i++) {
            buffer.putShort((short) 0);
        }
    }
}
