// Stand-in for RealmResults of Realm Java 2.x, which is not served.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The live, read-only results of a query: evaluated again after each commit, when the change
 * listeners are told.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> mQuery;
    private final String mSortField;
    private final Sort mSortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> mListeners = new ArrayList<>();
    private List<E> mObjects;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        mQuery = query;
        mSortField = sortField;
        mSortOrder = sortOrder;
        mObjects = query.find(sortField, sortOrder);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        mListeners.add(listener);
    }

    @Override
    public E get(int location) {
        return mObjects.get(location);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    void refresh() {
        mObjects = mQuery.find(mSortField, mSortOrder);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(mListeners)) {
            listener.onChange(this);
        }
    }
}
