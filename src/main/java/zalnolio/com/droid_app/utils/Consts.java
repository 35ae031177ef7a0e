package zalnolio.com.droid_app.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * App-wide values. Like every SimpleDateFormat, the formatters are not thread-safe.
 */
public class Consts {

    /**
     * Base URL of the video backend. Empty until the home screen reads it from the database node
     * base_url_3; GetLatestVideosService waits for a non-empty value.
     */
    public static String BASE_URL = "";

    /**
     * Dates as the feeds give them, e.g. "2017-04-05T14:30:00+0000" for StartDate and EndDate.
     */
    public static final DateFormat FACEBOOK_DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * Time of day in the device's zone, e.g. "02:30 PM" for "Today at 02:30 PM".
     */
    public static final DateFormat HOUR_MINUTE_FORMATTER = new SimpleDateFormat("hh:mm a");
}
