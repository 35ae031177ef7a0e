// Stand-in for the Facebook SDK's FacebookCallback (com.facebook).
package com.facebook;

/**
 * Hears the outcome of a Facebook operation such as a login.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
