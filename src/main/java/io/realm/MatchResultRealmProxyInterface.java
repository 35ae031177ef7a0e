/*
 * Declares Realm getter and setter pairs for a match result. The match id, date, by, isdl, isso,
 * isff and how fields are strings, and a list holds the rows for each team.
 */
package io.realm;

import zalnolio.com.droid_app.upcoming_matches_model.MatchResultTeam;

public interface MatchResultRealmProxyInterface {
    public String realmGet$matchid();
    public void realmSet$matchid(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$by();
    public void realmSet$by(String value);
    public String realmGet$isdl();
    public void realmSet$isdl(String value);
    public String realmGet$isso();
    public void realmSet$isso(String value);
    public String realmGet$isff();
    public void realmSet$isff(String value);
    public String realmGet$how();
    public void realmSet$how(String value);
    /**
     * Holds several MatchResultTeam rows for one result.
     */
    public RealmList<MatchResultTeam> realmGet$team();
    public void realmSet$team(RealmList<MatchResultTeam> value);
}
