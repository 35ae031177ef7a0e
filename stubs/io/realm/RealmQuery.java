// Stand-in for RealmQuery of Realm Java 2.x, which is not served.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions on the fields of one model class, read by name. Conditions hold together unless
 * or() stands between them, so "a or b and c" matches a, or b and c together.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm mRealm;
    private final Class<E> mClass;
    // Groups of field name and value pairs; an object matches when all pairs of one group do.
    private final List<List<Object[]>> mGroups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mGroups.add(new ArrayList<Object[]>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // An unknown field name fails only once an object is read, so an empty store never reports
        // it; Realm throws at once.
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> or() {
        mGroups.add(new ArrayList<Object[]>());
        return this;
    }

    public E findFirst() {
        mRealm.checkIfValid();
        List<E> found = find(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The results are found at once and stay live.
     */
    public RealmResults<E> findAllAsync() {
        return findAllSortedAsync(null, null);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        // Works on any thread here; Realm throws IllegalStateException for async queries on a
        // thread without a Looper.
        mRealm.checkIfValid();
        RealmResults<E> results = new RealmResults<>(this, fieldName, sortOrder);
        mRealm.addLiveResults(results);
        return results;
    }

    /**
     * The stored objects that match, in store order or sorted by sortField (nulls first when
     * ascending).
     */
    List<E> find(final String sortField, final Sort sortOrder) {
        List<E> found = new ArrayList<>();
        for (E object : Realm.storedObjects(mClass)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        if (sortField != null) {
            Collections.sort(found, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E first, E second) {
                    Comparable<Object> a = (Comparable<Object>) Realm.readField(first, sortField);
                    Comparable<Object> b = (Comparable<Object>) Realm.readField(second, sortField);
                    int order = a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareTo(b);
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return found;
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        mGroups.get(mGroups.size() - 1).add(new Object[]{fieldName, value});
        return this;
    }

    private boolean matches(E object) {
        for (List<Object[]> group : mGroups) {
            boolean all = true;
            for (Object[] condition : group) {
                Object value = Realm.readField(object, (String) condition[0]);
                all &= condition[1] == null ? value == null : condition[1].equals(value);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
