package zalnolio.com.droid_app.models;

/**
 * One entry of the "more" list: a title, an optional description and an icon.
 */
public class MoreModel {

    private String title;
    /**
     * Empty or null hides the subtitle row.
     */
    private String description;
    /**
     * A drawable resource id. There are no setters, so an entry is fixed once built.
     */
    private int drawableId;

    public MoreModel(String title, String description, int drawableId) {
        this.title = title;
        this.description = description;
        this.drawableId = drawableId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
