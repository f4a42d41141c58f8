// Stand-in for the missing string decoder's key: with CharDecoder it gives each key an opaque name.
package lua.bridge;

class KeyProviderA {

    static int keyOne() {

        return 0x15966c01;
    }
}
