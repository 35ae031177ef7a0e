/*
 * Stores one social post in the Realm database, holding the author's name and image URL, the post
 * text, a post time and four counters. Instances are created either empty, for Realm to fill when
 * reading, or through the full constructor that sets every field at once. Getters and setters go
 * straight to the fields.
 */
package zalnolio.com.droid_app.models;

import io.realm.RealmObject;

/**
 * Social post that stores in Realm DB.
 */

public class RealmSocialPostModel extends RealmObject {

    private String authorImageUrl;
    private String authorName;
    /**
     * Post time and the four counters are primitive longs. They read as 0 when never set, while
     * the String fields read as null.
     */
    private long postTime;
    private String postText;
    private long likesCount;
    private long sharesCount;
    private long viewsCount;
    private long commentsCount;

    /**
     * Realm needs a public constructor with no arguments so that it can create objects when it
     * loads stored rows.
     */
    public RealmSocialPostModel() {
    }

    /**
     * The arguments follow the field order. The four counters share the type long, so passing
     * likes and shares the wrong way round compiles without warning and stores swapped counts.
     */
    public RealmSocialPostModel(String authorImageUrl, String authorName, long postTime,
                                String postText, long likesCount, long sharesCount,
                                long viewsCount, long commentsCount) {
        this.authorImageUrl = authorImageUrl;
        this.authorName = authorName;
        this.postTime = postTime;
        this.postText = postText;
        this.likesCount = likesCount;
        this.sharesCount = sharesCount;
        this.viewsCount = viewsCount;
        this.commentsCount = commentsCount;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public long getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(long likesCount) {
        this.likesCount = likesCount;
    }

    public long getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(long sharesCount) {
        this.sharesCount = sharesCount;
    }

    public long getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(long viewsCount) {
        this.viewsCount = viewsCount;
    }

    public long getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(long commentsCount) {
        this.commentsCount = commentsCount;
    }
}
