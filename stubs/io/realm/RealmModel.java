// Stand-in for RealmModel of Realm Java 2.x, which is not served.
package io.realm;

/**
 * Marks a class whose objects can be kept in a Realm.
 */
public interface RealmModel {
}
