/*
 * Starts app-wide services once per process and offers two static helpers. attachBaseContext
 * installs multidex. onCreate then initializes crash reporting, the Facebook SDK, mobile ads,
 * Firebase and the file downloader, enables Firebase Database disk persistence and fills the flag
 * table. getRealmInstance opens the default Realm and deletes and recreates the local database
 * when it cannot be opened as it is. getFlagId looks up a lowercased team name in a static table
 * whose values are either drawable resource ids written as decimal strings or remote image
 * addresses.
 */
package zalnolio.com.droid_app;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v4.util.ArrayMap;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.liulishuo.filedownloader.FileDownloader;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

public class GlobalApplication extends Application {
    /**
     * Static, and shared by every caller of getFlagId. Keys are lowercase team names. Values are
     * either String.valueOf of a drawable resource id or a full image address, so callers must
     * handle both forms.
     */
    private static ArrayMap<String, String> flagUrls;

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting is started first, before the other services.
        Fabric.with(this, new Crashlytics());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Firebase is initialized before the FirebaseDatabase.getInstance calls below, which use
        // the default app.
        FirebaseApp.initializeApp(getApplicationContext());
        FileDownloader.init(getApplicationContext());
        // Persistence has to be configured before the database instance is used for anything else.
        // Running it here, in Application.onCreate, puts it ahead of any screen's reads or writes.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        // 60000000 bytes is about 60 MB, or roughly 57 MiB, of on-disk cache.
        FirebaseDatabase.getInstance().setPersistenceCacheSizeBytes(60000000L);

        initFlagUrls();

