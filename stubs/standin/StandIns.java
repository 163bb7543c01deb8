/*
 * Starts the stand-ins that replace the app's servers: standin.CloudServer (the heating cloud's HTTP
 * API, H5 pages and push WebSocket) and standin.ControllerServer (a controller's TCP service on port
 * 5000). Used by the tests and the README's start; main keeps them running.
 */
package standin;

import java.util.concurrent.CountDownLatch;

public class StandIns {

    public static synchronized void startAll() {
        CloudServer.start();
        ControllerServer.start();
    }

    public static void main(String[] args) throws InterruptedException {
        startAll();
        new CountDownLatch(1).await();
    }
}
