// Example host: does the app runtime's part for both libraries, then sends each file's bytes to an address.
import com.konylabs.api.io.RawBytes;
import lua.bridge.BytesLibrary;
import lua.bridge.StreamLibrary;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class Host {

    // Usage: java -cp target/classes Host host:port file...
    public static void main(String[] args) throws Exception {

        // Method names are taken by position from getMethods. The test treats the byte library's
        // first two as load and reset and the stream library's three as connect, send and
        // disconnect.
        BytesLibrary bytes = new BytesLibrary();
        StreamLibrary stream = new StreamLibrary();
        String[] byteMethods = bytes.getMethods();
        String[] streamMethods = stream.getMethods();
        System.out.println("bytes: " + Arrays.toString(byteMethods) + " namespace " + bytes.getNameSpace());
        System.out.println("stream: " + Arrays.toString(streamMethods) + " namespace " + stream.getNameSpace());

        // The first instance, made from a number, is the byte buffer reused for every file; the
        // second, made from args[0] as host:port, is the channel that is connected next.
        Object byteHandle = bytes.createInstance(new Object[]{0}, 1);
        Object channel = bytes.createInstance(new Object[]{args[0]}, 2);
        stream.execute(streamMethods[0], new Object[]{channel});
        // Starts at 1 because args[0] is the address. Each file replaces the buffer's contents
        // before it is sent.
        for (int i = 1; i < args.length; i++) {
            bytes.execute(byteMethods[0], new Object[]{byteHandle, new RawBytes(Files.readAllBytes(Paths.get(args[i])))});
            stream.execute(streamMethods[1], new Object[]{channel, byteHandle});
        }
        bytes.execute(byteMethods[1], new Object[]{byteHandle});
        stream.execute(streamMethods[2], new Object[]{channel});
    }
}
