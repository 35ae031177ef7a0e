// Stand-in for Firebase Realtime Database's Query.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A view of the children at a location: ordered by key, by a child's value or by their own value
 * (ties by key), optionally filtered to one value and limited to the first or last few.
 */
public class Query {

    final FirebaseDatabase mDatabase;
    final String mPath;
    /** The child path whose value orders the children ("" for their own value); null for keys. */
    private String mIndex;
    private boolean mHasEqualTo;
    private String mEqualTo;
    private int mLimit;
    private boolean mLimitToLast;

    Query(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    private Query copy() {
        Query query = new Query(mDatabase, mPath);
        query.mIndex = mIndex;
        query.mHasEqualTo = mHasEqualTo;
        query.mEqualTo = mEqualTo;
        query.mLimit = mLimit;
        query.mLimitToLast = mLimitToLast;
        return query;
    }

    /**
     * A second orderBy call replaces the first in this stub, unlike Firebase, which throws.
     */
    public Query orderByChild(String path) {
        Query query = copy();
        query.mIndex = path;
        return query;
    }

    public Query orderByValue() {
        return orderByChild("");
    }

    /** Keeps the children whose ordering value is the given string (no value at all for null). */
    public Query equalTo(String value) {
        Query query = copy();
        query.mHasEqualTo = true;
        query.mEqualTo = value;
        return query;
    }

    /**
     * A limit of 0 or less means no limit in this stub; Firebase throws IllegalArgumentException
     * for it, and for a second limit, which replaces the first here.
     */
    public Query limitToFirst(int limit) {
        Query query = copy();
        query.mLimit = limit;
        query.mLimitToLast = false;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.mLimit = limit;
        query.mLimitToLast = true;
        return query;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        mDatabase.addListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        mDatabase.addListener(this, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        mDatabase.removeListener(this, listener);
    }

    /** Does nothing: the whole database is in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(mDatabase, mPath);
    }

    boolean isDefault() {
        return mIndex == null && !mHasEqualTo && mLimit == 0;
    }

    /** Whether a listener added through the other query is removed through this one. */
    boolean covers(Query other) {
        return mPath.equals(other.mPath) && (isDefault() || (equal(mIndex, other.mIndex)
                && mHasEqualTo == other.mHasEqualTo && equal(mEqualTo, other.mEqualTo)
                && mLimit == other.mLimit && mLimitToLast == other.mLimitToLast));
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * What this query shows of the node at its location: the node itself for a plain location,
     * else the matching children in query order (null when there are none).
     */
    Object select(Object node) {
        if (isDefault()) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : Data.children(node).entrySet()) {
            if (!mHasEqualTo || Data.compare(indexValue(child), mEqualTo) == 0) {
                children.add(child);
            }
        }
        if (mIndex != null) {
            // The sort is stable, so children with equal values stay in key order.
            Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    return Data.compare(indexValue(a), indexValue(b));
                }
            });
        }
        if (mLimit > 0 && children.size() > mLimit) {
            children = mLimitToLast ? children.subList(children.size() - mLimit, children.size())
                    : children.subList(0, mLimit);
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            selected.put(child.getKey(), child.getValue());
        }
        return selected.isEmpty() ? null : selected;
    }

    private Object indexValue(Map.Entry<String, Object> child) {
        return mIndex == null ? child.getKey() : Data.child(child.getValue(), mIndex);
    }
}
