/*
 * Declares Realm getter and setter pairs for one team's row in a match result, and every field is
 * a String.
 */
package io.realm;

public interface MatchResultTeamRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$matchid_teamid_composit_key();
    public void realmSet$matchid_teamid_composit_key(String value);
    public String realmGet$matchwon();
    public void realmSet$matchwon(String value);
}
