// Stand-in for RealmChangeListener of Realm Java 2.x, which is not served.
package io.realm;

/**
 * Told when a live collection has been evaluated again after a commit.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
