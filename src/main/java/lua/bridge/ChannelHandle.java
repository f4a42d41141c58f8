/*
 * Wraps one TCP socket to a host:port address. connect must run before send or disconnect, since
 * the socket stays null until then. Each I/O failure is rethrown as an UncheckedIOException.
 */
package lua.bridge;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;

class ChannelHandle {

    private final String address;
    private Socket socket;

    ChannelHandle(String address) {

        this.address = address;
    }

    void connect() {

        // Splitting at the last colon lets the host part hold colons. An address with no colon
        // makes substring throw, and a port that is not a number throws NumberFormatException.
        int colon = address.lastIndexOf(':');
        try {
            socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void send(ByteHandle byteHandle) {

        try {
            socket.getOutputStream().write(byteHandle.getBytes());
            // Flushing after each write pushes every payload out as soon as it is sent.
            socket.getOutputStream().flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void disconnect() {

        try {
            socket.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
