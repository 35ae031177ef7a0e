// Stand-in for the Facebook SDK's FacebookRequestError (com.facebook): the error of a Graph
// request that could not reach Facebook.
package com.facebook;

public final class FacebookRequestError {

    private final String mErrorMessage;

    FacebookRequestError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return mErrorMessage;
    }
}
