package zalnolio.com.droid_app.models;

/**
 * The coach in a team profile; a person described by the same keys as a captain.
 */
public class Coach extends Captain {

    public Coach() {
    }
}
