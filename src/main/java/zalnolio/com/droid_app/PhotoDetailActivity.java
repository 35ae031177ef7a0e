/*
 * Hosts one photo. The Photo travels Parcels-wrapped under the photo extra, which start writes and
 * onCreate reads, and is handed to PhotoDetailActivityFragment inside the container. When remote
 * config enables ads, an interstitial is prepared on creation and shown when Back is handled.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.models.Photo;

import org.parceler.Parcels;

public class PhotoDetailActivity extends PSLVideosBaseActivity {

    public static void start(Context context, Photo photo) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("photo", Parcels.wrap(photo));

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The Up arrow is handled by the base class, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Photo photo = Parcels.unwrap(getIntent().getExtras().getParcelable("photo"));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, PhotoDetailActivityFragment.newInstance(photo))
                .commit();

        // mInterstitialAd is only set up here when ads_enabled is true.
        if (FirebaseRemoteConfig.getInstance().getBoolean("ads_enabled")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.photo_gallery_interstitial_ad));
            requestNewAd();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has already been done.
        showInterstitialAdAndFinish();
    }
}
