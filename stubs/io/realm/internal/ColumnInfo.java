// Stand-in for ColumnInfo of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

import java.util.Map;

/**
 * Column indices of a native table, which is not rebuilt.
 */
public abstract class ColumnInfo {

    public abstract void copyColumnInfoFrom(ColumnInfo other);

    @Override
    public ColumnInfo clone() {
        // Throws, unlike Realm, whose clone copies the column indices.
        throw new UnsupportedOperationException();
    }

    public Map<String, Long> getIndicesMap() {
        throw new UnsupportedOperationException();
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        throw new UnsupportedOperationException();
    }

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException();
    }
}
