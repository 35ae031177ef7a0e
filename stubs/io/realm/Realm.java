// Stand-in for Realm Java 2.x (io.realm:realm-android-library), which is not served and needs
// native code. Objects are kept in memory.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory Realm: one store for the default configuration, shared by every instance. Queries
 * return the stored objects themselves, so setters called on them change the store. As in Realm,
 * a thread gets the same instance until it has closed it as often as it opened it. After each
 * commit, the live results of every open instance are evaluated again on the looper of the thread
 * that opened it (at once if that thread has none), and their listeners told.
 */
public class Realm extends BaseRealm {

    private static boolean sInitialized;
    // Stored objects by model class, in insertion order; also the lock for the store.
    private static final Map<Class<?>, List<RealmModel>> sStore = new HashMap<>();
    private static final List<Realm> sOpenRealms = new ArrayList<>();
    private static final ThreadLocal<Realm> sThreadRealm = new ThreadLocal<>();

    private final Handler mHandler;
    // Weak, so results nobody holds any more are not evaluated again.
    private final List<WeakReference<RealmResults<?>>> mLiveResults = new ArrayList<>();
    private int mReferenceCount;

    private Realm() {
        Looper looper = Looper.myLooper();
        mHandler = looper == null ? null : new Handler(looper);
        threadId = Thread.currentThread().getId();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        // The context is ignored here; Realm uses it to set up its default configuration.
        sInitialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!sInitialized) {
            throw new IllegalStateException("Call Realm.init(Context) before opening a Realm.");
        }
        Realm realm = sThreadRealm.get();
        if (realm == null || realm.mClosed) {
            realm = new Realm();
            sThreadRealm.set(realm);
            synchronized (sStore) {
                sOpenRealms.add(realm);
            }
        }
        realm.mReferenceCount++;
        return realm;
    }

    /**
     * Empties the store of the default configuration, the only one there is.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Empties the store even while instances are open, unlike Realm, which throws
        // IllegalStateException then.
        synchronized (sStore) {
            sStore.clear();
        }
        return true;
    }

    public void close() {
        if (mClosed || --mReferenceCount > 0) {
            return;
        }
        mClosed = true;
        synchronized (sStore) {
            sOpenRealms.remove(this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        // An exception from execute leaves its writes in the store here; Realm cancels the
        // transaction and rolls them back.
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /**
     * Writes go straight to the store, so a transaction only marks when listeners are told.
     */
    public void beginTransaction() {
        // No write lock and no check for a transaction already begun; Realm throws
        // IllegalStateException for that, and for writes outside a transaction.
        checkIfValid();
    }

    public void commitTransaction() {
        checkIfValid();
        List<Realm> open;
        synchronized (sStore) {
            open = new ArrayList<>(sOpenRealms);
        }
        for (Realm realm : open) {
            realm.refreshLiveResults();
        }
    }

    /**
     * Stores a copy of object, or copies its fields into the stored object with the same primary
     * key, and returns the stored one. Linked objects are stored the same way.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store(object, true);
    }

    /**
     * Like copyToRealmOrUpdate, but a primary key already stored is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store(object, false);
    }

    /**
     * Returns a copy, linked objects included, that no longer changes with the store.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Any object is copied here; Realm throws IllegalArgumentException for an object that is
        // not managed or no longer valid.
        checkIfValid();
        synchronized (sStore) {
            return copy(object, false, false);
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native tables are not rebuilt");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native tables are not rebuilt");
    }

    void addLiveResults(RealmResults<?> results) {
        mLiveResults.add(new WeakReference<RealmResults<?>>(results));
    }

    private void refreshLiveResults() {
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                if (mClosed) {
                    return;
                }
                for (WeakReference<RealmResults<?>> reference : new ArrayList<>(mLiveResults)) {
                    RealmResults<?> results = reference.get();
                    if (results == null) {
                        mLiveResults.remove(reference);
                    } else {
                        results.refresh();
                    }
                }
            }
        };
        if (mHandler == null) {
            refresh.run();
        } else {
            mHandler.post(refresh);
        }
    }

    /**
     * The stored objects of a class, as a list of their own.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> List<E> storedObjects(Class<E> clazz) {
        synchronized (sStore) {
            return new ArrayList<>((List<E>) rows(clazz));
        }
    }

    static boolean isStored(RealmModel object) {
        synchronized (sStore) {
            return indexOfSame(rows(object.getClass()), object) >= 0;
        }
    }

    static Object readField(Object object, String fieldName) {
        for (Field field : modelFields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new RealmException(e.toString());
                }
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }

    private static List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> rows = sStore.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            sStore.put(clazz, rows);
        }
        return rows;
    }

    private static int indexOfSame(List<RealmModel> rows, Object object) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static <E> E store(E object, boolean update) {
        synchronized (sStore) {
            return copy(object, true, update);
        }
    }

    /**
     * Copies object field by field. When stored is true the copy goes into the store, or an
     * object already stored under the same primary key receives the fields; an object that is
     * itself stored is returned as it is.
     */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, boolean stored, boolean update) {
        Class<?> clazz = object.getClass();
        List<Field> fields = modelFields(clazz);
        try {
            E target = null;
            if (stored) {
                List<RealmModel> rows = rows(clazz);
                if (indexOfSame(rows, object) >= 0) {
                    return object;
                }
                Field key = primaryKey(fields);
                Object keyValue = key == null ? null : key.get(object);
                for (int i = 0; key != null && i < rows.size() && target == null; i++) {
                    Object rowKey = key.get(rows.get(i));
                    if (keyValue == null ? rowKey == null : keyValue.equals(rowKey)) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
                        }
                        target = (E) rows.get(i);
                    }
                }
            }
            if (target == null) {
                target = (E) clazz.getDeclaredConstructor().newInstance();
                if (stored) {
                    rows(clazz).add((RealmModel) target);
                }
            }
            for (Field field : fields) {
                field.set(target, copyValue(field.get(object), stored, update));
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value, boolean stored, boolean update) {
        if (value instanceof RealmModel) {
            return copy(value, stored, update);
        }
        if (value instanceof RealmList) {
            RealmList<RealmModel> list = new RealmList<>();
            for (RealmModel item : (RealmList<RealmModel>) value) {
                list.add(item == null ? null : copy(item, stored, update));
            }
            return list;
        }
        return value;
    }

    private static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = clazz; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(List<Field> fields) {
        for (Field field : fields) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }
}
