// Stand-in for Sort of Realm Java 2.x, which is not served.
package io.realm;

/**
 * Order of sorted results.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
