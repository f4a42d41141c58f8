// Stand-in for the missing string decoder: it decodes nothing and gives each key an opaque name.
package lua.bridge;

class CharDecoder {

    static String decodeA(String prefix, char a, char b, char c) {

        return (prefix + (a + b + c) % 17).intern();
    }

    static String decodeB(String prefix, char a, char b) {

        return (prefix + (a + b) % 17).intern();
    }
}
