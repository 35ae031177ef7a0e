// Stand-in for RealmSchema of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The schema of the native tables, which are not rebuilt.
 */
public class RealmSchema {

    public boolean contains(String className) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException();
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }
}
