// Stand-in for Firebase Realtime Database's DataSnapshot.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data at a location (or the part a query shows) at one moment. Children come in query order.
 */
public class DataSnapshot {

    private final DatabaseReference mRef;
    private final Object mNode;

    DataSnapshot(DatabaseReference ref, Object node) {
        mRef = ref;
        mNode = node;
    }

    /** The data as maps, lists (for children keyed 0, 1, ...), Long, Double, Boolean or String. */
    public Object getValue() {
        return Data.plain(mNode);
    }

    /** The data mapped onto the given class: its bean properties and fields, nested types too. */
    public <T> T getValue(Class<T> valueType) {
        return Data.convert(mNode, valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : Data.children(mNode).entrySet()) {
            children.add(new DataSnapshot(mRef.child(child.getKey()), child.getValue()));
        }
        return children;
    }

    public long getChildrenCount() {
        return Data.children(mNode).size();
    }

    public String getKey() {
        return mRef.getKey();
    }

    public DatabaseReference getRef() {
        return mRef;
    }
}
