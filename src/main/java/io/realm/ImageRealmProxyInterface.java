/*
 * Declares one Realm getter and setter pair per stored image field, and reads and writes of each
 * field go through these methods.
 */
package io.realm;

public interface ImageRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$photoId();
    public void realmSet$photoId(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    /**
     * Height and width are typed as String, so callers must parse them before doing arithmetic.
     */
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$width();
    public void realmSet$width(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
