// Stand-in for LinkView of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

/**
 * A native list of links, which is not rebuilt.
 */
public class LinkView {

    /**
     * Each method throws, where Realm's changes or closes the native list.
     */
    public void add(long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClose(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }
}
