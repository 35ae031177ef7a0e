package zalnolio.com.droid_app.models;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain holder for one squad member. Every field is kept as a String, including ages, ids and
 * flags, so callers parse any numbers themselves.
 */
public class MatchSquadPlayer {

    /**
     * Age is split across this field and ageYears. Neither is derived from dob here; each is only
     * what was last set.
     */
    private String ageDays;
    private String ageYears;
    private String alphaName;
    private String battingHand;
    private String battingStyle;
    private String battingStyleLong;
    private String bowlingHand;
    private String bowlingPacespin;
    private String bowlingStyle;
    private String bowlingStyleLong;
    /**
     * Stored as text rather than a boolean, so callers compare the string value they expect
     * instead of testing for true.
     */
    private String captain;
    private String cardLong;
    private String cardQualifier;
    private String cardShort;
    private String dob;
    /**
     * Stored as text like captain, so any check on it is a string comparison made by the caller.
     */
    private String keeper;
    private String knownAs;
    private String mobileName;
    /**
     * objectId, playerId, portraitObjectId and portraitAltId are separate ids. Setting one never
     * updates another.
     */
    private String objectId;
    private String playerId;
    private String playerType;
    private String playerTypeName;
    private String popularName;
    private String portraitAltId;
    private String portraitObjectId;
    private String playerPrimaryRole;
    private String playerStyleId;
    /**
     * Catch-all for keys that have no named field. It starts empty and is never null unless
     * replaced by reflection.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The ageDays
     */
    public String getAgeDays() {
        return ageDays;
    }

    /**
     * 
     * @param ageDays
     *     The AgeDays
     */
    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    /**
     * 
     * @return
     *     The ageYears
     */
    public String getAgeYears() {
        return ageYears;
    }

    /**
     * 
     * @param ageYears
     *     The AgeYears
     */
    public void setAgeYears(String ageYears) {
        this.ageYears = ageYears;
    }

    /**
     * 
     * @return
     *     The alphaName
     */
    public String getAlphaName() {
        return alphaName;
    }

    /**
     * 
     * @param alphaName
     *     The AlphaName
     */
    public void setAlphaName(String alphaName) {
        this.alphaName = alphaName;
    }

    /**
     * 
     * @return
     *     The battingHand
     */
    public String getBattingHand() {
        return battingHand;
    }

    /**
     * 
     * @param battingHand
     *     The BattingHand
     */
    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    /**
     * 
     * @return
     *     The battingStyle
     */
    public String getBattingStyle() {
        return battingStyle;
    }

