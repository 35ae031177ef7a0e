package zalnolio.com.droid_app.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment on a social post, stored at post_comments/<postId>/<commentId>. Times are
 * milliseconds since the epoch; updateTime stays 0 until the comment is edited.
 */
public class CommentModel implements Parcelable {

    private String commentId;
    private String postId;
    private String authorId;
    private String authorName;
    private String comment;
    private long timeStamp;
    private long updateTime;

    public CommentModel() {
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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
        dest.writeString(this.commentId);
        dest.writeString(this.postId);
        dest.writeString(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.comment);
        dest.writeLong(this.timeStamp);
        dest.writeLong(this.updateTime);
    }

    protected CommentModel(Parcel in) {
        this.commentId = in.readString();
        this.postId = in.readString();
        this.authorId = in.readString();
        this.authorName = in.readString();
        this.comment = in.readString();
        this.timeStamp = in.readLong();
        this.updateTime = in.readLong();
    }

    public static final Parcelable.Creator<CommentModel> CREATOR = new Parcelable.Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };
}
