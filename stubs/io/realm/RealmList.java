// Stand-in for RealmList of Realm Java 2.x, which is not served.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a Realm model, held in memory like any list.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    private final List<E> mItems = new ArrayList<>();

    public RealmList() {
    }

    /**
     * Used by generated proxies for a list backed by a native LinkView, which is not rebuilt.
     */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException("Realm's native tables are not rebuilt");
    }

    /**
     * No list here is backed by a native LinkView.
     */
    public boolean isManaged() {
        return false;
    }

    @Override
    public E get(int location) {
        return mItems.get(location);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public void add(int location, E object) {
        mItems.add(location, object);
    }

    @Override
    public E set(int location, E object) {
        return mItems.set(location, object);
    }

    @Override
    public E remove(int location) {
        return mItems.remove(location);
    }
}
