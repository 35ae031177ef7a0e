/*
 * Declares Realm getter and setter pairs for a photo record: an Integer id, string ids, link,
 * picture, name, size and times, a user string, an album id and a list of Image objects.
 */
package io.realm;

import zalnolio.com.droid_app.models.Image;

public interface PhotoRealmProxyInterface {
    /**
     * The id is a boxed Integer, so unlike a primitive int it can be null.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$photoId();
    public void realmSet$photoId(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$width();
    public void realmSet$width(String value);
    public String realmGet$createdTime();
    public void realmSet$createdTime(String value);
    public String realmGet$updatedTime();
    public void realmSet$updatedTime(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    /**
     * images links the photo to several Image records through a RealmList.
     */
    public RealmList<Image> realmGet$images();
    public void realmSet$images(RealmList<Image> value);
    public String realmGet$albumId();
    public void realmSet$albumId(String value);
}
