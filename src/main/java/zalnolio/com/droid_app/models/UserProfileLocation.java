/*
 * Holds a named place for a user profile: its LatLng coordinates, a name, a local update time as a
 * long, and a server update time held as a map. The class can be built empty and filled through
 * setters, or built in one step with all four values.
 */
package zalnolio.com.droid_app.models;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class UserProfileLocation {
    /**
     * A primitive long, so it reads as 0 when the no-argument constructor is used and no setter is
     * called.
     */
    private long updateTimeLocale;
    /**
     * A map from String to Object, whose contents are decided entirely by the caller. The getter
     * and setter return and store the same map instance, so changing the returned map changes this
     * object.
     */
    private HashMap<String, Object> updateTimeServer;
    private LatLng latLng;
    private String name;

    /**
     * Required for the database to build a user's stored location.
     */
    public UserProfileLocation() {
    }

    /**
     * Sets all four fields in one call. The map and LatLng are stored as passed, not copied.
     */
    public UserProfileLocation(long updateTimeLocale, HashMap<String, Object> updateTimeServer, LatLng latLng, String name) {
        this.updateTimeLocale = updateTimeLocale;
        this.updateTimeServer = updateTimeServer;
        this.latLng = latLng;
        this.name = name;
    }

    public long getUpdateTimeLocale() {
        return updateTimeLocale;
    }

    public void setUpdateTimeLocale(long updateTimeLocale) {
        this.updateTimeLocale = updateTimeLocale;
    }

    public HashMap<String, Object> getUpdateTimeServer() {
        return updateTimeServer;
    }

    public void setUpdateTimeServer(HashMap<String, Object> updateTimeServer) {
        this.updateTimeServer = updateTimeServer;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
