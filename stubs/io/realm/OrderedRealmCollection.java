// Stand-in for OrderedRealmCollection of Realm Java 2.x, which is not served.
package io.realm;

import java.util.List;

/**
 * A list of Realm objects in a fixed order.
 */
public interface OrderedRealmCollection<E extends RealmModel> extends List<E> {
}
