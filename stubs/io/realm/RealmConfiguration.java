// Stand-in for RealmConfiguration of Realm Java 2.x, which is not served.
package io.realm;

/**
 * The default configuration, the only one the in-memory Realm has.
 */
public class RealmConfiguration {

    public static class Builder {

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
