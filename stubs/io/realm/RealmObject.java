// Stand-in for RealmObject of Realm Java 2.x, which is not served.
package io.realm;

/**
 * Base class of the models kept in a Realm.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Whether object is the one kept in the store rather than a copy of it.
     */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.isStored(object);
    }

    /**
     * Objects kept in memory never go stale, so every object is valid.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }
}
