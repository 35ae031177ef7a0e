// Stand-in for RealmMigrationNeededException of Realm Java 2.x, which is not served.
package io.realm.exceptions;

/**
 * Thrown when the stored schema differs from the models.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // The path is dropped, unlike Realm, which keeps it on the exception.
        super(detailMessage);
    }
}
