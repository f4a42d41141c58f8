/*
 * Exposes two script-callable commands that act on a ByteHandle passed as the first argument: one
 * loads a RawBytes value into it and the other resets it. The runtime reads the command names from
 * getMethods and then calls execute with a name and its arguments, while createInstance builds the
 * handle itself through HandleFactory. Bad arguments are reported by throwing LuaError with code
 * 100, but a missing handle in execute is only logged.
 */
package lua.bridge;

import com.konylabs.android.KonyApplication;
import com.konylabs.api.io.RawBytes;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;

public class BytesLibrary extends JSLibrary {

    private static final String constantA = CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966cbb), (char) (KeyProviderB.keyOne() ^ 0x3d043af2), (char) (KeyProviderA.keyOne() ^ 0x15966c66));
    private static final String constantB = CharDecoder.decodeA("", (char) (KeyProviderC.keyOne() ^ 0xed8cee04), (char) (KeyProviderB.keyOne() ^ 0x3d043ac7), (char) (KeyProviderA.keyOne() ^ 0x15966c61));
    private static final String constantC = CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966cf6), (char) (KeyProviderC.keyOne() ^ 0xed8cee27), (char) (KeyProviderB.keyOne() ^ 0x3d043ad9));

    /**
     * Holds two decoded names, which getMethods returns as this same array.
     */
    private String[] methodList = new String[]{

            CharDecoder.decodeB("", (char) (KeyProviderD.keyOne() ^ 0xcfc29d63), (char) (KeyProviderD.keyOne() ^ 0xcfc29de3)),
            CharDecoder.decodeB("", (char) (KeyProviderB.keyOne() ^ 0x3d043ab0), (char) (KeyProviderC.keyOne() ^ 0xed8cee0c))
    };

    public String[] getMethods() {

        return methodList;
    }

    public String getNameSpace() {

        // Returns null, so this library reports no namespace, whereas StreamLibrary returns a
        // decoded one.
        return null;
    }


    public Object[] execute(String cmd, Object[] params) {

        ByteHandle byteHandle = null;

        // A null or empty argument array leaves byteHandle null and leads to the logged early
        // return below. A first argument of any other type fails the cast with ClassCastException.
        if (params != null && params.length != 0) {

            byteHandle = (ByteHandle) params[0];
        }

        if (byteHandle == null) {
            // Logs at level 1 and returns null without throwing, so the script sees no error
            // beyond the log entry.
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1, CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966cca), (char) (KeyProviderD.keyOne() ^ 0xcfc29d4a), (char) (KeyProviderD.keyOne() ^ 0xcfc29de0)), CharDecoder.decodeB("", (char) (KeyProviderA.keyOne() ^ 0x15966ca5), (char) (KeyProviderB.keyOne() ^ 0x3d043adb)));
            return null;
        }

        // Decoded method names are compared by reference against the interned command
        String command = cmd.intern();

        if (command == CharDecoder.decodeB("", (char) (KeyProviderD.keyOne() ^ 0xcfc29dee), (char) (KeyProviderC.keyOne() ^ 0xed8cee0c))) {
            // Loading needs a second argument of type RawBytes. With only the handle, or with a
            // second value that is null or of another type, LuaError 100 is thrown and the handle
            // is left untouched.
            if (params.length > 1 && params[1] != null && params[1] instanceof RawBytes) {

                byteHandle.loadRaw((RawBytes) params[1]);

            } else {
                throw new LuaError(100, CharDecoder.decodeB("", (char) (KeyProviderA.keyOne() ^ 0x15966cfa), (char) (KeyProviderB.keyOne() ^ 0x3d043adb)), CharDecoder.decodeB("", (char) (KeyProviderC.keyOne() ^ 0xed8cee46),(char) (KeyProviderC.keyOne() ^ 0xed8cee07)));
            }

        } else if (command == CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966c77), (char) (KeyProviderA.keyOne() ^ 0x15966c76), (char) (KeyProviderA.keyOne() ^ 0x15966c60))) {
            // A name that matches neither branch falls through to return null without touching the
            // handle.
            byteHandle.reset();
        }

        return null;
    }

    public Object createInstance(Object[] params, long handle) {
        // The first argument goes to HandleFactory together with the native handle value. An
        // absent or empty array raises LuaError 100 instead.
        if (params != null && params.length != 0) {
            return HandleFactory.create(params[0], handle);
        } else {
            throw new LuaError(100, CharDecoder.decodeB("", (char) (KeyProviderC.keyOne() ^ 0xed8ceec8), (char) (KeyProviderB.keyOne() ^ 0x3d043ada)), CharDecoder.decodeB("", (char) (KeyProviderD.keyOne() ^ 0xcfc29dc6), (char) (KeyProviderA.keyOne() ^ 0x15966c63)));
        }
    }

}
