package lua.bridge;

class HandleFactory {

    // A "host:port" address gives a channel handle; any other param an empty byte handle
    static Object create(Object param, long handle) {

        if (param instanceof String) {
            return new ChannelHandle((String) param);
        }
        return new ByteHandle();
    }
}
