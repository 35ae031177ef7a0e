package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.renvezo.android_video_apps_common.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import zalnolio.com.droid_app.fragments.ComingSoonFragment;
import zalnolio.com.droid_app.fragments.DomesticLeaguesFragment;
import zalnolio.com.droid_app.fragments.FavouriteVideosFragment;
import zalnolio.com.droid_app.fragments.LivePagerContainer;
import zalnolio.com.droid_app.fragments.LiveVideosFragment;
import zalnolio.com.droid_app.fragments.OfflineVideosFragment;
import zalnolio.com.droid_app.fragments.VideosPagerContainer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // Upcoming matches (position 1, MatchesFragment) is left out: its refresh asks an outside host.
    @Test
    public void drawerItemsPutTheirFragmentInTheContainer() {
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefUtils.saveBoolean(RuntimeEnvironment.getApplication(), "login_later_key", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = (RecyclerView) activity.findViewById(
                com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        Object[][] items = {
                {2, ComingSoonFragment.class, "Recent Matches"},
                {3, DomesticLeaguesFragment.class, "Domestic"},
                {5, LiveVideosFragment.class, "Live Streaming"},
                {6, VideosPagerContainer.class, "Videos"},
                {7, FavouriteVideosFragment.class, "Favourite Videos"},
                {8, OfflineVideosFragment.class, "Offline Videos"},
                {0, LivePagerContainer.class, "Live"}};
        for (Object[] item : items) {
            drawer.findViewHolderForAdapterPosition((Integer) item[0]).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(item[1], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertEquals(item[2], toolbar.getTitle().toString());
        }
    }
}
