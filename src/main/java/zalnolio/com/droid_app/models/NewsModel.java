/*
 * Carries one news article's title, publish time and picture URL as plain text. Nothing is parsed
 * here, so callers turn publishedAt into a date themselves.
 */
package zalnolio.com.droid_app.models;

/**
 * One article of cricket_news_feed. publishedAt is UTC text such as "2017-03-05T10:20:30Z".
 */
public class NewsModel {

    private String title;
    private String publishedAt;
    private String urlToImage;

    /**
     * Needed so the database mapper can build an article before it fills the fields.
     */
    public NewsModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public void setUrlToImage(String urlToImage) {
        this.urlToImage = urlToImage;
    }
}
