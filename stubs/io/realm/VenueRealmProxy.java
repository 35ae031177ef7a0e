// Stand-in for the proxy Realm Java 2.x generates for Venue, which is not in the sources.
package io.realm;

import android.util.JsonReader;

import zalnolio.com.droid_app.upcoming_matches_model.Venue;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Map;

import org.json.JSONObject;

/**
 * The members MatchRealmProxy calls. Proxies work on Realm's native tables, which are not rebuilt,
 * so none of them runs.
 */
public class VenueRealmProxy {

    /**
     * Every member throws, where the proxy Realm generates builds the Venue schema and copies or
     * inserts Venue rows.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw new UnsupportedOperationException();
    }

    public static Table initTable(SharedRealm sharedRealm) {
        throw new UnsupportedOperationException();
    }

    public static Venue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException();
    }

    public static Venue createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Venue copyOrUpdate(Realm realm, Venue object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, Venue object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, Venue object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static Venue createDetachedCopy(Venue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
