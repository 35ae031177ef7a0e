// Stand-in for Google Play services Tasks' Tasks: makes the finished tasks the Firebase
// stand-ins return.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    /** A task that succeeded; the result is not kept, since no caller reads it. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(e);
    }
}
