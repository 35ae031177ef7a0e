package zalnolio.com.droid_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one live video; each entry of the format list is a preview picture size.
 */
public class LiveApiResponse {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("format")
    @Expose
    private List<Format> format;
    @SerializedName("user")
    @Expose
    private String user;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Format> getFormat() {
        return format;
    }

    public void setFormat(List<Format> format) {
        this.format = format;
    }

    /**
     * @return the name of the user or page that streams the video
     */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
