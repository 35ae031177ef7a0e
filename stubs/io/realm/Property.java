// Stand-in for Property of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm;

/**
 * A field of a schema, as generated proxies declare it.
 */
public class Property {

    public static final boolean PRIMARY_KEY = true;
    public static final boolean INDEXED = true;
    public static final boolean REQUIRED = true;

    public Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
    }

    public Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
    }
}
