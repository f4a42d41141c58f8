// Stand-in for the app runtime's raw byte buffer, which no registry serves.
package com.konylabs.api.io;

public class RawBytes {

    private final byte[] bytes;

    public RawBytes(byte[] bytes) {

        this.bytes = bytes;
    }

    public byte[] getBytes() {

        return bytes;
    }
}
