/*
 * Dispatches three script commands onto a ChannelHandle passed as the first argument: one hands a
 * ByteHandle from the second argument to send, and the other two call connect or disconnect. The
 * runtime gets the command names from getMethods and the decoded namespace from getNameSpace. Any
 * other name, or a send request without a ByteHandle, ends in a LuaError.
 */
package lua.bridge;

import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;

public class StreamLibrary extends JSLibrary {

    private String instanceConstantA = CharDecoder.decodeB("", (char) (KeyProviderD.keyOne() ^ 0xcfc29dba), (char) (KeyProviderD.keyOne() ^ 0xcfc29de5));
    private static final String staticConstantA = CharDecoder.decodeB("", (char) (KeyProviderC.keyOne() ^ 0xed8cee9e), (char) (KeyProviderB.keyOne() ^ 0x3d043adb));
    private static final String staticConstantB = CharDecoder.decodeA("", (char) (KeyProviderC.keyOne() ^ 0xed8cee33), (char) (KeyProviderD.keyOne() ^ 0xcfc29d61), (char) (KeyProviderC.keyOne() ^ 0xed8cee0d));
    private static final String staticConstantC = CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966c59), (char) (KeyProviderA.keyOne() ^ 0x15966cf7), (char) (KeyProviderD.keyOne() ^ 0xcfc29de4));

    /**
     * Holds three decoded names, which getMethods returns as this same array.
     */
    private String[] methodList = new String[]{

            CharDecoder.decodeA("", (char) (KeyProviderC.keyOne() ^ 0xed8ceedc), (char) (KeyProviderA.keyOne() ^ 0x15966cf9), (char) (KeyProviderB.keyOne() ^ 0x3d043ad9)),
            CharDecoder.decodeA("", (char) (KeyProviderC.keyOne() ^ 0xed8cee4c), (char) (KeyProviderB.keyOne() ^ 0x3d043a26), (char) (KeyProviderA.keyOne() ^ 0x15966c63)),
            CharDecoder.decodeA("", (char) (KeyProviderA.keyOne() ^ 0x15966c6b), (char) (KeyProviderB.keyOne() ^ 0x3d043ad4), (char) (KeyProviderD.keyOne() ^ 0xcfc29de7))
    };

    /**
     * params must be non-null and hold a ChannelHandle at index 0. Unlike BytesLibrary, there is
     * no null check here, so a missing array or a wrong first type fails with a Java exception
     * rather than a LuaError.
     */
    public Object[] execute(String cmd, Object[] params) {

        // Decoded method names are compared by reference against the interned command
        String command = cmd.intern();

        if (command == CharDecoder.decodeB("", (char) (KeyProviderB.keyOne() ^ 0x3d043acb), (char) (KeyProviderC.keyOne() ^ 0xed8cee0e))) {
            // A null second argument fails the instanceof test, so only a real ByteHandle reaches
            // send. Otherwise LuaError code 101 is thrown.
            if (params.length > 1 && params[1] instanceof ByteHandle) {
                ((ChannelHandle) params[0]).send((ByteHandle) params[1]);

            } else {
                throw new LuaError(101, CharDecoder.decodeB("", (char) (KeyProviderA.keyOne() ^ 0x15966c17), (char) (KeyProviderC.keyOne() ^ 0xed8cee09)), CharDecoder.decodeA("", (char) (KeyProviderD.keyOne() ^ 0xcfc29d90), (char) (KeyProviderC.keyOne() ^ 0xed8ceef3),(char) (KeyProviderD.keyOne() ^ 0xcfc29de2)));
            }

        } else if (command == CharDecoder.decodeB("", (char) (KeyProviderB.keyOne() ^ 0x3d043ace), (char) (KeyProviderC.keyOne() ^ 0xed8cee08))) {
            ((ChannelHandle) params[0]).connect();

        } else {
            // Reaching this else means neither of the first two names matched. Anything other than
            // the third name throws, so disconnect never runs for an unknown command.
            if (command != CharDecoder.decodeB("", (char) (KeyProviderD.keyOne() ^ 0xcfc29d75), (char) (KeyProviderC.keyOne() ^ 0xed8cee08))) {
                // This constructor takes a single message with code 108 after it, unlike the
                // code-first LuaError call above.
                throw new LuaError(CharDecoder.decodeA("", (char) (KeyProviderB.keyOne() ^ 0x3d043a12), (char) (KeyProviderD.keyOne() ^ 0xcfc29d0e), (char) (KeyProviderB.keyOne() ^ 0x3d043adf)), 108);
            }
            ((ChannelHandle) params[0]).disconnect();
        }

        return null;
    }

    public String[] getMethods() {

        return methodList;
    }

    public String getNameSpace() {

        // Returns a decoded namespace string, where BytesLibrary returns null.
        return CharDecoder.decodeA("", (char) (KeyProviderC.keyOne() ^ 0xed8cee82), (char) (KeyProviderB.keyOne() ^ 0x3d043a3f), (char) (KeyProviderD.keyOne() ^ 0xcfc29de1));
    }
}
