package zalnolio.com.droid_app.models;

/**
 * One team under the "teams" node. isFavourite is the user's choice, kept on the item only.
 */
public class TeamsAPIResponse {

    /**
     * A boxed Long, so a team node without an id gives null rather than 0.
     */
    private Long id;
    private String team;
    private String flag;
    private boolean isFavourite;

    /**
     * No-argument constructor so a teams entry can be mapped onto this class.
     */
    public TeamsAPIResponse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    /**
     * @return the flag image URL
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }
}
