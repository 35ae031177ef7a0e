/*
 * Describes a venue by an id and a content string, as a Realm object that Gson fills and Parceler
 * passes through Venue$$Parcelable. Its accessors route through realmGet$ and realmSet$ so a Realm
 * proxy can answer from the database.
 */
package zalnolio.com.droid_app.upcoming_matches_model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.VenueRealmProxy;
import io.realm.VenueRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(value= Parcel.Serialization.BEAN,analyze={Venue.class},implementations={VenueRealmProxy.class})
public class Venue extends RealmObject implements VenueRealmProxyInterface {
    // venueid is the primary key, so Realm stores one row per venue id.
    @Expose
    @PrimaryKey
    private String venueid;
    @Expose
    private String content;

    public String getVenueid() {
        return realmGet$venueid();
    }

    public void setVenueid(String venueid) {
        realmSet$venueid(venueid);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public Venue(String venueid, String content) {
        realmSet$venueid(venueid);
        realmSet$content(content);
    }

    public Venue() {
    }

    // Reads venueid before content, the same order in which Venue$$Parcelable writes them.
    protected Venue(android.os.Parcel in) {
        realmSet$venueid(in.readString());
        realmSet$content(in.readString());
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$venueid() {
        return venueid;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$venueid(String venueid) {
        this.venueid = venueid;
    }
}
