/*
 * Declares Realm getter and setter pairs for a team entry: a nullable Integer id, team and flag
 * strings, a primitive isFavorite flag, and createdAt and updatedAt stored as strings.
 */
package io.realm;

public interface TeamInfoRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$team();
    public void realmSet$team(String value);
    public String realmGet$flag();
    public void realmSet$flag(String value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
