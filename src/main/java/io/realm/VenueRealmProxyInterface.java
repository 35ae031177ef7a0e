package io.realm;

/**
 * Accessor pairs for Venue; venueid is the primary key and both fields are Strings.
 */
public interface VenueRealmProxyInterface {
    /**
     * The field name follows realmGet$ and realmSet$ exactly as it is declared in Venue.
     */
    public String realmGet$venueid();
    public void realmSet$venueid(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
}