        // Installs a VM policy built with no detections set, replacing any earlier VM policy for
        // the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, which precedes onCreate, so classes from
        // secondary dex files can be loaded once onCreate starts.
        MultiDex.install(this);
    }

    /**
     * Callers need no prior setup, because Realm.init runs on every call. Each returned instance
     * is one the caller should close when done.
     */
    public static Realm getRealmInstance(Context context) {
        Realm.init(context);

        Realm realm;
        // A configuration built with defaults, used here only to name the file that deleteRealm
        // removes.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().build();

        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e){
            try {
                Realm.deleteRealm(realmConfiguration);
                //Realm file has been deleted.
                realm = Realm.getDefaultInstance();
            } catch (Exception ex){
                // If deleting or reopening also fails, that exception propagates to the caller.
                throw ex;
            }
        } catch (IllegalArgumentException e) {
            Realm.deleteRealm(realmConfiguration);
            realm = Realm.getDefaultInstance();
        }

        return realm;
    }

    /**
     * Each call replaces the table with a new map, so a repeat call rebuilds it rather than adding
     * to it.
     */
    private static void initFlagUrls() {
        flagUrls = new ArrayMap<>();

        // Variants such as A sides, under-19, women's and invitational teams map to the same
        // national flag as the senior side.
        flagUrls.put("pakistan", String.valueOf(R.drawable.pk));
        flagUrls.put("pakistan a", String.valueOf(R.drawable.pk));
        flagUrls.put("pakistan inv xi", String.valueOf(R.drawable.pk));
        flagUrls.put("pakistan under-19", String.valueOf(R.drawable.pk));
        flagUrls.put("pakistan women", String.valueOf(R.drawable.pk));

        flagUrls.put("india", String.valueOf(R.drawable.india));
        flagUrls.put("india a", String.valueOf(R.drawable.india));
        flagUrls.put("india b", String.valueOf(R.drawable.india));
        flagUrls.put("india blue", String.valueOf(R.drawable.india));
        flagUrls.put("india emerging team", String.valueOf(R.drawable.india));
        flagUrls.put("indian inv xi", String.valueOf(R.drawable.india));
        flagUrls.put("india red", String.valueOf(R.drawable.india));
        flagUrls.put("rest of india", String.valueOf(R.drawable.india));
        flagUrls.put("india under-19", String.valueOf(R.drawable.india));
        flagUrls.put("india women", String.valueOf(R.drawable.india));
        flagUrls.put("india green", String.valueOf(R.drawable.india));

        flagUrls.put("sri lanka", String.valueOf(R.drawable.sri_lanka));
        flagUrls.put("sri lanka a", String.valueOf(R.drawable.sri_lanka));
        flagUrls.put("sri lanka under-19", String.valueOf(R.drawable.sri_lanka));
        flagUrls.put("sri lanka women", String.valueOf(R.drawable.sri_lanka));

        flagUrls.put("england", String.valueOf(R.drawable.uk));
        flagUrls.put("england a", String.valueOf(R.drawable.uk));
        flagUrls.put("england under-19", String.valueOf(R.drawable.uk));
        flagUrls.put("england women", String.valueOf(R.drawable.uk));

        flagUrls.put("south africa", String.valueOf(R.drawable.south_africa));
        flagUrls.put("south africa a", String.valueOf(R.drawable.south_africa));
        flagUrls.put("south africa under-19", String.valueOf(R.drawable.south_africa));
        flagUrls.put("south africa women", String.valueOf(R.drawable.south_africa));
        flagUrls.put("south africa emerging players", String.valueOf(R.drawable.south_africa));
        // "africa xi" shares the south_africa drawable.
        flagUrls.put("africa xi", String.valueOf(R.drawable.south_africa));

        flagUrls.put("australia", String.valueOf(R.drawable.au));
        flagUrls.put("cricket australia xi", String.valueOf(R.drawable.au));
        flagUrls.put("australia a", String.valueOf(R.drawable.au));
        flagUrls.put("australia under-19", String.valueOf(R.drawable.au));
        flagUrls.put("australia women", String.valueOf(R.drawable.au));

        flagUrls.put("afghanistan", String.valueOf(R.drawable.afghanistan));
        flagUrls.put("afghanistan a", String.valueOf(R.drawable.afghanistan));
        flagUrls.put("afghanistan under-19", String.valueOf(R.drawable.afghanistan));
        flagUrls.put("afghanistan women", String.valueOf(R.drawable.afghanistan));

        flagUrls.put("zimbabwe", String.valueOf(R.drawable.zimbabwe));
        flagUrls.put("zimbabwe a", String.valueOf(R.drawable.zimbabwe));
        flagUrls.put("zimbabwe under-19", String.valueOf(R.drawable.zimbabwe));
        flagUrls.put("zimbabwe women", String.valueOf(R.drawable.zimbabwe));

        flagUrls.put("bangladesh", String.valueOf(R.drawable.bangladesh));
        flagUrls.put("bangladesh under-19", String.valueOf(R.drawable.bangladesh));
        flagUrls.put("bangladesh a", String.valueOf(R.drawable.bangladesh));
        flagUrls.put("bangladesh women", String.valueOf(R.drawable.bangladesh));

        flagUrls.put("ireland", String.valueOf(R.drawable.ireland));
        flagUrls.put("ireland under-19", String.valueOf(R.drawable.ireland));
        flagUrls.put("ireland a", String.valueOf(R.drawable.ireland));
        flagUrls.put("ireland women", String.valueOf(R.drawable.ireland));

        flagUrls.put("united arab emirates", String.valueOf(R.drawable.united_arab_emirates));
        flagUrls.put("united arab emirates under-19", String.valueOf(R.drawable.united_arab_emirates));
        flagUrls.put("united arab emirates a", String.valueOf(R.drawable.united_arab_emirates));
        flagUrls.put("united arab emirates women", String.valueOf(R.drawable.united_arab_emirates));

        flagUrls.put("new zealand", String.valueOf(R.drawable.new_zealand));
        flagUrls.put("new zealand a", String.valueOf(R.drawable.new_zealand));
        flagUrls.put("new zealand under-19", String.valueOf(R.drawable.new_zealand));
        flagUrls.put("new zealand women", String.valueOf(R.drawable.new_zealand));

        flagUrls.put("scotland", String.valueOf(R.drawable.scotland));
        flagUrls.put("scotland under-19", String.valueOf(R.drawable.scotland));
        flagUrls.put("scotland a", String.valueOf(R.drawable.scotland));
        flagUrls.put("scotland women", String.valueOf(R.drawable.scotland));

        flagUrls.put("west indies", String.valueOf(R.drawable.westindies));
        flagUrls.put("west indies a", String.valueOf(R.drawable.westindies));
        flagUrls.put("west indies under-19", String.valueOf(R.drawable.westindies));
        flagUrls.put("west indies women", String.valueOf(R.drawable.westindies));

        flagUrls.put("hong kong", String.valueOf(R.drawable.hong_kong));
        flagUrls.put("hong kong under-19", String.valueOf(R.drawable.hong_kong));
        flagUrls.put("hong kong a", String.valueOf(R.drawable.hong_kong));
        flagUrls.put("hong kong women", String.valueOf(R.drawable.hong_kong));

        flagUrls.put("oman", String.valueOf(R.drawable.oman));
        flagUrls.put("oman under-19", String.valueOf(R.drawable.oman));
        flagUrls.put("oman a", String.valueOf(R.drawable.oman));
        flagUrls.put("oman women", String.valueOf(R.drawable.oman));

        flagUrls.put("namibia", String.valueOf(R.drawable.namibia));
        flagUrls.put("namibia under-19", String.valueOf(R.drawable.namibia));
        flagUrls.put("namibia a", String.valueOf(R.drawable.namibia));
        flagUrls.put("namibia women", String.valueOf(R.drawable.namibia));

        // These four entries hold remote image addresses rather than resource ids. The two
        // placeholder teams share one address.
        flagUrls.put("warnes warriors", "https://s.yimg.com/lq/i/in/cricket/teams/team_silhouette_big.gif");
        flagUrls.put("sachins blasters", "https://s.yimg.com/lq/i/in/cricket/teams/team_silhouette_big.gif");

        flagUrls.put("nepal", "https://s.yimg.com/qx/cricket/fufp/images/nepal_flag-23-2-2014-fdcf5e436a7c9d3c0fe8d3993847a409.gif");
        flagUrls.put("papua new guinea", "https://s.yimg.com/qx/cricket/fufp/images/papua_new_guinea_flag-23-2-2014-6407535ae88445d418118e9eca3c04bf.gif");

        // Franchise teams are keyed by both city or full name and a short code, so either spelling
        // resolves. For example, "mi" and "mumbai" both give the mi drawable.
        flagUrls.put("hyderabad", String.valueOf(R.drawable.srh));
        flagUrls.put("sh", String.valueOf(R.drawable.srh));

        flagUrls.put("rising pune supergiant", String.valueOf(R.drawable.rps));
        flagUrls.put("rps", String.valueOf(R.drawable.rps));
        flagUrls.put("pune", String.valueOf(R.drawable.rps));

        flagUrls.put("mumbai", String.valueOf(R.drawable.mi));
        flagUrls.put("mi", String.valueOf(R.drawable.mi));

        flagUrls.put("punjab", String.valueOf(R.drawable.kxip));
        flagUrls.put("kxp", String.valueOf(R.drawable.kxip));

        flagUrls.put("kkr", String.valueOf(R.drawable.kkr));
        flagUrls.put("kolkata", String.valueOf(R.drawable.kkr));

        flagUrls.put("gujarat lions", String.valueOf(R.drawable.gl));
        flagUrls.put("gujarat", String.valueOf(R.drawable.gl));
        flagUrls.put("gl", String.valueOf(R.drawable.gl));

        flagUrls.put("delhi", String.valueOf(R.drawable.dd));
        flagUrls.put("dd", String.valueOf(R.drawable.dd));

        flagUrls.put("bangalore", String.valueOf(R.drawable.rcb));
        flagUrls.put("rcb", String.valueOf(R.drawable.rcb));
    }

    /**
     * Builds the table first if onCreate has not filled it yet. The name is then lowercased before
     * lookup, so "India A" becomes "india a" and yields the india drawable id as a string. An
     * unknown name returns null, and a null name throws NullPointerException.
     */
    public static String getFlagId(String name) {
        if (flagUrls == null) {
            initFlagUrls();
        }
        return flagUrls.get(name.toLowerCase());
    }
}
