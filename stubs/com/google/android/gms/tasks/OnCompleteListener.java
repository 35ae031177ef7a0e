// Stand-in for Google Play services Tasks' OnCompleteListener.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

/**
 * Called on the main looper once a {@link Task} has finished, successfully or not.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);
}
