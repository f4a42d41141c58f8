// Stand-in for the app runtime's library base class, which no registry serves.
package com.konylabs.libintf;

public abstract class JSLibrary {

    public abstract Object[] execute(String cmd, Object[] params);

    public abstract String[] getMethods();

    public abstract String getNameSpace();

    public Object createInstance(Object[] params, long handle) {

        return null;
    }
}
