package zalnolio.com.droid_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's services that its screens start, as the system would.
 */
final class StartedServices {

    /** Runs them, and what they post to the main looper, until done (at most 30 s). */
    static void runUntil(BooleanSupplier done) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 3000 rounds of about 10 ms each give the limit of roughly 30 s. The check runs before
        // each round, so an already-met condition returns at once.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // Services outside the app's package are taken off the queue but not run.
                if (intent.getComponent().getClassName().startsWith("zalnolio")) {
                    // Flags 0 and start id 1, as for a first start.
                    Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Service.class), intent).create().startCommand(0, 1);
                }
            }
            // A real sleep lets background threads such as network calls make progress between
            // looper runs.
            Thread.sleep(10);
            // FileDownloader posts its callbacks to the main looper 10 ms ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
