// Stand-in for the Facebook SDK's GraphRequest (com.facebook): there is no network here, so
// every request answers with an error, as one without network would.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A request to the Graph API; its callback hears the response on the main looper.
 */
public class GraphRequest {

    private final String mGraphPath;
    private final Callback mCallback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        // The token, parameters and method are ignored here, while the SDK sends them with the
        // request.
        mGraphPath = graphPath;
        mCallback = callback;
    }

    public GraphRequestAsyncTask executeAsync() {
        final GraphResponse response = new GraphResponse(null,
                new FacebookRequestError("No network connection for " + mGraphPath));
        if (mCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCompleted(response);
                }
            });
        }
        return new GraphRequestAsyncTask();
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
