// Stand-in for the Facebook SDK's HttpMethod (com.facebook).
package com.facebook;

public enum HttpMethod {
    /**
     * Only GET here, while the SDK also has POST and DELETE.
     */
    GET
}
