// Stand-in for SharedRealm of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

/**
 * The native Realm file, which is not rebuilt.
 */
public final class SharedRealm {

    public String getPath() {
        throw new UnsupportedOperationException();
    }

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException();
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException();
    }
}
