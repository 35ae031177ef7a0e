// Stand-in for RealmException of Realm Java 2.x, which is not served.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
