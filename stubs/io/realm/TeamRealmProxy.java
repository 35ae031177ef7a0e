// Stand-in for the proxy Realm Java 2.x generates for Team, which is not in the sources.
package io.realm;

import android.util.JsonReader;

import zalnolio.com.droid_app.upcoming_matches_model.Team;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.Map;

import org.json.JSONObject;

/**
 * The members MatchRealmProxy calls. Proxies work on Realm's native tables, which are not rebuilt,
 * so none of them runs.
 */
public class TeamRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw new UnsupportedOperationException();
    }

    public static Table initTable(SharedRealm sharedRealm) {
        throw new UnsupportedOperationException();
    }

    public static Team createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException();
    }

    public static Team createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static Team copyOrUpdate(Realm realm, Team object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, Team object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, Team object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static Team createDetachedCopy(Team realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
