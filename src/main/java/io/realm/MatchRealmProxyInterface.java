/*
 * Declares the Realm accessor pairs for a match record: string ids and date text, boolean flags, a
 * linked venue and result, two Date fields and a list of teams. Each realmGet$ method has a
 * matching realmSet$ method of the same type, and an implementing proxy reads and writes every
 * field only through these calls.
 */
package io.realm;

import zalnolio.com.droid_app.upcoming_matches_model.MatchResult;
import zalnolio.com.droid_app.upcoming_matches_model.Team;
import zalnolio.com.droid_app.upcoming_matches_model.Venue;

import java.util.Date;

public interface MatchRealmProxyInterface {
    public String realmGet$ymid();
    public void realmSet$ymid(String value);
    public String realmGet$dateMatchStart();
    public void realmSet$dateMatchStart(String value);
    public String realmGet$dateMatchEnd();
    public void realmSet$dateMatchEnd(String value);
    /**
     * The flag fields are primitive boolean, so unlike the String fields they cannot hold null.
     */
    public boolean realmGet$isAlarmCreated();
    public void realmSet$isAlarmCreated(boolean value);
    public boolean realmGet$isDeleteMatchScheduled();
    public void realmSet$isDeleteMatchScheduled(boolean value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
    public String realmGet$MatchTimeSpan();
    public void realmSet$MatchTimeSpan(String value);
    public String realmGet$matchid();
    public void realmSet$matchid(String value);
    public String realmGet$team1Id();
    public void realmSet$team1Id(String value);
    public String realmGet$team2Id();
    public void realmSet$team2Id(String value);
    /**
     * Venue and result hold single linked model objects rather than strings.
     */
    public Venue realmGet$Venue();
    public void realmSet$Venue(Venue value);
    public String realmGet$mtype();
    public void realmSet$mtype(String value);
    public String realmGet$seriesName();
    public void realmSet$seriesName(String value);
    public MatchResult realmGet$result();
    public void realmSet$result(MatchResult value);
    public String realmGet$MatchNo();
    public void realmSet$MatchNo(String value);
    public String realmGet$seriesId();
    public void realmSet$seriesId(String value);
    /**
     * Match start and end appear twice, as strings above and as Date values here, and nothing in
     * this interface keeps the two in step.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date value);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date value);
    public String realmGet$stage();
    public void realmSet$stage(String value);
    public boolean realmGet$isFollowing();
    public void realmSet$isFollowing(boolean value);
    /**
     * Team is a RealmList, Realm's list type for a to-many link, so one match can reference
     * several Team objects.
     */
    public RealmList<Team> realmGet$Team();
    public void realmSet$Team(RealmList<Team> value);
}
