/*
 * Stores one team's outcome in a match as a Realm object that Gson can fill from JSON and Parceler
 * can pass between components. Every public getter and setter goes through the realmGet$ and
 * realmSet$ methods rather than the fields, so a Realm proxy overriding them serves stored values
 * while a plain instance uses its own fields. The composite key carries no @Expose, so a Gson
 * limited to exposed fields leaves it null and it has to come from the constructor or setter.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.MatchResultTeamRealmProxy;
import io.realm.MatchResultTeamRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler move the properties through getters and setters, and listing
 * MatchResultTeamRealmProxy lets a proxy instance be parcelled with this same mapping.
 */
@Parcel(value= Parcel.Serialization.BEAN,analyze={MatchResultTeam.class},implementations={MatchResultTeamRealmProxy.class})
public class MatchResultTeam extends RealmObject implements MatchResultTeamRealmProxyInterface {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("matchwon")
    private String matchwon;

    // As the primary key, Realm keeps at most one row per value, so two entries sharing a key
    // refer to the same stored row.
    @PrimaryKey
    private String matchid_teamid_composit_key;

    public MatchResultTeam() {
    }

    // Assigns through realmSet$ rather than the fields, keeping one write path whether or not the
    // object is a proxy.
    public MatchResultTeam(String matchid_teamid_composit_key, String id, String matchwon) {
        super();
        realmSet$matchid_teamid_composit_key(matchid_teamid_composit_key);
        realmSet$id(id);
        realmSet$matchwon(matchwon);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getMatchwon() {
        return realmGet$matchwon();
    }

    public void setMatchwon(String matchwon) {
        realmSet$matchwon(matchwon);
    }

    public String   getMatchid_teamid_composit_key() {
        return realmGet$matchid_teamid_composit_key();
    }

    public void setMatchid_teamid_composit_key(String matchid_teamid_composit_key) {
        realmSet$matchid_teamid_composit_key(matchid_teamid_composit_key);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$matchid_teamid_composit_key() {
        return matchid_teamid_composit_key;
    }

    @Override
    public String realmGet$matchwon() {
        return matchwon;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$matchid_teamid_composit_key(String matchid_teamid_composit_key) {
        this.matchid_teamid_composit_key = matchid_teamid_composit_key;
    }

    @Override
    public void realmSet$matchwon(String matchwon) {
        this.matchwon = matchwon;
    }
}
