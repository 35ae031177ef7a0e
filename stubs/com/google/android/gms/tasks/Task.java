// Stand-in for Google Play services Tasks' Task: the Firebase stand-ins finish their work at
// once, so every task is complete when it is handed out.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * The outcome of a finished piece of work: success, or the exception that stopped it. Listeners
 * are called on the main looper.
 */
public class Task<TResult> {

    private final Exception mException;

    Task(Exception exception) {
        mException = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public Exception getException() {
        return mException;
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    /**
     * Like {@link #addOnCompleteListener(OnCompleteListener)}, but the listener is dropped when
     * the activity has been destroyed by the time it would be called.
     */
    @NonNull
    public Task<TResult> addOnCompleteListener(final Activity activity,
                                               @NonNull final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The library drops activity-scoped listeners at onStop, while this stub drops
                // them only once the activity is destroyed.
                if (activity == null || !activity.isDestroyed()) {
                    listener.onComplete(Task.this);
                }
            }
        });
        return this;
    }
}
