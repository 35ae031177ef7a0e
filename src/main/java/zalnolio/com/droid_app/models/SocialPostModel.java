/*
 * Holds one feed post, with its text, author details, time and three counters, and passes it
 * between screens as a Parcelable. writeToParcel and the Parcel constructor handle the five
 * strings and then the five longs in one fixed order. Moving or adding a field in only one of them
 * shifts every later read.
 */
package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One post of the social feed, stored at news_feed/<postId> and user_posts/<authorId>/<postId>.
 * The counts are primitive longs, so a new post is written with 0 for each of them.
 */
public class SocialPostModel implements Parcelable {

    private String postId;
    private String postText;
    private String authorId;
    private String authorName;
    private String authorImageUrl;
    /**
     * Milliseconds since the epoch; negativePostTime is its negation, for newest-first ordering.
     */
    private long postTime;
    /**
     * setPostTime does not touch this field, so a writer must set both, e.g. postTime 1500 with
     * negativePostTime -1500. An ascending sort on this value then puts the post from 2000 (stored
     * as -2000) before the one from 1500 (stored as -1500).
     */
    private long negativePostTime;
    /**
     * Primitive counts start at 0 on a new object and cannot be null, so a node that lacks one of
     * these keys reads as 0 too.
     */
    private long likesCount;
    private long sharesCount;
    private long commentsCount;

    /**
     * Public and without arguments, so the database mapper can create a post and then fill it
     * through the setters.
     */
    public SocialPostModel() {
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public long getNegativePostTime() {
        return negativePostTime;
    }

    public void setNegativePostTime(long negativePostTime) {
        this.negativePostTime = negativePostTime;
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

    public long getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(long commentsCount) {
        this.commentsCount = commentsCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        dest.writeString(this.postText);
        dest.writeString(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.authorImageUrl);
        // Longs follow the strings in the same order the constructor reads them, postTime through
        // commentsCount. readLong carries no marker that would catch a slip, so two swapped lines
        // would silently swap values, e.g. likes and shares.
        dest.writeLong(this.postTime);
        dest.writeLong(this.negativePostTime);
        dest.writeLong(this.likesCount);
        dest.writeLong(this.sharesCount);
        dest.writeLong(this.commentsCount);
    }

    protected SocialPostModel(Parcel in) {
        this.postId = in.readString();
        this.postText = in.readString();
        this.authorId = in.readString();
        this.authorName = in.readString();
        this.authorImageUrl = in.readString();
        this.postTime = in.readLong();
        this.negativePostTime = in.readLong();
        this.likesCount = in.readLong();
        this.sharesCount = in.readLong();
        this.commentsCount = in.readLong();
    }

    public static final Parcelable.Creator<SocialPostModel> CREATOR = new Parcelable.Creator<SocialPostModel>() {
        @Override
        public SocialPostModel createFromParcel(Parcel source) {
            return new SocialPostModel(source);
        }

        @Override
        public SocialPostModel[] newArray(int size) {
            return new SocialPostModel[size];
        }
    };
}
