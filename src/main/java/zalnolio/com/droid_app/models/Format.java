package zalnolio.com.droid_app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model whose fields are all kept as strings, so height and width arrive as text and must be
 * parsed by any caller that needs numbers.
 */
public class Format {
    /**
     * The serialized name is the JSON key; renaming the Java field is safe, changing this string
     * breaks parsing.
     */
    @SerializedName("embed_html")
    @Expose
    private String embedHtml;
    @SerializedName("filter")
    @Expose
    private String filter;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("width")
    @Expose
    private String width;

    /**
     * @return The embedHtml
     */
    public String getEmbedHtml() {
        return embedHtml;
    }

    /**
     * @param embedHtml The embed_html
     */
    public void setEmbedHtml(String embedHtml) {
        this.embedHtml = embedHtml;
    }

    /**
     * @return The filter
     */
    public String getFilter() {
        return filter;
    }

    /**
     * @param filter The filter
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * @return The height
     */
    public String getHeight() {
        return height;
    }

    /**
     * @param height The height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * @return The picture
     */
    public String getPicture() {
        return picture;
    }

    /**
     * @param picture The picture
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * @return The width
     */
    public String getWidth() {
        return width;
    }

    /**
     * @param width The width
     */
    public void setWidth(String width) {
        this.width = width;
    }

}
