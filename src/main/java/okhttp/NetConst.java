/*
 * Holds the WebSocket endpoint of the heating server.
 */
package okhttp;

/**
 * Server addresses.
 */
public class NetConst {
    public static final String SOCKET_URL = "ws://heating-server.example:45281/websocket";
}
