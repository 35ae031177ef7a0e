// Stand-in for BaseRealm of Realm Java 2.x, which is not served. Its members get, threadId and
// schema are the ones the generated MatchRealmProxy uses.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * The part of a Realm that generated proxies reach. Nothing in this stand-in creates proxies, so
 * the row-level members are not backed.
 */
public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    /** Id of the thread that opened this instance. */
    long threadId;
    /** Schema of the native tables; there is none in memory. */
    RealmSchema schema;
    boolean mClosed;

    public boolean isClosed() {
        return mClosed;
    }

    public String getPath() {
        throw new UnsupportedOperationException("This Realm is kept in memory, not in a file");
    }

    /**
     * Only closing is checked; Realm also throws IllegalStateException when used from a thread
     * that did not open it.
     */
    void checkIfValid() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native tables are not rebuilt");
    }

    static final class RealmObjectContext {

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            throw new UnsupportedOperationException();
        }

        public BaseRealm getRealm() {
            throw new UnsupportedOperationException();
        }

        public Row getRow() {
            throw new UnsupportedOperationException();
        }

        public ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException();
        }

        public boolean getAcceptDefaultValue() {
            throw new UnsupportedOperationException();
        }

        public List<String> getExcludeFields() {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }
    }
}
