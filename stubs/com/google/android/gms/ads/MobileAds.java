// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services
// and the network: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
