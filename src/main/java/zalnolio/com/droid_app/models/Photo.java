/*
 * Describes one photo returned by a JSON API, stored in Realm with id as the primary key and made
 * parcelable through Parceler. Gson fills the fields from snake_case keys. Parceler's BEAN mode
 * moves data through the getters and setters rather than the fields. The implementations entry
 * lets Realm's proxy subclass be parcelled as a Photo. The images RealmList is converted by
 * ImageParcelConverter.
 */
package zalnolio.com.droid_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zalnolio.com.droid_app.utils.ImageParcelConverter;

import io.realm.PhotoRealmProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * Because analyze names only Photo, Parceler looks at this class and not at RealmObject's state.
 * BEAN serialization carries a property only when it has a matching getter and setter pair.
 */
@Parcel(analyze = Photo.class, implementations = PhotoRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Photo extends RealmObject{

    @SerializedName("album_id")
    @Expose
    private String albumId;
    @SerializedName("created_time")
    @Expose
    private String createdTime;
    /**
     * Height and width arrive as strings, so any size arithmetic must parse them first.
     */
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * As the Realm primary key, id decides which stored row an insert or update touches, and two
     * photos with the same id map to one row. Integer lets it stay null until the JSON value is
     * set.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Stays null until Gson or setImages supplies a list.
     */
    @SerializedName("images")
    @Expose
    private RealmList<Image> images = null;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled from the JSON key "user_id", so photos of one user share it; the photo's own "id" is
     * the Realm primary key.
     */
    @SerializedName("user_id")
    @Expose
    private String photoId;
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("updated_time")
    @Expose
    private String updatedTime;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("width")
    @Expose
    private String width;

    /**
     * Realm and Gson both need this public no-argument constructor to create instances.
     */
    public Photo() {
    }

    public Integer getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The albumId
     */
    public String getAlbumId() {
        return albumId;
    }

    /**
     *
     * @param albumId
     * The album_id
     */
    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     *
     * @return
     * The picture
     */
    public String getPicture() {
        return picture;
    }

    /**
     *
     * @param picture
     * The picture
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The link
     */
    public String getLink() {
        return link;
    }

    /**
     *
     * @param link
     * The link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     *
     * @return
     * The createdTime
     */
    public String getCreatedTime() {
        return createdTime;
    }

    /**
     *
     * @param createdTime
     * The created_time
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     *
     * @return
     * The updatedTime
     */
    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     *
     * @param updatedTime
     * The updated_time
     */
    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     *
     * @return
     * The height
     */
    public String getHeight() {
        return height;
    }

    /**
     *
     * @param height
     * The height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     *
     * @return
     * The width
     */
    public String getWidth() {
        return width;
    }

    /**
     *
     * @param width
     * The width
     */
    public void setWidth(String width) {
        this.width = width;
    }

    public RealmList<Image> getImages() {
        return images;
    }

    /**
     * The converter is attached to the setter because BEAN mode reaches the property through its
     * accessors. Photo$$Parcelable calls the same converter directly for both reading and writing.
     */
    @ParcelPropertyConverter(
            ImageParcelConverter.class
    )
    public void setImages(RealmList<Image> images) {
        this.images = images;
    }
}
