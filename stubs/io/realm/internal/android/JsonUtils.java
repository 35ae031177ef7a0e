// Stand-in for JsonUtils of Realm Java 2.x, which is not served; only generated proxies call it.
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {

    public static Date stringToDate(String date) {
        // Throws for every input, unlike Realm, which parses the date text.
        throw new UnsupportedOperationException("Realm's JSON import is not rebuilt");
    }
}
