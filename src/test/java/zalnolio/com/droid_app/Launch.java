package zalnolio.com.droid_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import servers.VideosBackend;
import servers.YqlMatchesService;
import zalnolio.com.droid_app.utils.Consts;

/**
 * Starts a screen as a person would open it and shows what it draws: not a test, run by the
 * README's start command. -Dlaunch.activity names another activity than the launcher, with string
 * extras as -Dlaunch.extras=key=value,key=value; -Dfirebase.database.json seeds the database;
 * -Dvideos.json starts the video backend's replacement with those videos, at base_url_3, and
 * -Dmatches.json the YQL matches replacement with its matches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        // The home screen sets Remote Config's defaults and points the app at base_url_3 before any
        // other screen opens.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        if (System.getProperty("videos.json") != null) {
            // Read from the seeded database, so the video server listens where the app will send
            // its requests.
            Consts.BASE_URL = (String) DatabaseValues.value("base_url_3");
            HttpUrl url = HttpUrl.parse(Consts.BASE_URL);
            MockWebServer backend = new MockWebServer();
            backend.setDispatcher(new VideosBackend(new File(System.getProperty("videos.json"))));
            // Binds to the host and port of base_url_3 itself.
            backend.start(InetAddress.getByName(url.host()), url.port());
        }
        if (System.getProperty("matches.json") != null) {
            YqlMatchesService.start(new File(System.getProperty("matches.json")));
        }
        String name = System.getProperty("launch.activity", MainActivity2.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        // Split on commas; entries without = are skipped, and only the first = splits, so a value
        // may contain =. An unset property gives one empty entry, which is skipped.
        for (String extra : System.getProperty("launch.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().visible().get();
        // The services the screen starts, and the answers of its requests, have 3 s.
        long end = System.currentTimeMillis() + 3000;
        StartedServices.runUntil(() -> System.currentTimeMillis() > end);

        View root = activity.getWindow().getDecorView();
        // 720×1280 px is the configured 360×640 dp at xhdpi, i.e. 2 px per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named after the activity, e.g. target/MainActivity2.png; the target directory must
        // already exist.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + file
                + (shadowOf(activity).getNextStartedActivity() != null ? " (it started another screen)" : ""));
    }

    private static void printTexts(View view) {
        // Hidden or gone subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
