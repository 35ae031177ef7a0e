/*
 * Plain holder for a team profile: a list of captains, a coach object and sixteen string fields,
 * each with a getter and setter and no other logic. Unlike the Gson models beside it, it has no
 * @SerializedName keys and does not implement Parcelable, so it cannot be placed in a Bundle or
 * Intent as a Parcelable. The only constructor is the implicit no-argument one, so instances start
 * with every field null until the setters fill them.
 */
package zalnolio.com.droid_app.models;

import java.util.List;

public class FirebaseTeamProfile {

    /**
     * setCaptain stores the caller's list itself and getCaptain returns that same list, so changes
     * made through either reference show through the other.
     */
    private List<Captain> Captain;

    /**
     * Nested object held by reference, with no checks; it may be null.
     */
    private Coach Coach;

    private String Description;

    /**
     * Kept as a plain string; nothing here parses or compares it.
     */
    private String LastUpdated;

    private String ProviderName;

    private String ShortName;

    private String TeamCategory;

    /**
     * The image paths below come in several size and shape variants; each is stored and returned
     * unchanged.
     */
    private String TeamFlagPath;

    private String TeamLargeRoundFlagPath;

    private String TeamLogoPath;

    private String TeamLogoSmallPath;

    private String TeamName;

    private String TeamRoundFlagPath;

    private String TeamSmallFlagPath;

    private String TeamSmallRoundFlagPath;

    private String TeamType;

    /**
     * TransId and TransType are stored as given, with no checks on their form.
     */
    private String TransId;

    private String TransType;

    public List<Captain> getCaptain() {
        return Captain;
    }

    /**
     * No null or copy handling: passing null clears the captain list.
     */
    public void setCaptain(List<Captain> captain) {
        Captain = captain;
    }

    public Coach getCoach() {
        return Coach;
    }

    public void setCoach(Coach coach) {
        Coach = coach;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLastUpdated() {
        return LastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        LastUpdated = lastUpdated;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getTeamCategory() {
        return TeamCategory;
    }

    public void setTeamCategory(String teamCategory) {
        TeamCategory = teamCategory;
    }

    public String getTeamFlagPath() {
        return TeamFlagPath;
    }

    public void setTeamFlagPath(String teamFlagPath) {
        TeamFlagPath = teamFlagPath;
    }

    public String getTeamLargeRoundFlagPath() {
        return TeamLargeRoundFlagPath;
    }

    public void setTeamLargeRoundFlagPath(String teamLargeRoundFlagPath) {
        TeamLargeRoundFlagPath = teamLargeRoundFlagPath;
    }

    public String getTeamLogoPath() {
        return TeamLogoPath;
    }

    public void setTeamLogoPath(String teamLogoPath) {
        TeamLogoPath = teamLogoPath;
    }

    public String getTeamLogoSmallPath() {
        return TeamLogoSmallPath;
    }

    public void setTeamLogoSmallPath(String teamLogoSmallPath) {
        TeamLogoSmallPath = teamLogoSmallPath;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getTeamRoundFlagPath() {
        return TeamRoundFlagPath;
    }

    public void setTeamRoundFlagPath(String teamRoundFlagPath) {
        TeamRoundFlagPath = teamRoundFlagPath;
    }

    public String getTeamSmallFlagPath() {
        return TeamSmallFlagPath;
    }

    public void setTeamSmallFlagPath(String teamSmallFlagPath) {
        TeamSmallFlagPath = teamSmallFlagPath;
    }

    public String getTeamSmallRoundFlagPath() {
        return TeamSmallRoundFlagPath;
    }

    public void setTeamSmallRoundFlagPath(String teamSmallRoundFlagPath) {
        TeamSmallRoundFlagPath = teamSmallRoundFlagPath;
    }

    public String getTeamType() {
        return TeamType;
    }

    public void setTeamType(String teamType) {
        TeamType = teamType;
    }

    public String getTransId() {
        return TransId;
    }

    public void setTransId(String transId) {
        TransId = transId;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }
}
