// Stand-in for the Facebook SDK's GraphRequestAsyncTask (com.facebook): the handle of a Graph
// request started with executeAsync.
package com.facebook;

/**
 * Not an AsyncTask here, unlike the SDK's class.
 */
public class GraphRequestAsyncTask {

    GraphRequestAsyncTask() {
    }
}
