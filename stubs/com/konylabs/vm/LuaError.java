// Stand-in for the app runtime's script error, which no registry serves.
package com.konylabs.vm;

public class LuaError extends RuntimeException {

    private final int code;

    public LuaError(int code, String name, String message) {

        super(name + ": " + message);
        this.code = code;
    }

    public LuaError(String message, int code) {

        super(message);
        this.code = code;
    }

    public int getCode() {

        return code;
    }
}
