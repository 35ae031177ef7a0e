// Stand-in for the proxy Realm Java 2.x generates for MatchResult, which is not in the sources.
package io.realm;

import android.util.JsonReader;

import zalnolio.com.droid_app.upcoming_matches_model.MatchResult;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Map;

import org.json.JSONObject;

/**
 * The members MatchRealmProxy calls. Proxies work on Realm's native tables, which are not rebuilt,
 * so none of them runs.
 */
public class MatchResultRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw new UnsupportedOperationException();
    }

    public static Table initTable(SharedRealm sharedRealm) {
        throw new UnsupportedOperationException();
    }

    public static MatchResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException();
    }

    public static MatchResult createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static MatchResult copyOrUpdate(Realm realm, MatchResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, MatchResult object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, MatchResult object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static MatchResult createDetachedCopy(MatchResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
