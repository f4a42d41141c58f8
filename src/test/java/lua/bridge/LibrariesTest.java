/*
 * Drives both libraries against a loopback server on a free port. Each test gets a fresh byte
 * handle and a channel connected in setup. received() disconnects first so the server's read loop
 * reaches end of stream, then it accepts the waiting connection and collects what was sent.
 */
package lua.bridge;

import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.LuaError;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.*;

public class LibrariesTest {

    private final BytesLibrary bytes = new BytesLibrary();
    private final StreamLibrary stream = new StreamLibrary();
    private final String load = bytes.getMethods()[0];
    private final String reset = bytes.getMethods()[1];
    private final String connect = stream.getMethods()[0];
    private final String send = stream.getMethods()[1];
    private final String disconnect = stream.getMethods()[2];
    private ServerSocket server;
    private Object byteHandle;
    private Object channel;

    @Before
    public void connect() throws IOException {

        // Port 0 picks a free port, and backlog 1 holds the single client connection until
        // received() accepts it.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        byteHandle = bytes.createInstance(new Object[]{0}, 1);
        channel = bytes.createInstance(new Object[]{"127.0.0.1:" + server.getLocalPort()}, 2);
        stream.execute(connect, new Object[]{channel});
    }

    @After
    public void close() throws IOException {

        server.close();
    }

    private void loadAndSend(String payload) {

        bytes.execute(load, new Object[]{byteHandle, new RawBytes(payload.getBytes())});
        stream.execute(send, new Object[]{channel, byteHandle});
    }

    private String received() throws IOException {

        stream.execute(disconnect, new Object[]{channel});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Accepting after the client has closed still works because the connection waits in the
        // backlog; the read loop ends at -1 only because of that close.
        try (Socket peer = server.accept(); InputStream in = peer.getInputStream()) {
            for (int b = in.read(); b != -1; b = in.read()) {
                out.write(b);
            }
        }
        return out.toString();
    }

    /**
     * Returns the code of the LuaError the call throws. Any other exception propagates, and a call
     * that throws nothing fails with an AssertionError.
     */
    private static int code(Runnable call) {

        try {
            call.run();
        } catch (LuaError e) {
            return e.getCode();
        }
        throw new AssertionError("no LuaError");
    }

    @Test
    public void sendsEachLoadedPayload() throws IOException {

        loadAndSend("first ");
        loadAndSend("second");
        // Both payloads arrive in load order on the one connection, joined with no separator.
        assertEquals("first second", received());
    }

    @Test
    public void resetLeavesNothingToSend() throws IOException {

        bytes.execute(load, new Object[]{byteHandle, new RawBytes("gone".getBytes())});
        bytes.execute(reset, new Object[]{byteHandle});
        stream.execute(send, new Object[]{channel, byteHandle});
        assertEquals("", received());
    }

    @Test
    public void badCallsFail() {

        // An empty param array, a payload that is not RawBytes, an argument that is not a handle
        // and an unlisted method name each give the asserted code. A null handle with no payload
        // returns null instead of throwing.
        assertEquals(100, code(() -> bytes.createInstance(new Object[0], 3)));
        assertEquals(100, code(() -> bytes.execute(load, new Object[]{byteHandle, "not raw"})));
        assertEquals(101, code(() -> stream.execute(send, new Object[]{channel, "not a handle"})));
        assertEquals(108, code(() -> stream.execute("unlisted", new Object[]{channel})));
        assertNull(bytes.execute(load, new Object[]{null}));
    }
}
