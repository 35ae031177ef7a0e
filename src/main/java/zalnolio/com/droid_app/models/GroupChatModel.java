package zalnolio.com.droid_app.models;

import com.google.firebase.database.ServerValue;

import java.util.HashMap;

/**
 * One message of a match discussion, stored at match_discussion/<matchId>/<messageId>.
 */
public class GroupChatModel {

    private String messageId;
    private String authorId;
    private String authorName;
    private String message;
    /**
     * Written as {"timestamp": ServerValue.TIMESTAMP}, so the server fills in its own time; held as
     * a map so it can carry that placeholder.
     */
    private HashMap<String, Object> timeStamp;
    /**
     * The device's time in milliseconds when the message was sent; this is the time shown.
     */
    private long localeTimeStamp;

    /**
     * No-argument constructor so a message node can be mapped onto this class.
     */
    public GroupChatModel() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null until setTimeStamp is called, so a message written without that call carries no server
     * time.
     */
    public HashMap<String, Object> getTimeStamp() {
        return timeStamp;
    }

    /**
     * Asks the server to stamp the message with its own time when it is written.
     */
    public void setTimeStamp() {
        timeStamp = new HashMap<>();
        timeStamp.put("timestamp", ServerValue.TIMESTAMP);
    }

    public long getLocaleTimeStamp() {
        return localeTimeStamp;
    }

    /**
     * Zero when never set, since the field is a primitive long.
     */
    public void setLocaleTimeStamp(long localeTimeStamp) {
        this.localeTimeStamp = localeTimeStamp;
    }
}
