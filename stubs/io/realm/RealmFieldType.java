// Stand-in for RealmFieldType of Realm Java 2.x, which is not served; only generated
// proxies use it.
package io.realm;

/**
 * Column types of the native tables.
 */
public enum RealmFieldType {
    STRING,
    BOOLEAN,
    DATE,
    OBJECT,
    LIST
}
