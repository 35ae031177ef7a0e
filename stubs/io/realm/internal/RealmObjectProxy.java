// Stand-in for RealmObjectProxy of Realm Java 2.x, which is not served.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Implemented by the generated proxies of managed objects.
 */
public interface RealmObjectProxy {

    ProxyState realmGet$proxyState();

    /**
     * An unmanaged copy and the lowest depth it was reached at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
