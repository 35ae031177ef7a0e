// Stand-in for RealmObjectSchema of Realm Java 2.x, which is not served; only generated
// proxies use it.
package io.realm;

/**
 * The schema of one native table, which is not rebuilt.
 */
public class RealmObjectSchema {

    public RealmObjectSchema add(Property property) {
        throw new UnsupportedOperationException();
    }
}
