// Stand-in for Firebase Realtime Database's FirebaseDatabase: the database itself, in memory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds the data tree and the listeners on it. The tree starts empty, or from the JSON file named
 * by the system property {@code firebase.database.json}. After each write, every listener whose
 * view of the data changed is told on the main looper.
 */
public class FirebaseDatabase {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase sInstance;

    private final FirebaseApp mApp;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> mRegistrations = new ArrayList<>();
    private final Random mRandom = new Random();
    private Object mRoot;
    private long mLastPushTime;
    private long mPushCounter;

    private FirebaseDatabase(FirebaseApp app) {
        mApp = app;
        String file = System.getProperty("firebase.database.json");
        if (file != null) {
            try {
                mRoot = Data.normalize(Data.READER.readValue(new File(file), Object.class));
            } catch (IOException e) {
                throw new DatabaseException("Cannot read " + file, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new FirebaseDatabase(app);
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Does nothing: the data lives in memory only. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    /** Does nothing: the data lives in memory only. */
    public void setPersistenceCacheSizeBytes(long cacheSizeInBytes) {
    }

    /** Writes each value at its path below base, then tells the listeners whose view changed. */
    synchronized void write(String base, Map<String, ?> values) {
        for (Map.Entry<String, ?> value : values.entrySet()) {
            mRoot = Data.put(mRoot, Data.segments(base + "/" + value.getKey()), 0,
                    Data.normalize(value.getValue()));
        }
        for (Registration registration : new ArrayList<>(mRegistrations)) {
            registration.show(registration.mQuery.select(Data.child(mRoot, registration.mQuery.mPath)), false);
        }
    }

    synchronized void runTransaction(DatabaseReference ref, final Transaction.Handler handler) {
        // Runs doTransaction once, on the current data, and always reports committed, where
        // Firebase may run it again on a conflict and reports false on abort.
        Transaction.Result result = handler.doTransaction(new MutableData(Data.child(mRoot, ref.mPath)));
        write(ref.mPath, Collections.singletonMap("", result.mData.mValue));
        final DataSnapshot snapshot = new DataSnapshot(ref, Data.child(mRoot, ref.mPath));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(null, true, snapshot);
            }
        });
    }

    /** Adds a ValueEventListener or ChildEventListener and shows it the current data. */
    synchronized void addListener(Query query, Object listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) {
            mRegistrations.add(registration);
        }
        registration.show(query.select(Data.child(mRoot, query.mPath)), true);
    }

    synchronized void removeListener(Query query, Object listener) {
        for (Iterator<Registration> i = mRegistrations.iterator(); i.hasNext(); ) {
            Registration registration = i.next();
            if (registration.mListener == listener && query.covers(registration.mQuery)) {
                registration.mActive = false;
                i.remove();
            }
        }
    }

    /** 8 characters of the time in ms, then 12 of a counter that starts at random each ms. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == mLastPushTime) {
            mPushCounter++;
        } else {
            mLastPushTime = now;
            // Only 63 random bits fill the 72 that the 12 counter characters hold, so key[8] is
            // always '-', where Firebase randomises all 12.
            mPushCounter = mRandom.nextLong() >>> 1;
        }
        char[] key = new char[20];
        long time = now;
        long counter = mPushCounter;
        for (int i = 19; i >= 0; i--) {
            if (i >= 8) {
                key[i] = PUSH_CHARS.charAt((int) (counter & 63));
                counter >>>= 6;
            } else {
                key[i] = PUSH_CHARS.charAt((int) (time & 63));
                time >>>= 6;
            }
        }
        return new String(key);
    }

    /** A listener on a query, with the data it was last shown. */
    private final class Registration {

        final Query mQuery;
        final Object mListener;
        boolean mActive = true;
        private Object mShown;

        Registration(Query query, Object listener) {
            mQuery = query;
            mListener = listener;
        }

        void show(final Object data, boolean first) {
            final Object before = mShown;
            if (!first && (data == null ? before == null : data.equals(before))) {
                return;
            }
            mShown = data;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mActive) {
                        return;
                    }
                    if (mListener instanceof ValueEventListener) {
                        ((ValueEventListener) mListener).onDataChange(new DataSnapshot(mQuery.getRef(), data));
                    } else {
                        fireChildEvents(Data.children(before), Data.children(data));
                    }
                }
            });
        }

        /**
         * Tells the listener how the children went from before to after, one event at a time, so
         * that a list following the events always matches: removals, then each child in its new
         * order as added, changed and/or moved behind the child before it.
         */
        private void fireChildEvents(Map<String, Object> before, Map<String, Object> after) {
            ChildEventListener listener = (ChildEventListener) mListener;
            DatabaseReference ref = mQuery.getRef();
            List<String> shown = new ArrayList<>();
            for (Map.Entry<String, Object> child : before.entrySet()) {
                if (after.containsKey(child.getKey())) {
                    shown.add(child.getKey());
                } else if (mActive) {
                    listener.onChildRemoved(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
                }
            }
            String previous = null;
            int position = 0;
            for (Map.Entry<String, Object> child : after.entrySet()) {
                String key = child.getKey();
                DataSnapshot snapshot = new DataSnapshot(ref.child(key), child.getValue());
                int shownAt = shown.indexOf(key);
                if (shownAt < 0) {
                    shown.add(position, key);
                    if (mActive) {
                        listener.onChildAdded(snapshot, previous);
                    }
                } else {
                    if (!child.getValue().equals(before.get(key)) && mActive) {
                        listener.onChildChanged(snapshot, previous);
                    }
                    if (shownAt != position) {
                        shown.add(position, shown.remove(shownAt));
                        if (mActive) {
                            listener.onChildMoved(snapshot, previous);
                        }
                    }
                }
                previous = key;
                position++;
            }
        }
    }
}
