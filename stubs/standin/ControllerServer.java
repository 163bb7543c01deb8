/*
 * Stand-in for a floor-heating controller on the network: it replaces the controller's own TCP service
 * on port 5000 (reached by the app's LAN scan and over the controller's hotspot). It parses the app's
 * HeatingFrame requests (little-endian: u16 length, check, reserve[6], deviceType, mac[6], cpuId[12],
 * sn[12], msgId[13], type, payload, CR LF) and answers, echoing type and message id:
 * 0x83 read with point 20/10 (search: its name in GBK, NUL-padded to the 20 bytes read), 0x83 read with point 30/44 (the 88-byte
 * network configuration: Wi-Fi name and password in GBK and a version), 0x90 write with point 30/34
 * (the 68-byte configuration: keeps the new Wi-Fi name and password, replies 0x01) and 0x14 (close
 * hotspot, replies 0x01); anything else gets 0xFF.
 * Its serial number, MAC and name are those of the cloud seed's controller that the seed's "controller"
 * entry names (sn, wifiName, wifiPwd, version), so the cloud stand-in can bind it.
 * Bind address: system property standin.controller.host (default 127.0.0.1). What a controller may also
 * do is set on the running stand-in: hold other texts (set), answer every frame with 0xFF (refusing)
 * and send each reply in two TCP segments (segmented).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public class ControllerServer {
    public static final int PORT = 5000;
    private static final Charset GBK = Charset.forName("GBK");
    private static final byte[] FAIL = {(byte) 0xFF}, DONE = {0x01};
    private static ControllerServer running;

    private final byte[] mac = new byte[6], sn;
    private byte[] name;
    /** Answers every frame with the failure marker 0xFF, as a controller that refuses the app. */
    public volatile boolean refusing;
    /** Sends each reply in two TCP segments, 200 ms apart, as a slow link can. */
    public volatile boolean segmented;
    private final int version;
    private final ServerSocket server;
    private final Thread accept;
    private String wifiName, wifiPwd;
    private short networkType = 1, dhcp = 1;

    public static synchronized ControllerServer start() {
        if (running == null) {
            running = new ControllerServer(CloudServer.seed());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.close();
                // The socket lets go of its port only once the accepting thread has left accept().
                running.accept.join(2000);
            } catch (IOException | InterruptedException ignored) {
            }
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    ControllerServer(JsonObject seed) {
        JsonObject own = seed.getAsJsonObject("controller");
        JsonObject known = null;
        for (JsonElement c : seed.getAsJsonArray("controllers")) {
            if (c.getAsJsonObject().get("sn").getAsString().equals(own.get("sn").getAsString())) {
                known = c.getAsJsonObject();
            }
        }
        if (known == null) {
            throw new IllegalStateException("the seed's controller " + own.get("sn") + " is not among its controllers");
        }
        sn = Arrays.copyOf(known.get("sn").getAsString().getBytes(GBK), 12);
        String hex = known.get("mac").getAsString().replaceAll("[^0-9A-Fa-f]", "");
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        name = padded(known.get("name").getAsString(), 20);
        wifiName = own.get("wifiName").getAsString();
        wifiPwd = own.get("wifiPwd").getAsString();
        int v = 0;
        for (String part : own.get("version").getAsString().split("\\.")) {
            v = v * 100 + Integer.parseInt(part);
        }
        version = v;
        String host = System.getProperty("standin.controller.host", "127.0.0.1");
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(host), PORT));
        } catch (IOException e) {
            throw new IllegalStateException("controller stand-in cannot listen on " + host + ":" + PORT, e);
        }
        accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread serve = new Thread(() -> serve(client), "controller-standin-client");
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "controller-standin");
        accept.setDaemon(true);
        accept.start();
        System.out.println("[controller] listening on " + host + ":" + PORT + " as " + new String(sn, GBK));
    }

    /** Answers each frame of one connection until the app closes it. */
    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            for (int low; (low = in.read()) >= 0; ) {
                int length = low | in.readUnsignedByte() << 8;
                if (length < 51 || length > 4096) {
                    return;
                }
                byte[] frame = new byte[length + 3];
                in.readFully(frame);
                byte[] reply = answer(frame, length);
                if (reply != null && segmented) {
                    out.write(reply, 0, reply.length / 2);
                    out.flush();
                    Thread.sleep(200);
                    out.write(reply, reply.length / 2, reply.length - reply.length / 2);
                    out.flush();
                } else if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // the app went away
        }
    }

    /** Makes the controller hold these texts, as its own settings would (GBK, each cut to its field). */
    public synchronized void set(String name, String wifiName, String wifiPwd) {
        this.name = padded(name, 20);
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
    }

    /** frame: check byte, the length body bytes, CR LF. Returns the reply frame, or null for a bad check. */
    private synchronized byte[] answer(byte[] frame, int length) {
        int sum = 0;
        for (int i = 1; i <= length; i++) {
            sum += frame[i];
        }
        if ((byte) sum != frame[0]) {
            System.out.println("[controller] dropped a frame with a wrong check byte");
            return null;
        }
        byte[] msgId = Arrays.copyOfRange(frame, 38, 51);
        byte type = frame[51];
        byte[] msg = Arrays.copyOfRange(frame, 52, length + 1);
        ByteBuffer in = ByteBuffer.wrap(msg).order(ByteOrder.LITTLE_ENDIAN);
        int point = msg.length >= 4 ? in.getShort(0) : -1, words = msg.length >= 4 ? in.getShort(2) : -1;
        byte[] header = Arrays.copyOf(msg, Math.min(4, msg.length));
        byte[] payload = FAIL;
        if (refusing) {
            System.out.println("[controller] refused a frame");
        } else if (type == (byte) 0x83 && point == 20 && words == 10) {
            payload = concat(header, name);
        } else if (type == (byte) 0x83 && point == 30 && words == 44) {
            payload = concat(header, config());
        } else if (type == (byte) 0x90 && point == 30 && words == 34 && msg.length == 4 + 68) {
            networkType = in.getShort(4);
            dhcp = in.getShort(6);
            wifiName = text(msg, 4 + 20, 32);
            wifiPwd = text(msg, 4 + 52, 16);
            System.out.println("[controller] Wi-Fi set to \"" + wifiName + "\" / \"" + wifiPwd + "\"");
            payload = DONE;
        } else if (type == 0x14) {
            System.out.println("[controller] hotspot closed");
            payload = DONE;
        }
        return frame(type, msgId, payload);
    }

    /** The 88-byte network configuration that NetworkConfig.validateBytes reads. */
    private byte[] config() {
        ByteBuffer b = ByteBuffer.allocate(88).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(networkType).putShort(dhcp);
        b.position(20);
        b.put(padded(wifiName, 32)).put(padded(wifiPwd, 16));
        b.position(84);
        b.putInt(version);
        return b.array();
    }

    private byte[] frame(byte type, byte[] msgId, byte[] payload) {
        ByteBuffer b = ByteBuffer.allocate(2 + 1 + 51 + payload.length + 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) (51 + payload.length)).put((byte) 0).put(reserve(msgId)).put((byte) 0x10).put(mac)
                .put(new byte[12]).put(sn).put(msgId).put(type).put(payload).put((byte) 0x0D).put((byte) 0x0A);
        byte[] bytes = b.array();
        int sum = 0;
        for (int i = 3; i < bytes.length - 2; i++) {
            sum += bytes[i];
        }
        bytes[2] = (byte) sum;
        return bytes;
    }

    /** The first 6 bytes of MD5(mac, msgId). */
    private byte[] reserve(byte[] msgId) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(mac);
            return Arrays.copyOf(md5.digest(msgId), 6);
        } catch (Exception e) {
            return new byte[6];
        }
    }

    /** GBK text NUL-padded to size; text that fills the field has no NUL. */
    private static byte[] padded(String text, int size) {
        return Arrays.copyOf(text.getBytes(GBK), size);
    }

    /** GBK text of a NUL-terminated field. */
    private static String text(byte[] bytes, int from, int size) {
        int end = from;
        while (end < from + size && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, from, end - from, GBK);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
