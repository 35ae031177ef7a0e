/*
 * Opens the login screen and, during creation, passes the app's version code and a count of 20 to
 * GetLatestVideosService.getLatestTotalVideos; start() launches it from any Context.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import zalnolio.com.droid_app.services.GetLatestVideosService;

public class PSLLoginActivity extends PSLVideosBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PSLLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psllogin);

        // Stays 0 if the package lookup fails, and that 0 is what gets passed to the service call.
        int currentversion = 0;
        try {
            currentversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        GetLatestVideosService.getLatestTotalVideos(this, "", "", currentversion,
                20);
    }
}
