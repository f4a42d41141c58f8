// Stand-in for the missing string decoder's key: with CharDecoder it gives each key an opaque name.
package lua.bridge;

class KeyProviderC {

    static int keyOne() {

        return 0xed8cee86;
    }
}
