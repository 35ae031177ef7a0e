// Stand-in for Table of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * A native table, which is not rebuilt.
 */
public class Table {

    /**
     * Every method here throws UnsupportedOperationException and ignores its arguments, unlike
     * Realm's Table, which reads and changes a native table through these calls; only NO_MATCH
     * holds a value.
     */
    public static final long NO_MATCH = -1;

    public String getName() {
        throw new UnsupportedOperationException();
    }

    public long getNativeTablePointer() {
        throw new UnsupportedOperationException();
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw new UnsupportedOperationException();
    }

    public long addColumnLink(RealmFieldType type, String name, Table table) {
        throw new UnsupportedOperationException();
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException();
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException();
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException();
    }

    public void addSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException();
    }

    public void setPrimaryKey(String columnName) {
        throw new UnsupportedOperationException();
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw new UnsupportedOperationException();
    }

    public UncheckedRow getUncheckedRow(long index) {
        throw new UnsupportedOperationException();
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public long findFirstString(long columnIndex, String value) {
        throw new UnsupportedOperationException();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    /**
     * In Realm this throws RealmPrimaryKeyConstraintException naming the repeated key; here the
     * value is ignored and UnsupportedOperationException is thrown instead.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException();
    }
}