    /**
     * 
     * @param battingStyle
     *     The BattingStyle
     */
    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }
    /**
     *
     * @return
     *     The battingStyleLong
     */
    public String getBattingStyleLong() {
        return battingStyleLong;
    }

    /**
     *
     * @param battingStyleLong
     *     The BattingStyleLong
     */
    public void setBattingStyleLong(String battingStyleLong) {
        this.battingStyleLong = battingStyleLong;
    }

    /**
     * 
     * @return
     *     The bowlingHand
     */
    public String getBowlingHand() {
        return bowlingHand;
    }

    /**
     * 
     * @param bowlingHand
     *     The BowlingHand
     */
    public void setBowlingHand(String bowlingHand) {
        this.bowlingHand = bowlingHand;
    }

    /**
     * 
     * @return
     *     The bowlingPacespin
     */
    public String getBowlingPacespin() {
        return bowlingPacespin;
    }

    /**
     * 
     * @param bowlingPacespin
     *     The BowlingPacespin
     */
    public void setBowlingPacespin(String bowlingPacespin) {
        this.bowlingPacespin = bowlingPacespin;
    }

    /**
     * 
     * @return
     *     The bowlingStyle
     */
    public String getBowlingStyle() {
        return bowlingStyle;
    }

    /**
     * 
     * @param bowlingStyle
     *     The BowlingStyle
     */
    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }
    /**
     *
     * @return
     *     The bowlingStyleLong
     */
    public String getBowlingStyleLong() {
        return bowlingStyleLong;
    }

    /**
     *
     * @param bowlingStyleLong
     *     The BowlingStyleLong
     */
    public void setBowlingStyleLong(String bowlingStyleLong) {
        this.bowlingStyleLong = bowlingStyleLong;
    }

    /**
     * 
     * @return
     *     The captain
     */
    public String getCaptain() {
        return captain;
    }

    /**
     * 
     * @param captain
     *     The Captain
     */
    public void setCaptain(String captain) {
        this.captain = captain;
    }

    /**
     * 
     * @return
     *     The cardLong
     */
    public String getCardLong() {
        return cardLong;
    }

    /**
     * 
     * @param cardLong
     *     The CardLong
     */
    public void setCardLong(String cardLong) {
        this.cardLong = cardLong;
    }

    /**
     * 
     * @return
     *     The cardQualifier
     */
    public String getCardQualifier() {
        return cardQualifier;
    }

    /**
     * 
     * @param cardQualifier
     *     The CardQualifier
     */
    public void setCardQualifier(String cardQualifier) {
        this.cardQualifier = cardQualifier;
    }

    /**
     * 
     * @return
     *     The cardShort
     */
    public String getCardShort() {
        return cardShort;
    }

    /**
     * 
     * @param cardShort
     *     The CardShort
     */
    public void setCardShort(String cardShort) {
        this.cardShort = cardShort;
    }

    /**
     * 
     * @return
     *     The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * 
     * @param dob
     *     The Dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * 
     * @return
     *     The keeper
     */
    public String getKeeper() {
        return keeper;
    }

    /**
     * 
     * @param keeper
     *     The Keeper
     */
    public void setKeeper(String keeper) {
        this.keeper = keeper;
    }

    /**
     * 
     * @return
     *     The knownAs
     */
    public String getKnownAs() {
        return knownAs;
    }

    /**
     * 
     * @param knownAs
     *     The KnownAs
     */
    public void setKnownAs(String knownAs) {
        this.knownAs = knownAs;
    }

    /**
     * 
     * @return
     *     The mobileName
     */
    public String getMobileName() {
        return mobileName;
    }

    /**
     * 
     * @param mobileName
     *     The MobileName
     */
    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    /**
     * 
     * @return
     *     The objectId
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * 
     * @param objectId
     *     The ObjectId
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * 
     * @return
     *     The playerId
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * 
     * @param playerId
     *     The PlayerId
     */
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * 
     * @return
     *     The playerType
     */
    public String getPlayerType() {
        return playerType;
    }

    /**
     * 
     * @param playerType
     *     The PlayerType
     */
    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    /**
     * 
     * @return
     *     The playerTypeName
     */
    public String getPlayerTypeName() {
        return playerTypeName;
    }

    /**
     * 
     * @param playerTypeName
     *     The PlayerTypeName
     */
    public void setPlayerTypeName(String playerTypeName) {
        this.playerTypeName = playerTypeName;
    }

    /**
     * 
     * @return
     *     The popularName
     */
    public String getPopularName() {
        return popularName;
    }

    /**
     * 
     * @param popularName
     *     The PopularName
     */
    public void setPopularName(String popularName) {
        this.popularName = popularName;
    }

    /**
     * 
     * @return
     *     The portraitAltId
     */
    public String getPortraitAltId() {
        return portraitAltId;
    }

    /**
     * 
     * @param portraitAltId
     *     The PortraitAltId
     */
    public void setPortraitAltId(String portraitAltId) {
        this.portraitAltId = portraitAltId;
    }

    /**
     *
     * @return
     *     The portraitObjectId
     */
    public String getPortraitObjectId() {
        return portraitObjectId;
    }

    /**
     *
     * @param portraitObjectId
     *     The PortraitObjectId
     */
    public void setPortraitObjectId(String portraitObjectId) {
        this.portraitObjectId = portraitObjectId;
    }
    /**
     *
     * @return
     *     The playerPrimaryRole
     */
    public String getPlayerPrimaryRole() {
        return playerPrimaryRole;
    }

    /**
     *
     * @param playerPrimaryRole
     *     The PlayerPrimaryRole
     */
    public void setPlayerPrimaryRole(String playerPrimaryRole) {
        this.playerPrimaryRole = playerPrimaryRole;
    }
    /**
     *
     * @return
     *     The playerStyleId
     */
    public String getPlayerStyleId() {
        return playerStyleId;
    }

    /**
     *
     * @param playerStyleId
     *     The PlayerStyleId
     */
    public void setPlayerStyleId(String playerStyleId) {
        this.playerStyleId = playerStyleId;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value, as HashMap.put does. A null name or value is
     * accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
