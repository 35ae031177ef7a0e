// Stand-in for the Facebook SDK's GraphResponse (com.facebook): here always an error, since no
// request reaches Facebook.
package com.facebook;

import org.json.JSONObject;

/**
 * The answer to a Graph request: an error, or the JSON object on success.
 */
public class GraphResponse {

    private final JSONObject mJsonObject;
    private final FacebookRequestError mError;

    GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        mJsonObject = jsonObject;
        mError = error;
    }

    public FacebookRequestError getError() {
        return mError;
    }

    public JSONObject getJSONObject() {
        return mJsonObject;
    }
}
