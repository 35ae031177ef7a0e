/*
 * Maps the Match model onto one row of the class_Match table. The realmGet$ and realmSet$
 * accessors read and write columns of the Row held in ProxyState, at column indices resolved once
 * into MatchColumnInfo. Static methods define and check the table (createRealmObjectSchema,
 * initTable, validateTable), build managed objects from JSON, copy object graphs in (copyOrUpdate,
 * copy, update, insert, insertOrUpdate) and copy them back out (createDetachedCopy). Venue,
 * MatchResult and Team links are handed to their own proxy classes, which share a cache keyed by
 * source object so each object is handled once per pass. A proxy takes its Realm and row from the
 * thread-local BaseRealm.objectContext, which callers set before construction and clear
 * afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import zalnolio.com.droid_app.upcoming_matches_model.Match;
import zalnolio.com.droid_app.upcoming_matches_model.MatchResult;
import zalnolio.com.droid_app.upcoming_matches_model.Team;
import zalnolio.com.droid_app.upcoming_matches_model.Venue;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a live view of one stored row rather than a holder of values, so reads and
 * writes go to the database and pass through checkIfValid on the owning Realm first. Because it
 * subclasses Match, code holding a Match reference reaches these accessors without knowing it has
 * a proxy.
 */
public class MatchRealmProxy extends Match
    implements RealmObjectProxy, MatchRealmProxyInterface {

    /**
     * Caches the column index of each of the 22 Match fields, looked up by name, so accessors
     * never search by name and the physical column order in the file does not matter.
     * copyColumnInfoFrom refreshes an existing instance in place, so a proxy that already holds
     * this object through injectObjectContext sees the new indices.
     */
    static final class MatchColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each Index field holds the column position that getValidColumnIndex returned for the
         * quoted field name in the constructor. They are plain longs, so clone and
         * copyColumnInfoFrom copy them by value.
         */
        public long matchidIndex;
        public long groupIndex;
        public long mtypeIndex;
        public long seriesIdIndex;
        public long seriesNameIndex;
        public long stageIndex;
        public long statusIndex;
        public long matchNoIndex;
        public long venueIndex;
        public long startDateIndex;
        public long endDateIndex;
        public long matchTimeSpanIndex;
        public long teamIndex;
        public long team1IdIndex;
        public long team2IdIndex;
        public long dateMatchStartIndex;
        public long dateMatchEndIndex;
        public long isAlarmCreatedIndex;
        public long isDeleteMatchScheduledIndex;
        public long resultIndex;
        public long isFollowingIndex;
        public long ymidIndex;

        /**
         * Resolves every column by name against the given table and records the same name-to-index
         * pairs in a map handed to setIndicesMap. It needs a table whose columns already exist;
         * validateTable builds it only after its column-count check has passed.
         */
        MatchColumnInfo(String path, Table table) {
            // Capacity 22 rounds up to a 32-bucket table whose resize threshold at the default
            // 0.75 load factor is 24, so all 22 entries fit without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(22);
            this.matchidIndex = getValidColumnIndex(path, table, "Match", "matchid");
            indicesMap.put("matchid", this.matchidIndex);
            this.groupIndex = getValidColumnIndex(path, table, "Match", "group");
            indicesMap.put("group", this.groupIndex);
            this.mtypeIndex = getValidColumnIndex(path, table, "Match", "mtype");
            indicesMap.put("mtype", this.mtypeIndex);
            this.seriesIdIndex = getValidColumnIndex(path, table, "Match", "seriesId");
            indicesMap.put("seriesId", this.seriesIdIndex);
            this.seriesNameIndex = getValidColumnIndex(path, table, "Match", "seriesName");
            indicesMap.put("seriesName", this.seriesNameIndex);
            this.stageIndex = getValidColumnIndex(path, table, "Match", "stage");
            indicesMap.put("stage", this.stageIndex);
            this.statusIndex = getValidColumnIndex(path, table, "Match", "status");
            indicesMap.put("status", this.statusIndex);
            this.matchNoIndex = getValidColumnIndex(path, table, "Match", "MatchNo");
            indicesMap.put("MatchNo", this.matchNoIndex);
            // Stored column names keep the capitalisation of the model fields, so Venue,
            // StartDate, EndDate, MatchTimeSpan, MatchNo and Team start with a capital while their
            // index fields do not. Lookups use the exact name, so a change of case here must match
            // the table and the schema.
            this.venueIndex = getValidColumnIndex(path, table, "Match", "Venue");
            indicesMap.put("Venue", this.venueIndex);
            this.startDateIndex = getValidColumnIndex(path, table, "Match", "StartDate");
            indicesMap.put("StartDate", this.startDateIndex);
            this.endDateIndex = getValidColumnIndex(path, table, "Match", "EndDate");
            indicesMap.put("EndDate", this.endDateIndex);
            this.matchTimeSpanIndex = getValidColumnIndex(path, table, "Match", "MatchTimeSpan");
            indicesMap.put("MatchTimeSpan", this.matchTimeSpanIndex);
            this.teamIndex = getValidColumnIndex(path, table, "Match", "Team");
            indicesMap.put("Team", this.teamIndex);
            this.team1IdIndex = getValidColumnIndex(path, table, "Match", "team1Id");
            indicesMap.put("team1Id", this.team1IdIndex);
            this.team2IdIndex = getValidColumnIndex(path, table, "Match", "team2Id");
            indicesMap.put("team2Id", this.team2IdIndex);
            this.dateMatchStartIndex = getValidColumnIndex(path, table, "Match", "dateMatchStart");
            indicesMap.put("dateMatchStart", this.dateMatchStartIndex);
            this.dateMatchEndIndex = getValidColumnIndex(path, table, "Match", "dateMatchEnd");
            indicesMap.put("dateMatchEnd", this.dateMatchEndIndex);
            this.isAlarmCreatedIndex = getValidColumnIndex(path, table, "Match", "isAlarmCreated");
            indicesMap.put("isAlarmCreated", this.isAlarmCreatedIndex);
            this.isDeleteMatchScheduledIndex = getValidColumnIndex(path, table, "Match", "isDeleteMatchScheduled");
            indicesMap.put("isDeleteMatchScheduled", this.isDeleteMatchScheduledIndex);
            this.resultIndex = getValidColumnIndex(path, table, "Match", "result");
            indicesMap.put("result", this.resultIndex);
            this.isFollowingIndex = getValidColumnIndex(path, table, "Match", "isFollowing");
            indicesMap.put("isFollowing", this.isFollowingIndex);
            this.ymidIndex = getValidColumnIndex(path, table, "Match", "ymid");
            indicesMap.put("ymid", this.ymidIndex);

            // The map is installed only after all 22 entries are in place, so it never holds a
            // partial set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with another's. The cast throws ClassCastException if
         * other is not a MatchColumnInfo, so callers must pass column info for the same class. The
         * indices map is taken from the other instance through getIndicesMap.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MatchColumnInfo otherInfo = (MatchColumnInfo) other;
            this.matchidIndex = otherInfo.matchidIndex;
            this.groupIndex = otherInfo.groupIndex;
            this.mtypeIndex = otherInfo.mtypeIndex;
            this.seriesIdIndex = otherInfo.seriesIdIndex;
            this.seriesNameIndex = otherInfo.seriesNameIndex;
            this.stageIndex = otherInfo.stageIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.matchNoIndex = otherInfo.matchNoIndex;
            this.venueIndex = otherInfo.venueIndex;
            this.startDateIndex = otherInfo.startDateIndex;
            this.endDateIndex = otherInfo.endDateIndex;
            this.matchTimeSpanIndex = otherInfo.matchTimeSpanIndex;
            this.teamIndex = otherInfo.teamIndex;
            this.team1IdIndex = otherInfo.team1IdIndex;
            this.team2IdIndex = otherInfo.team2IdIndex;
            this.dateMatchStartIndex = otherInfo.dateMatchStartIndex;
            this.dateMatchEndIndex = otherInfo.dateMatchEndIndex;
            this.isAlarmCreatedIndex = otherInfo.isAlarmCreatedIndex;
            this.isDeleteMatchScheduledIndex = otherInfo.isDeleteMatchScheduledIndex;
            this.resultIndex = otherInfo.resultIndex;
            this.isFollowingIndex = otherInfo.isFollowingIndex;
            this.ymidIndex = otherInfo.ymidIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Goes through ColumnInfo's clone, and the 22 long index fields of the result are copies
         * of this instance's values.
         */
        @Override
        public final MatchColumnInfo clone() {
            return (MatchColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context. Every accessor reads
     * its index from here, so it must be set before any row access.
     */
    private MatchColumnInfo columnInfo;
    /**
     * Has no initializer, and that matters: if the Match constructor calls an accessor,
     * injectObjectContext fills this field before this class's constructor body runs, and an
     * initializer would then reset it to null. Null therefore means the context has not been
     * injected yet.
     */
    private ProxyState<Match> proxyState;
    /**
     * Lazily built wrapper around the Team link list. After the first realmGet$Team call, the same
     * RealmList instance is returned for the life of the proxy.
     */
    private RealmList<Team> teamList;
    /**
     * Field names in the same order as the schema and the table columns. The list is wrapped
     * unmodifiable so callers of getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("matchid");
        fieldNames.add("group");
        fieldNames.add("mtype");
        fieldNames.add("seriesId");
        fieldNames.add("seriesName");
        fieldNames.add("stage");
        fieldNames.add("status");
        fieldNames.add("MatchNo");
        fieldNames.add("Venue");
        fieldNames.add("StartDate");
        fieldNames.add("EndDate");
        fieldNames.add("MatchTimeSpan");
        fieldNames.add("Team");
        fieldNames.add("team1Id");
        fieldNames.add("team2Id");
        fieldNames.add("dateMatchStart");
        fieldNames.add("dateMatchEnd");
        fieldNames.add("isAlarmCreated");
        fieldNames.add("isDeleteMatchScheduled");
        fieldNames.add("result");
        fieldNames.add("isFollowing");
        fieldNames.add("ymid");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Injection may already have happened during the Match constructor, so it runs here only if
     * proxyState is still null. setConstructionFinished ends the construction phase: before it,
     * setters write defaults through the table or drop them; after it, they write to the row
     * directly and realmSet$matchid throws.
     */
    MatchRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, accept-default flag and excluded field names out of the
     * thread-local context. The caller must have filled the context with objectContext.set before
     * constructing the proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do, and must clear
     * it afterwards so the values do not reach the next proxy built on this thread.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MatchColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Match>(Match.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getter pattern for the string and boolean fields: inject if needed, run checkIfValid on the
     * Realm, then read the column at the cached index from the row. A null string cell comes back
     * as null.
     */
    public String realmGet$matchid() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matchidIndex);
    }

    /**
     * The primary key is fixed when the row is created with it, so during construction any value
     * the Match constructor assigns is dropped. Once construction is finished, every call throws
     * RealmException after the validity check, whatever the value, even an equal one.
     */
    public void realmSet$matchid(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        // This early return comes before checkIfValid, so a default key set during construction
        // never touches the Realm.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'matchid' cannot be changed after object was created.");
    }

    public String realmGet$group() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIndex);
    }

    /**
     * Setter pattern for the nullable string fields. During construction a value is written only
     * if the context accepts defaults, and then through the table with a trailing true flag
     * marking it as a default. Once construction is finished, the Realm is checked and the row is
     * written directly. In both phases a null value clears the cell instead of storing a string.
     */
    public void realmSet$group(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // copy and createOrUpdateUsingJsonObject's update path pass false here, so Match
            // constructor defaults never overwrite values they are about to set or keep.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In the construction phase the cell is addressed through its table and row index
            // rather than through the Row setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIndex, value);
    }

    /**
     * Reads mtype the same way as group; a null cell returns null.
     */
    public String realmGet$mtype() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mtypeIndex);
    }

    /**
     * Same construction and null handling as realmSet$group, applied to the mtype column.
     */
    public void realmSet$mtype(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtypeIndex, value);
    }

    /**
     * seriesId is stored as a nullable string, read as is.
     */
    public String realmGet$seriesId() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesIdIndex);
    }

    /**
     * Same pattern as realmSet$group for seriesId. A null is stored as a null cell, which
     * validateTable requires the column to allow.
     */
    public void realmSet$seriesId(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriesIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriesIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesIdIndex, value);
    }

    /**
     * Reads the seriesName column at its cached index.
     */
    public String realmGet$seriesName() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriesNameIndex);
    }

    /**
     * seriesName follows the group setter pattern, default flag included.
     */
    public void realmSet$seriesName(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriesNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriesNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriesNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriesNameIndex, value);
    }

    /**
     * Reads the stage column; no conversion is applied.
     */
    public String realmGet$stage() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stageIndex);
    }

    /**
     * stage follows the group setter pattern.
     */
    public void realmSet$stage(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stageIndex, value);
    }

    /**
     * Reads the status column as a nullable string.
     */
    public String realmGet$status() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * status follows the group setter pattern: drop or default-write during construction, direct
     * write afterwards.
     */
    public void realmSet$status(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    /**
     * The stored column is named MatchNo, while its index field is matchNoIndex.
     */
    public String realmGet$MatchNo() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matchNoIndex);
    }

    /**
     * MatchNo follows the group setter pattern.
     */
    public void realmSet$MatchNo(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matchNoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.matchNoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchNoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matchNoIndex, value);
    }

    /**
     * A Venue link with no target reads as null. Otherwise realm.get looks up the linked row in
     * class_Venue. Unlike realmGet$Team, nothing is cached on this proxy, so each call asks
     * realm.get again.
     */
    public Venue realmGet$Venue() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.venueIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(
            Venue.class,
            proxyState.getRow$realm().getLink(columnInfo.venueIndex),
            false, Collections.<String>emptyList());
    }

    /**
     * Link setter pattern for Venue. During construction it returns early when defaults are not
     * accepted or Venue is among the excluded fields, which createOrUpdateUsingJsonObject fills
     * with the link fields present in the JSON. It copies an unmanaged value into the Realm first
     * and then links by row index. Once construction is finished, the value must already be
     * managed, valid and from this same Realm instance. Null removes the link.
     */
    public void realmSet$Venue(Venue value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping here keeps a constructor default from creating a Venue row when the JSON is
            // about to supply the link.
            if (proxyState.getExcludeFields$realm().contains("Venue")) {
                return;
            }
            // copyToRealm gives an unmanaged default a row of its own, so the link has a row index
            // to point to.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.venueIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The check compares Realm instances by identity, so an object from another
                // instance of the same file is rejected too.
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Links store the target's row index, taken from the target proxy's own row; the
                // trailing true marks it as a default write like the scalar setters.
                row.getTable().setLink(columnInfo.venueIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.venueIndex);
        } else {
            // Outside construction an unmanaged Venue is not copied in automatically; it is
            // rejected before the link changes.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.venueIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Dates are nullable, so the null check comes first and getDate is only called on a non-null
     * cell.
     */
    public java.util.Date realmGet$StartDate() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * Date setter with the same construction and null handling as the string setters, storing
     * through setDate.
     */
    public void realmSet$StartDate(java.util.Date value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
    }

    /**
     * EndDate is read like StartDate, null first.
     */
    public java.util.Date realmGet$EndDate() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    /**
     * EndDate follows the StartDate setter pattern.
     */
    public void realmSet$EndDate(java.util.Date value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
    }

    /**
     * MatchTimeSpan is a string column, read without parsing.
     */
    public String realmGet$MatchTimeSpan() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matchTimeSpanIndex);
    }

    /**
     * MatchTimeSpan follows the group setter pattern.
     */
    public void realmSet$MatchTimeSpan(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matchTimeSpanIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.matchTimeSpanIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchTimeSpanIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matchTimeSpanIndex, value);
    }

    /**
     * Returns the cached list after the first call. The RealmList wraps the row's LinkView, so
     * adds and removes made through it change the stored links directly.
     */
    public RealmList<Team> realmGet$Team() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamList != null) {
            return teamList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.teamIndex);
            teamList = new RealmList<Team>(Team.class, linkView, proxyState.getRealm$realm());
            return teamList;
        }
    }

    /**
     * Replaces the whole Team list. During construction, when defaults are accepted and Team is
     * not excluded, an unmanaged list is rebuilt with each unmanaged item copied in through
     * copyToRealm and null or managed items kept as they are. Unlike the other setters, the
     * construction branch does not return, so both phases go on to the shared write path below.
     */
    public void realmSet$Team(RealmList<Team> value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Team")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Team> original = value;
                value = new RealmList<Team>();
                for (Team item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.teamIndex);
        // The existing links are removed before any element is checked. A null value therefore
        // leaves the list empty, and an element that fails a check stops the loop with only the
        // elements before it added. For example, with [A managed, B unmanaged] outside
        // construction, the list ends as [A] and an IllegalArgumentException is thrown.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each element is appended by its row index, in the order of value; the same element
            // twice gives two links.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * team1Id is a nullable string read straight from its column.
     */
    public String realmGet$team1Id() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team1IdIndex);
    }

    /**
     * team1Id follows the group setter pattern.
     */
    public void realmSet$team1Id(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team1IdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.team1IdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team1IdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.team1IdIndex, value);
    }

    /**
     * team2Id is read like team1Id.
     */
    public String realmGet$team2Id() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team2IdIndex);
    }

    /**
     * team2Id follows the group setter pattern.
     */
    public void realmSet$team2Id(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team2IdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.team2IdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team2IdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.team2IdIndex, value);
    }

    /**
     * dateMatchStart is a string column, not a date column; the value is returned as stored with
     * no parsing.
     */
    public String realmGet$dateMatchStart() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateMatchStartIndex);
    }

    /**
     * Stores dateMatchStart as text; no date check or parsing is done.
     */
    public void realmSet$dateMatchStart(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateMatchStartIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateMatchStartIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateMatchStartIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateMatchStartIndex, value);
    }

    /**
     * dateMatchEnd is also a string column, returned as stored.
     */
    public String realmGet$dateMatchEnd() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dateMatchEndIndex);
    }

    /**
     * dateMatchEnd follows the group setter pattern.
     */
    public void realmSet$dateMatchEnd(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateMatchEndIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateMatchEndIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateMatchEndIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dateMatchEndIndex, value);
    }

    /**
     * Boolean columns are non-nullable, since validateTable rejects a nullable one, so the getter
     * returns the cell without a null check.
     */
    public boolean realmGet$isAlarmCreated() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isAlarmCreatedIndex);
    }

    /**
     * A primitive value cannot be null, so there is no null branch. During construction the value
     * is written as a default only when defaults are accepted.
     */
    public void realmSet$isAlarmCreated(boolean value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAlarmCreatedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAlarmCreatedIndex, value);
    }

    /**
     * Read like isAlarmCreated from a non-nullable boolean column.
     */
    public boolean realmGet$isDeleteMatchScheduled() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeleteMatchScheduledIndex);
    }

    /**
     * Same construction handling as realmSet$isAlarmCreated.
     */
    public void realmSet$isDeleteMatchScheduled(boolean value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeleteMatchScheduledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeleteMatchScheduledIndex, value);
    }

    /**
     * The result link is read like Venue: null when unset, otherwise realm.get on
     * class_MatchResult.
     */
    public MatchResult realmGet$result() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.resultIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(
            MatchResult.class,
            proxyState.getRow$realm().getLink(columnInfo.resultIndex),
            false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$Venue, with "result" as the excluded-field name and MatchResult as
     * the linked class.
     */
    public void realmSet$result(MatchResult value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("result")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.resultIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.resultIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.resultIndex);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.resultIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * isFollowing is a non-nullable boolean, read without a null check.
     */
    public boolean realmGet$isFollowing() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isFollowingIndex);
    }

    /**
     * Same construction handling as the other boolean setters.
     */
    public void realmSet$isFollowing(boolean value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFollowingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFollowingIndex, value);
    }

    /**
     * ymid is a nullable string read from its column.
     */
    public String realmGet$ymid() {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ymidIndex);
    }

    /**
     * ymid follows the group setter pattern.
     */
    public void realmSet$ymid(String value) {
        if (proxyState == null) {
            // Called from the base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ymidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ymidIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ymidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ymidIndex, value);
    }

    /**
     * Describes Match in a RealmSchema and returns the existing description if there is one.
     * Linked classes are described first when absent, since their Property needs the target's
     * RealmObjectSchema. Strings and dates are optional (!REQUIRED) and the three booleans are
     * required, the same nullability that initTable creates and validateTable demands.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Match")) {
            return realmSchema.get("Match");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("Match");
            // matchid is primary key and indexed but not required. A null key is allowed, but as
            // with any key only one row can hold it; insert finds an existing null-key row and
            // throws.
            realmObjectSchema.add(new Property("matchid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("group", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("mtype", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("seriesId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("seriesName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("stage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("MatchNo", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            // Each link target is described only if missing, so a schema that already has Venue
            // keeps it.
            if (!realmSchema.contains("Venue")) {
                VenueRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("Venue", RealmFieldType.OBJECT, realmSchema.get("Venue")));
            realmObjectSchema.add(new Property("StartDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("EndDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("MatchTimeSpan", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            if (!realmSchema.contains("Team")) {
                TeamRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("Team", RealmFieldType.LIST, realmSchema.get("Team")));
            realmObjectSchema.add(new Property("team1Id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("team2Id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("dateMatchStart", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("dateMatchEnd", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
            realmObjectSchema.add(new Property("isAlarmCreated", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("isDeleteMatchScheduled", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            if (!realmSchema.contains("MatchResult")) {
                MatchResultRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("result", RealmFieldType.OBJECT, realmSchema.get("MatchResult")));
            realmObjectSchema.add(new Property("isFollowing", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED));
            realmObjectSchema.add(new Property("ymid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED));
        return realmObjectSchema;
    }

    /**
     * Creates class_Match with all 22 columns when it is missing and returns it. An existing table
     * is returned unchanged without any check, which is left to validateTable. The boolean
     * argument to addColumn is nullability: true for strings and dates, false for the booleans.
     * Linked tables are created first so addColumnLink has a target.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Match")) {
            Table table = sharedRealm.getTable("class_Match");
            table.addColumn(RealmFieldType.STRING, "matchid", true);
            table.addColumn(RealmFieldType.STRING, "group", true);
            table.addColumn(RealmFieldType.STRING, "mtype", true);
            table.addColumn(RealmFieldType.STRING, "seriesId", true);
            table.addColumn(RealmFieldType.STRING, "seriesName", true);
            table.addColumn(RealmFieldType.STRING, "stage", true);
            table.addColumn(RealmFieldType.STRING, "status", true);
            table.addColumn(RealmFieldType.STRING, "MatchNo", true);
            if (!sharedRealm.hasTable("class_Venue")) {
                VenueRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "Venue", sharedRealm.getTable("class_Venue"));
            table.addColumn(RealmFieldType.DATE, "StartDate", true);
            table.addColumn(RealmFieldType.DATE, "EndDate", true);
            table.addColumn(RealmFieldType.STRING, "MatchTimeSpan", true);
            if (!sharedRealm.hasTable("class_Team")) {
                TeamRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "Team", sharedRealm.getTable("class_Team"));
            table.addColumn(RealmFieldType.STRING, "team1Id", true);
            table.addColumn(RealmFieldType.STRING, "team2Id", true);
            table.addColumn(RealmFieldType.STRING, "dateMatchStart", true);
            table.addColumn(RealmFieldType.STRING, "dateMatchEnd", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isAlarmCreated", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isDeleteMatchScheduled", false);
            if (!sharedRealm.hasTable("class_MatchResult")) {
                MatchResultRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "result", sharedRealm.getTable("class_MatchResult"));
            table.addColumn(RealmFieldType.BOOLEAN, "isFollowing", false);
            table.addColumn(RealmFieldType.STRING, "ymid", true);
            // The matchid search index backs the key lookups done through findFirstString and
            // nativeFindFirstString in this class; it is added before setPrimaryKey names the key
            // column.
            table.addSearchIndex(table.getColumnIndex("matchid"));
            table.setPrimaryKey("matchid");
            return table;
        }
        return sharedRealm.getTable("class_Match");
    }

    /**
     * Checks an existing class_Match against this model and returns its column indices, throwing
     * RealmMigrationNeededException on the first mismatch. Fewer than 22 columns always fails;
     * more than 22 is logged and accepted only when allowExtraColumns is true. Each field is then
     * checked for presence, type and nullability, the key also for primary-key status and index,
     * and each link for its target table's schema. A missing table also throws.
     */
    public static MatchColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_Match")) {
            Table table = sharedRealm.getTable("class_Match");
            final long columnCount = table.getColumnCount();
            // Example: 21 columns fails at once; 23 columns passes this step only if
            // allowExtraColumns is true, and is otherwise rejected with the count in the message.
            if (columnCount != 22) {
                if (columnCount < 22) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 22 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 22 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 22 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // All columns are mapped, so a field stored after an extra column is still found.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved here, before the per-field checks, and the nullability and link
            // checks below read them from this object.
            final MatchColumnInfo columnInfo = new MatchColumnInfo(sharedRealm.getPath(), table);

            if (!columnTypes.containsKey("matchid")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'matchid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // The type check follows the presence check, so a missing field never reaches this
            // comparison with a null type.
            if (columnTypes.get("matchid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'matchid' in existing Realm file.");
            }
            // The key column must be nullable, matching the !REQUIRED key in the schema and the
            // nullable column initTable creates.
            if (!table.isColumnNullable(columnInfo.matchidIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'matchid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // Compares the table's primary-key column index with the matchid column index, so a
            // key on any other column fails.
            if (table.getPrimaryKey() != table.getColumnIndex("matchid")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'matchid' in existing Realm file. Add @PrimaryKey.");
            }
            // The index is required because initTable adds it and the key lookups depend on it.
            if (!table.hasSearchIndex(table.getColumnIndex("matchid"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'matchid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("group")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'group' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("group") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'group' in existing Realm file.");
            }
            // Every optional string and date field must be stored in a nullable column; a
            // non-nullable one fails here.
            if (!table.isColumnNullable(columnInfo.groupIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'group' is required. Either set @Required to field 'group' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("mtype")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mtype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("mtype") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mtype' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.mtypeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mtype' is required. Either set @Required to field 'mtype' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("seriesId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seriesId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("seriesId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seriesId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.seriesIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seriesId' is required. Either set @Required to field 'seriesId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("seriesName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seriesName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("seriesName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seriesName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.seriesNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seriesName' is required. Either set @Required to field 'seriesName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("stage")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("stage") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'stage' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.stageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stage' is required. Either set @Required to field 'stage' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("status") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("MatchNo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'MatchNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("MatchNo") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'MatchNo' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.matchNoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'MatchNo' is required. Either set @Required to field 'MatchNo' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("Venue")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Venue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("Venue") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Venue' for field 'Venue'");
            }
            // A link column is valid only if the target table exists and has the same schema as
            // the table the link currently points to.
            if (!sharedRealm.hasTable("class_Venue")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Venue' for field 'Venue'");
            }
            Table venueTable = sharedRealm.getTable("class_Venue");
            if (!table.getLinkTarget(columnInfo.venueIndex).hasSameSchema(venueTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'Venue': '" + table.getLinkTarget(columnInfo.venueIndex).getName() + "' expected - was '" + venueTable.getName() + "'");
            }
            if (!columnTypes.containsKey("StartDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'StartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("StartDate") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'StartDate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.startDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'StartDate' is required. Either set @Required to field 'StartDate' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("EndDate")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'EndDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("EndDate") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'EndDate' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.endDateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'EndDate' is required. Either set @Required to field 'EndDate' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("MatchTimeSpan")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'MatchTimeSpan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("MatchTimeSpan") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'MatchTimeSpan' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.matchTimeSpanIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'MatchTimeSpan' is required. Either set @Required to field 'MatchTimeSpan' or migrate using RealmObjectSchema.setNullable().");
            }
            // The list field's messages are shorter, but the checks mirror the single links: LIST
            // type, class_Team present, same schema as the link target.
            if (!columnTypes.containsKey("Team")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Team'");
            }
            if (columnTypes.get("Team") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Team' for field 'Team'");
            }
            if (!sharedRealm.hasTable("class_Team")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Team' for field 'Team'");
            }
            Table teamTable = sharedRealm.getTable("class_Team");
            if (!table.getLinkTarget(columnInfo.teamIndex).hasSameSchema(teamTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'Team': '" + table.getLinkTarget(columnInfo.teamIndex).getName() + "' expected - was '" + teamTable.getName() + "'");
            }
            if (!columnTypes.containsKey("team1Id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'team1Id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("team1Id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'team1Id' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.team1IdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'team1Id' is required. Either set @Required to field 'team1Id' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("team2Id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'team2Id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("team2Id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'team2Id' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.team2IdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'team2Id' is required. Either set @Required to field 'team2Id' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("dateMatchStart")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateMatchStart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("dateMatchStart") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateMatchStart' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.dateMatchStartIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateMatchStart' is required. Either set @Required to field 'dateMatchStart' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("dateMatchEnd")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateMatchEnd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("dateMatchEnd") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateMatchEnd' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.dateMatchEndIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateMatchEnd' is required. Either set @Required to field 'dateMatchEnd' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isAlarmCreated")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isAlarmCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isAlarmCreated") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isAlarmCreated' in existing Realm file.");
            }
            // Booleans are checked the other way round: a nullable column fails because the model
            // field is a primitive boolean.
            if (table.isColumnNullable(columnInfo.isAlarmCreatedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isAlarmCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isAlarmCreated' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isDeleteMatchScheduled")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleteMatchScheduled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isDeleteMatchScheduled") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isDeleteMatchScheduled' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isDeleteMatchScheduledIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeleteMatchScheduled' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleteMatchScheduled' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("result")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'result' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("result") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MatchResult' for field 'result'");
            }
            if (!sharedRealm.hasTable("class_MatchResult")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MatchResult' for field 'result'");
            }
            Table resultTable = sharedRealm.getTable("class_MatchResult");
            if (!table.getLinkTarget(columnInfo.resultIndex).hasSameSchema(resultTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'result': '" + table.getLinkTarget(columnInfo.resultIndex).getName() + "' expected - was '" + resultTable.getName() + "'");
            }
            if (!columnTypes.containsKey("isFollowing")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFollowing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isFollowing") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isFollowing' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isFollowingIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFollowing' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFollowing' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("ymid")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ymid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("ymid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ymid' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.ymidIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ymid' is required. Either set @Required to field 'ymid' or migrate using RealmObjectSchema.setNullable().");
            }
            // Only after all 22 fields pass are the resolved indices handed back to the caller.
            return columnInfo;
        } else {
            // A file without the class_Match table is rejected as needing migration.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Match' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The table name is the class name with a class_ prefix, the same string initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_Match";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Match from a JSONObject. With update true it looks for the row
     * whose matchid equals the JSON value, or is null when that value is null, and wraps it.
     * Otherwise, or when no row matches, it creates a row with that key, throwing if matchid is
     * absent. Only keys present in the JSON are then applied. Example: update true, row m1 exists,
     * JSON {"matchid":"m1","status":null} sets status to null and keeps every other column.
     */
    public static Match createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MatchRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Match.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for an absent key, so a JSON
            // without matchid looks up the null-key row here; if none exists it then fails the key
            // check below.
            if (json.isNull("matchid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("matchid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so the Match constructor's defaults do not
                    // overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Match.class), false, Collections.<String> emptyList());
                    obj = new MatchRealmProxy();
                } finally {
                    // Clearing in finally keeps this row out of the next proxy built on this
                    // thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Capacity 3 holds the three link fields. Listing the ones present in the JSON as
            // excluded fields makes the link setters skip constructor defaults, because the JSON
            // values are set just below.
            final List<String> linkedObjectFieldNames = new ArrayList<String>(3);
            if (json.has("Venue")) {
                linkedObjectFieldNames.add("Venue");
            }
            if (json.has("Team")) {
                linkedObjectFieldNames.add("Team");
            }
            if (json.has("result")) {
                linkedObjectFieldNames.add("result");
            }
            if (json.has("matchid")) {
                if (json.isNull("matchid")) {
                    // acceptDefaultValue true lets the Match constructor's defaults be written for
                    // fields the JSON does not supply.
                    obj = (MatchRealmProxy) realm.createObjectInternal(Match.class, null, true, linkedObjectFieldNames);
                } else {
                    obj = (MatchRealmProxy) realm.createObjectInternal(Match.class, json.getString("matchid"), true, linkedObjectFieldNames);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'matchid'.");
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                obj.realmSet$group(null);
            } else {
                obj.realmSet$group(json.getString("group"));
            }
        }
        if (json.has("mtype")) {
            if (json.isNull("mtype")) {
                obj.realmSet$mtype(null);
            } else {
                obj.realmSet$mtype(json.getString("mtype"));
            }
        }
        if (json.has("seriesId")) {
            if (json.isNull("seriesId")) {
                obj.realmSet$seriesId(null);
            } else {
                obj.realmSet$seriesId(json.getString("seriesId"));
            }
        }
        if (json.has("seriesName")) {
            if (json.isNull("seriesName")) {
                obj.realmSet$seriesName(null);
            } else {
                obj.realmSet$seriesName(json.getString("seriesName"));
            }
        }
        if (json.has("stage")) {
            if (json.isNull("stage")) {
                obj.realmSet$stage(null);
            } else {
                obj.realmSet$stage(json.getString("stage"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.realmSet$status(null);
            } else {
                obj.realmSet$status(json.getString("status"));
            }
        }
        if (json.has("MatchNo")) {
            if (json.isNull("MatchNo")) {
                obj.realmSet$MatchNo(null);
            } else {
                obj.realmSet$MatchNo(json.getString("MatchNo"));
            }
        }
        if (json.has("Venue")) {
            if (json.isNull("Venue")) {
                obj.realmSet$Venue(null);
            } else {
                // A nested object goes through its own proxy with the same update flag, so it is
                // matched by its own key or created before being linked.
                Venue VenueObj = VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("Venue"), update);
                obj.realmSet$Venue(VenueObj);
            }
        }
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                obj.realmSet$StartDate(null);
            } else {
                // A string date is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch.
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    obj.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                obj.realmSet$EndDate(null);
            } else {
                Object timestamp = json.get("EndDate");
                if (timestamp instanceof String) {
                    obj.realmSet$EndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.realmSet$EndDate(new Date(json.getLong("EndDate")));
                }
            }
        }
        if (json.has("MatchTimeSpan")) {
            if (json.isNull("MatchTimeSpan")) {
                obj.realmSet$MatchTimeSpan(null);
            } else {
                obj.realmSet$MatchTimeSpan(json.getString("MatchTimeSpan"));
            }
        }
        if (json.has("Team")) {
            if (json.isNull("Team")) {
                obj.realmSet$Team(null);
            } else {
                // The list is cleared before appending, so the JSON array replaces the stored
                // list: stored [T1, T2] with JSON [T3] ends as [T3], and an empty array leaves it
                // empty.
                obj.realmGet$Team().clear();
                JSONArray array = json.getJSONArray("Team");
                for (int i = 0; i < array.length(); i++) {
                    Team item = TeamRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$Team().add(item);
                }
            }
        }
        if (json.has("team1Id")) {
            if (json.isNull("team1Id")) {
                obj.realmSet$team1Id(null);
            } else {
                obj.realmSet$team1Id(json.getString("team1Id"));
            }
        }
        if (json.has("team2Id")) {
            if (json.isNull("team2Id")) {
                obj.realmSet$team2Id(null);
            } else {
                obj.realmSet$team2Id(json.getString("team2Id"));
            }
        }
        if (json.has("dateMatchStart")) {
            if (json.isNull("dateMatchStart")) {
                obj.realmSet$dateMatchStart(null);
            } else {
                obj.realmSet$dateMatchStart(json.getString("dateMatchStart"));
            }
        }
        if (json.has("dateMatchEnd")) {
            if (json.isNull("dateMatchEnd")) {
                obj.realmSet$dateMatchEnd(null);
            } else {
                obj.realmSet$dateMatchEnd(json.getString("dateMatchEnd"));
            }
        }
        if (json.has("isAlarmCreated")) {
            if (json.isNull("isAlarmCreated")) {
                // Booleans cannot be null, so an explicit null throws partway through, after
                // earlier fields were already set; an absent key leaves the value untouched.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAlarmCreated' to null.");
            } else {
                obj.realmSet$isAlarmCreated(json.getBoolean("isAlarmCreated"));
            }
        }
        if (json.has("isDeleteMatchScheduled")) {
            if (json.isNull("isDeleteMatchScheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleteMatchScheduled' to null.");
            } else {
                obj.realmSet$isDeleteMatchScheduled(json.getBoolean("isDeleteMatchScheduled"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                obj.realmSet$result(null);
            } else {
                MatchResult resultObj = MatchResultRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("result"), update);
                obj.realmSet$result(resultObj);
            }
        }
        if (json.has("isFollowing")) {
            if (json.isNull("isFollowing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFollowing' to null.");
            } else {
                obj.realmSet$isFollowing(json.getBoolean("isFollowing"));
            }
        }
        if (json.has("ymid")) {
            if (json.isNull("ymid")) {
                obj.realmSet$ymid(null);
            } else {
                obj.realmSet$ymid(json.getString("ymid"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Match, then stores it with
     * copyToRealm, so the Match row itself is written only after the whole object is read. Unknown
     * names are skipped, and if matchid never appears, IllegalArgumentException is thrown after
     * the object ends. Nested Venue, MatchResult and Team objects are read by their own proxies'
     * createUsingJsonStream.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Match createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Match obj = new Match();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("matchid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null value must still be consumed with skipValue before the reader can
                    // move to the next name.
                    reader.skipValue();
                    obj.realmSet$matchid(null);
                } else {
                    obj.realmSet$matchid(reader.nextString());
                }
                // The flag is set for a JSON null key too; only a missing key fails.
                jsonHasPrimaryKey = true;
            } else if (name.equals("group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$group(null);
                } else {
                    obj.realmSet$group(reader.nextString());
                }
            } else if (name.equals("mtype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mtype(null);
                } else {
                    obj.realmSet$mtype(reader.nextString());
                }
            } else if (name.equals("seriesId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$seriesId(null);
                } else {
                    obj.realmSet$seriesId(reader.nextString());
                }
            } else if (name.equals("seriesName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$seriesName(null);
                } else {
                    obj.realmSet$seriesName(reader.nextString());
                }
            } else if (name.equals("stage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$stage(null);
                } else {
                    obj.realmSet$stage(reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$status(null);
                } else {
                    obj.realmSet$status(reader.nextString());
                }
            } else if (name.equals("MatchNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$MatchNo(null);
                } else {
                    obj.realmSet$MatchNo(reader.nextString());
                }
            } else if (name.equals("Venue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$Venue(null);
                } else {
                    Venue VenueObj = VenueRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$Venue(VenueObj);
                }
            } else if (name.equals("StartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("MatchTimeSpan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$MatchTimeSpan(null);
                } else {
                    obj.realmSet$MatchTimeSpan(reader.nextString());
                }
            } else if (name.equals("Team")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$Team(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, then each item
                    // is appended in array order.
                    obj.realmSet$Team(new RealmList<Team>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Team item = TeamRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$Team().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("team1Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$team1Id(null);
                } else {
                    obj.realmSet$team1Id(reader.nextString());
                }
            } else if (name.equals("team2Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$team2Id(null);
                } else {
                    obj.realmSet$team2Id(reader.nextString());
                }
            } else if (name.equals("dateMatchStart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dateMatchStart(null);
                } else {
                    obj.realmSet$dateMatchStart(reader.nextString());
                }
            } else if (name.equals("dateMatchEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dateMatchEnd(null);
                } else {
                    obj.realmSet$dateMatchEnd(reader.nextString());
                }
            } else if (name.equals("isAlarmCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is skipped first so the reader stays positioned, then the
                    // non-nullable field is rejected.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAlarmCreated' to null.");
                } else {
                    obj.realmSet$isAlarmCreated(reader.nextBoolean());
                }
            } else if (name.equals("isDeleteMatchScheduled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleteMatchScheduled' to null.");
                } else {
                    obj.realmSet$isDeleteMatchScheduled(reader.nextBoolean());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$result(null);
                } else {
                    MatchResult resultObj = MatchResultRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$result(resultObj);
                }
            } else if (name.equals("isFollowing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFollowing' to null.");
                } else {
                    obj.realmSet$isFollowing(reader.nextBoolean());
                }
            } else if (name.equals("ymid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ymid(null);
                } else {
                    obj.realmSet$ymid(reader.nextString());
                }
            } else {
                // Names this method does not know are skipped whole, including any nested object
                // or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'matchid'.");
        }
        // The Match is stored only here, and copyToRealm applies the Realm's primary-key rules to
        // it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Match for object. An object managed by a Realm on another thread is
     * rejected; one managed by a Realm at the same path is returned as is; one already handled in
     * this pass comes from cache. Otherwise, with update true, an existing row with the same
     * matchid is wrapped and overwritten by update. If none exists, or update is false, copy
     * creates a new row.
     */
    public static Match copyOrUpdate(Realm realm, Match object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // threadId is compared across the two Realm instances to reject objects that belong to
            // a different thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // Matching by path rather than instance means objects from another Realm instance of the
        // same file on this thread are also returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies for the whole pass, so shared or
        // circular references are copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Match) cachedRealmObject;
        } else {
            Match realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Match.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                String value = object.realmGet$matchid();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Match.class), false, Collections.<String> emptyList());
                        realmObject = new MatchRealmProxy();
                        // The proxy is cached before update runs, so a nested reference back to
                        // this object resolves to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so copy makes a new one; the original update flag is
                    // still passed on so linked objects can be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's matchid with acceptDefaultValue false, so the Match
     * constructor's defaults are dropped, then copies every field across. Linked objects come from
     * cache or from their proxy's copyOrUpdate with the same update flag.
     */
    public static Match copy(Realm realm, Match newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Match) cachedRealmObject;
        } else {
            Match realmObject = realm.createObjectInternal(Match.class, newObject.realmGet$matchid(), false, Collections.<String>emptyList());
            // Caching before any link is followed lets a cycle back to newObject find this new
            // row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$group(newObject.realmGet$group());
            realmObject.realmSet$mtype(newObject.realmGet$mtype());
            realmObject.realmSet$seriesId(newObject.realmGet$seriesId());
            realmObject.realmSet$seriesName(newObject.realmGet$seriesName());
            realmObject.realmSet$stage(newObject.realmGet$stage());
            realmObject.realmSet$status(newObject.realmGet$status());
            realmObject.realmSet$MatchNo(newObject.realmGet$MatchNo());

            Venue VenueObj = newObject.realmGet$Venue();
            if (VenueObj != null) {
                Venue cachedVenue = (Venue) cache.get(VenueObj);
                if (cachedVenue != null) {
                    realmObject.realmSet$Venue(cachedVenue);
                } else {
                    realmObject.realmSet$Venue(VenueRealmProxy.copyOrUpdate(realm, VenueObj, update, cache));
                }
            } else {
                realmObject.realmSet$Venue(null);
            }
            realmObject.realmSet$StartDate(newObject.realmGet$StartDate());
            realmObject.realmSet$EndDate(newObject.realmGet$EndDate());
            realmObject.realmSet$MatchTimeSpan(newObject.realmGet$MatchTimeSpan());

            RealmList<Team> TeamList = newObject.realmGet$Team();
            // The new row's list starts empty, so items are appended in source order without
            // clearing first.
            if (TeamList != null) {
                RealmList<Team> TeamRealmList = realmObject.realmGet$Team();
                for (int i = 0; i < TeamList.size(); i++) {
                    Team TeamItem = TeamList.get(i);
                    Team cachedTeam = (Team) cache.get(TeamItem);
                    if (cachedTeam != null) {
                        TeamRealmList.add(cachedTeam);
                    } else {
                        TeamRealmList.add(TeamRealmProxy.copyOrUpdate(realm, TeamList.get(i), update, cache));
                    }
                }
            }

            realmObject.realmSet$team1Id(newObject.realmGet$team1Id());
            realmObject.realmSet$team2Id(newObject.realmGet$team2Id());
            realmObject.realmSet$dateMatchStart(newObject.realmGet$dateMatchStart());
            realmObject.realmSet$dateMatchEnd(newObject.realmGet$dateMatchEnd());
            realmObject.realmSet$isAlarmCreated(newObject.realmGet$isAlarmCreated());
            realmObject.realmSet$isDeleteMatchScheduled(newObject.realmGet$isDeleteMatchScheduled());

            MatchResult resultObj = newObject.realmGet$result();
            if (resultObj != null) {
                MatchResult cachedresult = (MatchResult) cache.get(resultObj);
                if (cachedresult != null) {
                    realmObject.realmSet$result(cachedresult);
                } else {
                    realmObject.realmSet$result(MatchResultRealmProxy.copyOrUpdate(realm, resultObj, update, cache));
                }
            } else {
                realmObject.realmSet$result(null);
            }
            realmObject.realmSet$isFollowing(newObject.realmGet$isFollowing());
            realmObject.realmSet$ymid(newObject.realmGet$ymid());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through native table calls and returns its row index. An object
     * already managed by a Realm at the same path is not written; its row index is returned. A key
     * already in the table makes throwDuplicatePrimaryKeyException throw. Null fields are skipped,
     * leaving whatever addEmptyRowWithPrimaryKey put in those columns.
     */
    public static long insert(Realm realm, Match object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Match.class);
        long tableNativePtr = table.getNativeTablePointer();
        MatchColumnInfo columnInfo = (MatchColumnInfo) realm.schema.getColumnInfo(Match.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$matchid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a reference back to object reuses
        // this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$group = object.realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        }
        String realmGet$mtype = object.realmGet$mtype();
        if (realmGet$mtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtypeIndex, rowIndex, realmGet$mtype, false);
        }
        String realmGet$seriesId = object.realmGet$seriesId();
        if (realmGet$seriesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, realmGet$seriesId, false);
        }
        String realmGet$seriesName = object.realmGet$seriesName();
        if (realmGet$seriesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, realmGet$seriesName, false);
        }
        String realmGet$stage = object.realmGet$stage();
        if (realmGet$stage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIndex, rowIndex, realmGet$stage, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$MatchNo = object.realmGet$MatchNo();
        if (realmGet$MatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchNoIndex, rowIndex, realmGet$MatchNo, false);
        }

        Venue VenueObj = object.realmGet$Venue();
        if (VenueObj != null) {
            // A linked Venue already written in this pass is reused by its row index; otherwise it
            // is inserted now and its new index is used.
            Long cacheVenueObj = cache.get(VenueObj);
            if (cacheVenueObj == null) {
                cacheVenueObj = VenueRealmProxy.insert(realm, VenueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cacheVenueObj, false);
        }
        java.util.Date realmGet$StartDate = object.realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are stored as epoch milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = object.realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$EndDate.getTime(), false);
        }
        String realmGet$MatchTimeSpan = object.realmGet$MatchTimeSpan();
        if (realmGet$MatchTimeSpan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, realmGet$MatchTimeSpan, false);
        }

        RealmList<Team> TeamList = object.realmGet$Team();
        if (TeamList != null) {
            // The native link view for this row is opened, filled in source order and closed after
            // the loop. The row is new, so the list is not cleared first.
            long TeamNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamIndex, rowIndex);
            for (Team TeamItem : TeamList) {
                Long cacheItemIndexTeam = cache.get(TeamItem);
                if (cacheItemIndexTeam == null) {
                    cacheItemIndexTeam = TeamRealmProxy.insert(realm, TeamItem, cache);
                }
                LinkView.nativeAdd(TeamNativeLinkViewPtr, cacheItemIndexTeam);
            }
            LinkView.nativeClose(TeamNativeLinkViewPtr);
        }
        String realmGet$team1Id = object.realmGet$team1Id();
        if (realmGet$team1Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team1IdIndex, rowIndex, realmGet$team1Id, false);
        }
        String realmGet$team2Id = object.realmGet$team2Id();
        if (realmGet$team2Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team2IdIndex, rowIndex, realmGet$team2Id, false);
        }
        String realmGet$dateMatchStart = object.realmGet$dateMatchStart();
        if (realmGet$dateMatchStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, realmGet$dateMatchStart, false);
        }
        String realmGet$dateMatchEnd = object.realmGet$dateMatchEnd();
        if (realmGet$dateMatchEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, realmGet$dateMatchEnd, false);
        }
        // Booleans are written every time, since primitives have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmCreatedIndex, rowIndex, object.realmGet$isAlarmCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteMatchScheduledIndex, rowIndex, object.realmGet$isDeleteMatchScheduled(), false);

        MatchResult resultObj = object.realmGet$result();
        if (resultObj != null) {
            Long cacheresultObj = cache.get(resultObj);
            if (cacheresultObj == null) {
                cacheresultObj = MatchResultRealmProxy.insert(realm, resultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresultObj, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, object.realmGet$isFollowing(), false);
        String realmGet$ymid = object.realmGet$ymid();
        if (realmGet$ymid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ymidIndex, rowIndex, realmGet$ymid, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its pointer, column info and key column are looked up once
     * for the whole iterator. Objects already in cache are skipped, managed objects from a Realm
     * at the same path are only cached with their row index, and every other object is written
     * field by field as the single-object insert does, throwing on a duplicate key.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Match.class);
        long tableNativePtr = table.getNativeTablePointer();
        MatchColumnInfo columnInfo = (MatchColumnInfo) realm.schema.getColumnInfo(Match.class);
        long pkColumnIndex = table.getPrimaryKey();
        Match object = null;
        while (objects.hasNext()) {
            object = (Match) objects.next();
            // This also keeps an object that appears twice in the iterator from being written
            // twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = object.realmGet$matchid();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$group = object.realmGet$group();
                    if (realmGet$group != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                    }
                    String realmGet$mtype = object.realmGet$mtype();
                    if (realmGet$mtype != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mtypeIndex, rowIndex, realmGet$mtype, false);
                    }
                    String realmGet$seriesId = object.realmGet$seriesId();
                    if (realmGet$seriesId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, realmGet$seriesId, false);
                    }
                    String realmGet$seriesName = object.realmGet$seriesName();
                    if (realmGet$seriesName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, realmGet$seriesName, false);
                    }
                    String realmGet$stage = object.realmGet$stage();
                    if (realmGet$stage != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stageIndex, rowIndex, realmGet$stage, false);
                    }
                    String realmGet$status = object.realmGet$status();
                    if (realmGet$status != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                    }
                    String realmGet$MatchNo = object.realmGet$MatchNo();
                    if (realmGet$MatchNo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.matchNoIndex, rowIndex, realmGet$MatchNo, false);
                    }

                    Venue VenueObj = object.realmGet$Venue();
                    if (VenueObj != null) {
                        Long cacheVenueObj = cache.get(VenueObj);
                        if (cacheVenueObj == null) {
                            cacheVenueObj = VenueRealmProxy.insert(realm, VenueObj, cache);
                        }
                        table.setLink(columnInfo.venueIndex, rowIndex, cacheVenueObj, false);
                    }
                    java.util.Date realmGet$StartDate = object.realmGet$StartDate();
                    if (realmGet$StartDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$StartDate.getTime(), false);
                    }
                    java.util.Date realmGet$EndDate = object.realmGet$EndDate();
                    if (realmGet$EndDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$EndDate.getTime(), false);
                    }
                    String realmGet$MatchTimeSpan = object.realmGet$MatchTimeSpan();
                    if (realmGet$MatchTimeSpan != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, realmGet$MatchTimeSpan, false);
                    }

                    RealmList<Team> TeamList = object.realmGet$Team();
                    if (TeamList != null) {
                        long TeamNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamIndex, rowIndex);
                        for (Team TeamItem : TeamList) {
                            Long cacheItemIndexTeam = cache.get(TeamItem);
                            if (cacheItemIndexTeam == null) {
                                cacheItemIndexTeam = TeamRealmProxy.insert(realm, TeamItem, cache);
                            }
                            LinkView.nativeAdd(TeamNativeLinkViewPtr, cacheItemIndexTeam);
                        }
                        LinkView.nativeClose(TeamNativeLinkViewPtr);
                    }
                    String realmGet$team1Id = object.realmGet$team1Id();
                    if (realmGet$team1Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team1IdIndex, rowIndex, realmGet$team1Id, false);
                    }
                    String realmGet$team2Id = object.realmGet$team2Id();
                    if (realmGet$team2Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team2IdIndex, rowIndex, realmGet$team2Id, false);
                    }
                    String realmGet$dateMatchStart = object.realmGet$dateMatchStart();
                    if (realmGet$dateMatchStart != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, realmGet$dateMatchStart, false);
                    }
                    String realmGet$dateMatchEnd = object.realmGet$dateMatchEnd();
                    if (realmGet$dateMatchEnd != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, realmGet$dateMatchEnd, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmCreatedIndex, rowIndex, object.realmGet$isAlarmCreated(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteMatchScheduledIndex, rowIndex, object.realmGet$isDeleteMatchScheduled(), false);

                    MatchResult resultObj = object.realmGet$result();
                    if (resultObj != null) {
                        Long cacheresultObj = cache.get(resultObj);
                        if (cacheresultObj == null) {
                            cacheresultObj = MatchResultRealmProxy.insert(realm, resultObj, cache);
                        }
                        table.setLink(columnInfo.resultIndex, rowIndex, cacheresultObj, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, object.realmGet$isFollowing(), false);
                    String realmGet$ymid = object.realmGet$ymid();
                    if (realmGet$ymid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ymidIndex, rowIndex, realmGet$ymid, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected, and
     * every field is written: nulls clear their columns and a null link is removed. Example: a
     * stored row with a Venue link, given an object whose Venue is null, ends with no Venue link.
     * Linked objects also go through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Match object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Match.class);
        long tableNativePtr = table.getNativeTablePointer();
        MatchColumnInfo columnInfo = (MatchColumnInfo) realm.schema.getColumnInfo(Match.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$matchid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row; a found key reuses it with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$group = object.realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
        }
        String realmGet$mtype = object.realmGet$mtype();
        if (realmGet$mtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtypeIndex, rowIndex, realmGet$mtype, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mtypeIndex, rowIndex, false);
        }
        String realmGet$seriesId = object.realmGet$seriesId();
        if (realmGet$seriesId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, realmGet$seriesId, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, false);
        }
        String realmGet$seriesName = object.realmGet$seriesName();
        if (realmGet$seriesName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, realmGet$seriesName, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, false);
        }
        String realmGet$stage = object.realmGet$stage();
        if (realmGet$stage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stageIndex, rowIndex, realmGet$stage, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stageIndex, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$MatchNo = object.realmGet$MatchNo();
        if (realmGet$MatchNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchNoIndex, rowIndex, realmGet$MatchNo, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchNoIndex, rowIndex, false);
        }

        Venue VenueObj = object.realmGet$Venue();
        if (VenueObj != null) {
            Long cacheVenueObj = cache.get(VenueObj);
            if (cacheVenueObj == null) {
                cacheVenueObj = VenueRealmProxy.insertOrUpdate(realm, VenueObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cacheVenueObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.venueIndex, rowIndex);
        }
        java.util.Date realmGet$StartDate = object.realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$EndDate = object.realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        String realmGet$MatchTimeSpan = object.realmGet$MatchTimeSpan();
        if (realmGet$MatchTimeSpan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, realmGet$MatchTimeSpan, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, false);
        }

        RealmList<Team> TeamList = object.realmGet$Team();
        // The Team link list is cleared even when the object's list is null, so a null list leaves
        // the row with no Team links.
        long TeamNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamIndex, rowIndex);
        LinkView.nativeClear(TeamNativeLinkViewPtr);
        if (TeamList != null) {
            for (Team TeamItem : TeamList) {
                Long cacheItemIndexTeam = cache.get(TeamItem);
                if (cacheItemIndexTeam == null) {
                    cacheItemIndexTeam = TeamRealmProxy.insertOrUpdate(realm, TeamItem, cache);
                }
                LinkView.nativeAdd(TeamNativeLinkViewPtr, cacheItemIndexTeam);
            }
        }
        LinkView.nativeClose(TeamNativeLinkViewPtr);


        String realmGet$team1Id = object.realmGet$team1Id();
        if (realmGet$team1Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team1IdIndex, rowIndex, realmGet$team1Id, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.team1IdIndex, rowIndex, false);
        }
        String realmGet$team2Id = object.realmGet$team2Id();
        if (realmGet$team2Id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team2IdIndex, rowIndex, realmGet$team2Id, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.team2IdIndex, rowIndex, false);
        }
        String realmGet$dateMatchStart = object.realmGet$dateMatchStart();
        if (realmGet$dateMatchStart != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, realmGet$dateMatchStart, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, false);
        }
        String realmGet$dateMatchEnd = object.realmGet$dateMatchEnd();
        if (realmGet$dateMatchEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, realmGet$dateMatchEnd, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmCreatedIndex, rowIndex, object.realmGet$isAlarmCreated(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteMatchScheduledIndex, rowIndex, object.realmGet$isDeleteMatchScheduled(), false);

        MatchResult resultObj = object.realmGet$result();
        if (resultObj != null) {
            Long cacheresultObj = cache.get(resultObj);
            if (cacheresultObj == null) {
                cacheresultObj = MatchResultRealmProxy.insertOrUpdate(realm, resultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresultObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.resultIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, object.realmGet$isFollowing(), false);
        String realmGet$ymid = object.realmGet$ymid();
        if (realmGet$ymid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ymidIndex, rowIndex, realmGet$ymid, false);
        } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ymidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules. Objects already in cache,
     * including repeats within the iterator, are written once.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Match.class);
        long tableNativePtr = table.getNativeTablePointer();
        MatchColumnInfo columnInfo = (MatchColumnInfo) realm.schema.getColumnInfo(Match.class);
        long pkColumnIndex = table.getPrimaryKey();
        Match object = null;
        while (objects.hasNext()) {
            object = (Match) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = object.realmGet$matchid();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$group = object.realmGet$group();
                    if (realmGet$group != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGet$group, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
                    }
                    String realmGet$mtype = object.realmGet$mtype();
                    if (realmGet$mtype != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.mtypeIndex, rowIndex, realmGet$mtype, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.mtypeIndex, rowIndex, false);
                    }
                    String realmGet$seriesId = object.realmGet$seriesId();
                    if (realmGet$seriesId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, realmGet$seriesId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.seriesIdIndex, rowIndex, false);
                    }
                    String realmGet$seriesName = object.realmGet$seriesName();
                    if (realmGet$seriesName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, realmGet$seriesName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.seriesNameIndex, rowIndex, false);
                    }
                    String realmGet$stage = object.realmGet$stage();
                    if (realmGet$stage != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stageIndex, rowIndex, realmGet$stage, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.stageIndex, rowIndex, false);
                    }
                    String realmGet$status = object.realmGet$status();
                    if (realmGet$status != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                    }
                    String realmGet$MatchNo = object.realmGet$MatchNo();
                    if (realmGet$MatchNo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.matchNoIndex, rowIndex, realmGet$MatchNo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.matchNoIndex, rowIndex, false);
                    }

                    Venue VenueObj = object.realmGet$Venue();
                    if (VenueObj != null) {
                        Long cacheVenueObj = cache.get(VenueObj);
                        if (cacheVenueObj == null) {
                            cacheVenueObj = VenueRealmProxy.insertOrUpdate(realm, VenueObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.venueIndex, rowIndex, cacheVenueObj, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.venueIndex, rowIndex);
                    }
                    java.util.Date realmGet$StartDate = object.realmGet$StartDate();
                    if (realmGet$StartDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$StartDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                    }
                    java.util.Date realmGet$EndDate = object.realmGet$EndDate();
                    if (realmGet$EndDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$EndDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                    }
                    String realmGet$MatchTimeSpan = object.realmGet$MatchTimeSpan();
                    if (realmGet$MatchTimeSpan != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, realmGet$MatchTimeSpan, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.matchTimeSpanIndex, rowIndex, false);
                    }

                    RealmList<Team> TeamList = object.realmGet$Team();
                    long TeamNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamIndex, rowIndex);
                    LinkView.nativeClear(TeamNativeLinkViewPtr);
                    if (TeamList != null) {
                        for (Team TeamItem : TeamList) {
                            Long cacheItemIndexTeam = cache.get(TeamItem);
                            if (cacheItemIndexTeam == null) {
                                cacheItemIndexTeam = TeamRealmProxy.insertOrUpdate(realm, TeamItem, cache);
                            }
                            LinkView.nativeAdd(TeamNativeLinkViewPtr, cacheItemIndexTeam);
                        }
                    }
                    LinkView.nativeClose(TeamNativeLinkViewPtr);

                    String realmGet$team1Id = object.realmGet$team1Id();
                    if (realmGet$team1Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team1IdIndex, rowIndex, realmGet$team1Id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.team1IdIndex, rowIndex, false);
                    }
                    String realmGet$team2Id = object.realmGet$team2Id();
                    if (realmGet$team2Id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team2IdIndex, rowIndex, realmGet$team2Id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.team2IdIndex, rowIndex, false);
                    }
                    String realmGet$dateMatchStart = object.realmGet$dateMatchStart();
                    if (realmGet$dateMatchStart != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, realmGet$dateMatchStart, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dateMatchStartIndex, rowIndex, false);
                    }
                    String realmGet$dateMatchEnd = object.realmGet$dateMatchEnd();
                    if (realmGet$dateMatchEnd != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, realmGet$dateMatchEnd, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dateMatchEndIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAlarmCreatedIndex, rowIndex, object.realmGet$isAlarmCreated(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteMatchScheduledIndex, rowIndex, object.realmGet$isDeleteMatchScheduled(), false);

                    MatchResult resultObj = object.realmGet$result();
                    if (resultObj != null) {
                        Long cacheresultObj = cache.get(resultObj);
                        if (cacheresultObj == null) {
                            cacheresultObj = MatchResultRealmProxy.insertOrUpdate(realm, resultObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.resultIndex, rowIndex, cacheresultObj, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.resultIndex, rowIndex);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFollowingIndex, rowIndex, object.realmGet$isFollowing(), false);
                    String realmGet$ymid = object.realmGet$ymid();
                    if (realmGet$ymid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ymidIndex, rowIndex, realmGet$ymid, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.ymidIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Copies a managed Match into an unmanaged one, following links down to maxDepth. The cache
     * maps each managed object to its copy and the shallowest depth it was copied at. A later
     * visit at the same or greater depth reuses the copy, while a visit at a shallower depth
     * refills that same copy so its links can go deeper. Example with maxDepth 1: at depth 0 the
     * Venue, the result and each Team are copied at depth 1.
     */
    public static Match createDetachedCopy(Match realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null input yields null, which ends the walk down that branch.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Match unmanagedObject = null;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Match)cachedObject.object;
            } else {
                unmanagedObject = (Match)cachedObject.object;
                // The existing copy is refilled in place, so every reference already handed out
                // sees the deeper data.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Match();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$matchid(realmObject.realmGet$matchid());
        unmanagedObject.realmSet$group(realmObject.realmGet$group());
        unmanagedObject.realmSet$mtype(realmObject.realmGet$mtype());
        unmanagedObject.realmSet$seriesId(realmObject.realmGet$seriesId());
        unmanagedObject.realmSet$seriesName(realmObject.realmGet$seriesName());
        unmanagedObject.realmSet$stage(realmObject.realmGet$stage());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$MatchNo(realmObject.realmGet$MatchNo());
        // The link is copied one level deeper through VenueRealmProxy with the same cache.
        unmanagedObject.realmSet$Venue(VenueRealmProxy.createDetachedCopy(realmObject.realmGet$Venue(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$StartDate(realmObject.realmGet$StartDate());
        unmanagedObject.realmSet$EndDate(realmObject.realmGet$EndDate());
        unmanagedObject.realmSet$MatchTimeSpan(realmObject.realmGet$MatchTimeSpan());
        // At the depth limit the list itself is set to null rather than to an empty list.
        // Otherwise a new list gets a copy of every item at the next depth, in the same order.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$Team(null);
        } else {
            RealmList<Team> managedTeamlist = realmObject.realmGet$Team();
            RealmList<Team> unmanagedTeamlist = new RealmList<Team>();
            unmanagedObject.realmSet$Team(unmanagedTeamlist);
            int nextDepth = currentDepth + 1;
            int size = managedTeamlist.size();
            for (int i = 0; i < size; i++) {
                Team item = TeamRealmProxy.createDetachedCopy(managedTeamlist.get(i), nextDepth, maxDepth, cache);
                unmanagedTeamlist.add(item);
            }
        }
        unmanagedObject.realmSet$team1Id(realmObject.realmGet$team1Id());
        unmanagedObject.realmSet$team2Id(realmObject.realmGet$team2Id());
        unmanagedObject.realmSet$dateMatchStart(realmObject.realmGet$dateMatchStart());
        unmanagedObject.realmSet$dateMatchEnd(realmObject.realmGet$dateMatchEnd());
        unmanagedObject.realmSet$isAlarmCreated(realmObject.realmGet$isAlarmCreated());
        unmanagedObject.realmSet$isDeleteMatchScheduled(realmObject.realmGet$isDeleteMatchScheduled());
        unmanagedObject.realmSet$result(MatchResultRealmProxy.createDetachedCopy(realmObject.realmGet$result(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$isFollowing(realmObject.realmGet$isFollowing());
        unmanagedObject.realmSet$ymid(realmObject.realmGet$ymid());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values except matchid,
     * which identifies the row. Linked objects are resolved from cache or by their proxy's
     * copyOrUpdate with update true. The Team list is cleared and rebuilt, so it matches
     * newObject's list exactly, or ends empty when that list is null.
     */
    static Match update(Realm realm, Match realmObject, Match newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$group(newObject.realmGet$group());
        realmObject.realmSet$mtype(newObject.realmGet$mtype());
        realmObject.realmSet$seriesId(newObject.realmGet$seriesId());
        realmObject.realmSet$seriesName(newObject.realmGet$seriesName());
        realmObject.realmSet$stage(newObject.realmGet$stage());
        realmObject.realmSet$status(newObject.realmGet$status());
        realmObject.realmSet$MatchNo(newObject.realmGet$MatchNo());
        Venue VenueObj = newObject.realmGet$Venue();
        if (VenueObj != null) {
            Venue cachedVenue = (Venue) cache.get(VenueObj);
            if (cachedVenue != null) {
                realmObject.realmSet$Venue(cachedVenue);
            } else {
                realmObject.realmSet$Venue(VenueRealmProxy.copyOrUpdate(realm, VenueObj, true, cache));
            }
        } else {
            realmObject.realmSet$Venue(null);
        }
        realmObject.realmSet$StartDate(newObject.realmGet$StartDate());
        realmObject.realmSet$EndDate(newObject.realmGet$EndDate());
        realmObject.realmSet$MatchTimeSpan(newObject.realmGet$MatchTimeSpan());
        RealmList<Team> TeamList = newObject.realmGet$Team();
        RealmList<Team> TeamRealmList = realmObject.realmGet$Team();
        TeamRealmList.clear();
        if (TeamList != null) {
            for (int i = 0; i < TeamList.size(); i++) {
                Team TeamItem = TeamList.get(i);
                Team cachedTeam = (Team) cache.get(TeamItem);
                if (cachedTeam != null) {
                    TeamRealmList.add(cachedTeam);
                } else {
                    TeamRealmList.add(TeamRealmProxy.copyOrUpdate(realm, TeamList.get(i), true, cache));
                }
            }
        }
        realmObject.realmSet$team1Id(newObject.realmGet$team1Id());
        realmObject.realmSet$team2Id(newObject.realmGet$team2Id());
        realmObject.realmSet$dateMatchStart(newObject.realmGet$dateMatchStart());
        realmObject.realmSet$dateMatchEnd(newObject.realmGet$dateMatchEnd());
        realmObject.realmSet$isAlarmCreated(newObject.realmGet$isAlarmCreated());
        realmObject.realmSet$isDeleteMatchScheduled(newObject.realmGet$isDeleteMatchScheduled());
        MatchResult resultObj = newObject.realmGet$result();
        if (resultObj != null) {
            MatchResult cachedresult = (MatchResult) cache.get(resultObj);
            if (cachedresult != null) {
                realmObject.realmSet$result(cachedresult);
            } else {
                realmObject.realmSet$result(MatchResultRealmProxy.copyOrUpdate(realm, resultObj, true, cache));
            }
        } else {
            realmObject.realmSet$result(null);
        }
        realmObject.realmSet$isFollowing(newObject.realmGet$isFollowing());
        realmObject.realmSet$ymid(newObject.realmGet$ymid());
        return realmObject;
    }

    /**
     * Produces Match = [{field:value},...] for all 22 fields, and just "Invalid object" when the
     * object is not valid. Links show only their class name or null, and Team shows only its size,
     * so the string never descends into linked objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Match = [");
        stringBuilder.append("{matchid:");
        stringBuilder.append(realmGet$matchid() != null ? realmGet$matchid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? realmGet$group() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtype:");
        stringBuilder.append(realmGet$mtype() != null ? realmGet$mtype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesId:");
        stringBuilder.append(realmGet$seriesId() != null ? realmGet$seriesId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesName:");
        stringBuilder.append(realmGet$seriesName() != null ? realmGet$seriesName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stage:");
        stringBuilder.append(realmGet$stage() != null ? realmGet$stage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MatchNo:");
        stringBuilder.append(realmGet$MatchNo() != null ? realmGet$MatchNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Venue:");
        stringBuilder.append(realmGet$Venue() != null ? "Venue" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MatchTimeSpan:");
        stringBuilder.append(realmGet$MatchTimeSpan() != null ? realmGet$MatchTimeSpan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Team:");
        // For example, a Match with three Team links prints {Team:RealmList<Team>[3]}.
        stringBuilder.append("RealmList<Team>[").append(realmGet$Team().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team1Id:");
        stringBuilder.append(realmGet$team1Id() != null ? realmGet$team1Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team2Id:");
        stringBuilder.append(realmGet$team2Id() != null ? realmGet$team2Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateMatchStart:");
        stringBuilder.append(realmGet$dateMatchStart() != null ? realmGet$dateMatchStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateMatchEnd:");
        stringBuilder.append(realmGet$dateMatchEnd() != null ? realmGet$dateMatchEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAlarmCreated:");
        stringBuilder.append(realmGet$isAlarmCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleteMatchScheduled:");
        stringBuilder.append(realmGet$isDeleteMatchScheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result() != null ? "MatchResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFollowing:");
        stringBuilder.append(realmGet$isFollowing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ymid:");
        stringBuilder.append(realmGet$ymid() != null ? realmGet$ymid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this object's Realm and row; the link setters and copy methods
     * here read other proxies' state through this method.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The 64-bit index is folded by XOR of its halves: index 5 gives 5,
     * and index 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the seed and multiplier of the usual hash combination; a null path or
        // table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in a Realm at the same path, so separate proxy instances for one row compare
     * equal. Stored field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain unmanaged Match never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MatchRealmProxy aMatch = (MatchRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMatch.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMatch.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMatch.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
