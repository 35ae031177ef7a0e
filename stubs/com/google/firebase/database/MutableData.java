// Stand-in for Firebase Realtime Database's MutableData.
package com.google.firebase.database;

/**
 * The data a transaction reads and changes.
 */
public class MutableData {

    Object mValue;

    MutableData(Object value) {
        mValue = value;
    }

    public Object getValue() {
        return Data.plain(mValue);
    }

    public <T> T getValue(Class<T> valueType) {
        return Data.convert(mValue, valueType);
    }

    public void setValue(Object value) {
        mValue = Data.normalize(value);
    }
}
