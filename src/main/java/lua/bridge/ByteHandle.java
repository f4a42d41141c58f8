/*
 * Holds the payload the channel sends next; it starts empty and reset empties it again, so a send
 * then writes nothing.
 */
package lua.bridge;

import com.konylabs.api.io.RawBytes;

class ByteHandle {

    private byte[] bytes = new byte[0];

    void loadRaw(RawBytes raw) {

        bytes = raw.getBytes();
    }

    void reset() {

        bytes = new byte[0];
    }

    byte[] getBytes() {

        return bytes;
    }
}
