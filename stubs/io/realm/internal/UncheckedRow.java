// Stand-in for UncheckedRow of Realm Java 2.x, which is not served; only generated proxies use it.
package io.realm.internal;

/**
 * A row of a native table, which is not rebuilt, so there is none.
 */
public abstract class UncheckedRow implements Row {
}
