// Stand-in for the proxy Realm Java 2.x generates for Photo, which is not in the sources.
package io.realm;

/**
 * Only named by Photo's @Parcel(implementations); no proxy is created in memory.
 */
public class PhotoRealmProxy {
}
