/*
 * Declares Realm getter and setter pairs for a team: teamid, role, Team and teamFlagDrawableId as
 * strings, plus a primitive boolean isFavourite flag that cannot be null.
 */
package io.realm;

public interface TeamRealmProxyInterface {
    public String realmGet$teamid();
    public void realmSet$teamid(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$Team();
    public void realmSet$Team(String value);
    public String realmGet$teamFlagDrawableId();
    public void realmSet$teamFlagDrawableId(String value);
    public boolean realmGet$isFavourite();
    public void realmSet$isFavourite(boolean value);
}
