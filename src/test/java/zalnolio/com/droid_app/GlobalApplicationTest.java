/*
 * Checks that Robolectric starts the app's own Application class, and how
 * GlobalApplication.getFlagId answers.
 */
package zalnolio.com.droid_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {

    @Test
    public void applicationStartsAndFindsFlags() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        // Names match in any case: "PaKiStAn" gives the pk drawable id as a string, Nepal gives an
        // https URL, and an unknown country gives null.
        assertEquals(String.valueOf(R.drawable.pk), GlobalApplication.getFlagId("PaKiStAn"));
        assertTrue(GlobalApplication.getFlagId("Nepal").startsWith("https://"));
        assertNull(GlobalApplication.getFlagId("Atlantis"));
    }
}
