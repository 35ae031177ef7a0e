/*
 * Declares Realm getter and setter pairs for a social post: four counters, the text, a post time,
 * and the author's name and image URL.
 */
package io.realm;

public interface RealmSocialPostModelRealmProxyInterface {
    /**
     * The counters and postTime are primitive long, so they cannot be null.
     */
    public long realmGet$likesCount();
    public void realmSet$likesCount(long value);
    public long realmGet$commentsCount();
    public void realmSet$commentsCount(long value);
    public long realmGet$sharesCount();
    public void realmSet$sharesCount(long value);
    public long realmGet$viewsCount();
    public void realmSet$viewsCount(long value);
    public String realmGet$postText();
    public void realmSet$postText(String value);
    public long realmGet$postTime();
    public void realmSet$postTime(long value);
    public String realmGet$authorName();
    public void realmSet$authorName(String value);
    public String realmGet$authorImageUrl();
    public void realmSet$authorImageUrl(String value);
}
