// Stand-in for Row of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

import java.util.Date;

/**
 * A row of a native table, which is not rebuilt.
 */
public interface Row {
    long getIndex();
    Table getTable();
    String getString(long columnIndex);
    boolean getBoolean(long columnIndex);
    Date getDate(long columnIndex);
    long getLink(long columnIndex);
    LinkView getLinkList(long columnIndex);
    boolean isNull(long columnIndex);
    boolean isNullLink(long columnIndex);
    void setString(long columnIndex, String value);
    void setBoolean(long columnIndex, boolean value);
    void setDate(long columnIndex, Date date);
    void setLink(long columnIndex, long value);
    void setNull(long columnIndex);
    void nullifyLink(long columnIndex);
}
