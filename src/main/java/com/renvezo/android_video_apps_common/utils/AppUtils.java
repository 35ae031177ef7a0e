package com.renvezo.android_video_apps_common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renvezo.android_video_apps_common.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Common App Utils methods
 */
public class AppUtils {
    /**
     * Get day diff between two dates
     *
     * @param dateStart - Start Date
     * @param dateEnd   - End Date
     * @return number of days between Start and End dates
     */
    public static int daysBetween(Date dateStart, Date dateEnd) {
        // Integer division truncates toward zero, so 47 hours gives 1 day and a negative span
        // rounds up toward 0. DST shifts are ignored because this is raw milliseconds.
        long daysBetween = (dateEnd.getTime() - dateStart.getTime()) / (1000 * 60 * 60 * 24);
        return (int) daysBetween;
    }

    /**
     * Get minute diff between two dates
     *
     * @param dateStart - Start Date
     * @param dateEnd   - End Date
     * @return number of minutes between Start and End dates
     */
    public static int minutesBetween(Date dateStart, Date dateEnd) {
        // The long cast to int overflows only past about 4,000 years of minutes; 90 seconds gives
        // 1.
        long minutesBetween = (dateEnd.getTime() - dateStart.getTime()) / (1000 * 60);
        return (int)minutesBetween;
    }

    /**
     * Get hour diff between two dates
     *
     * @param dateStart - Start Date
     * @param dateEnd   - End Date
     * @return number of hours between Start and End dates
     */
    public static int hoursBetween(Date dateStart, Date dateEnd) {
        // Truncates partial hours; end before start gives a negative count.
        long hoursBetween = (dateEnd.getTime() - dateStart.getTime()) / (1000 * 60 * 60);
        return (int) hoursBetween;
    }

    /**
     * Get week diff between two dates
     *
     * @param dateStart - Start Date
     * @param dateEnd   - End Date
     * @return number of weeks between Start and End dates
     */
    public static int weeksBetween(Date dateStart, Date dateEnd) {
        // Whole days are computed first, then divided by 7, so 13 days gives 1 week.
        int weeksBetween = (int) ((dateEnd.getTime() - dateStart.getTime()) / (1000 * 60 * 60 * 24)) / 7;
        return weeksBetween;
    }

    /**
     * Get month diff between two dates
     *
     * @param dateStart - Start Date
     * @param dateEnd   - End Date
     * @return number of months between Start and End dates
     */
    public static int getMonthsBetweenDates(Date dateStart, Date dateEnd){
        Calendar start = new GregorianCalendar();
        start.setTime(dateStart);
        Calendar end = new GregorianCalendar();
        end.setTime(dateEnd);
        // Counts calendar month boundaries, not elapsed time: Jan 31 to Feb 1 gives 1, and Jan 1
        // to Jan 31 gives 0.
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    /**
     * Create GridLayoutManager based on the screen size (for handsets & tablets)
     *
     * @param context - Context of Application
     * @return properly initialized/configured GridLayoutManager
     */
    @NonNull
    public static GridLayoutManager getGridLayoutManagerBaseOnScreenSizeAndOrientation(Context context) {
        GridLayoutManager glm;
        Resources resources = context.getResources();
        // The resource flags select the branch, so the column count follows whichever resource
        // qualifiers are set.
        if (resources.getBoolean(R.bool.is_tablet)){
            if (resources.getBoolean(R.bool.is_820_tablet)) {

                // On these tablets any orientation other than landscape, including undefined,
                // falls to one column.
                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 2 columns in landscape mode (Tablets)
                    glm = new GridLayoutManager(context, 2);
                } else {
                    // 1 column in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, 1);
                }

                return glm;
            } else {

                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 2 columns in landscape mode (Tablets)
                    glm = new GridLayoutManager(context, 2);
                } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // 1 column in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, 1);
                } else {
                    // 1 column in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, 1);
                }

                return glm;
            }
        } else {
            // Handsets always get one column; the orientation checks all lead to the same result.
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 1 column in landscape mode (Handsets)
                glm = new GridLayoutManager(context, 1);
            } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 1 column in potrait mode (Handsets)
                glm = new GridLayoutManager(context, 1);
            } else {
                // 1 column in potrait mode (Handsets)
                glm = new GridLayoutManager(context, 1);
            }

            return glm;
        }
    }

    /**
     * Get the number of columns that must be used based on the screen size (for handsets & tablets)
     *
     * @param context - Context of Application
     * @param numberOfCols - Applied (designated) number of columns
     * @return  corrected numbers of columns based on the device form factor
     */
    public static int getAppropriateNumberOfColumns(Context context, int numberOfCols) {
        // The input is only ever increased, never reduced; for example, 2 becomes 5 on a landscape
        // is_820_tablet.
        Resources resources = context.getResources();
        if (resources.getBoolean(R.bool.is_tablet)){
            if (resources.getBoolean(R.bool.is_820_tablet)) {

                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 3 extra columns in landscape mode (Tablets)
                    numberOfCols = numberOfCols + 3;
                } else {
                    // 2 extra columns in potrait mode (Tablets)
                    numberOfCols = numberOfCols + 2;
                }

                return numberOfCols;
            } else {

                // The other tablets add one column only in landscape; portrait and undefined keep
                // the given count.
                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 1 extra column in landscape mode (Tablets)
                    numberOfCols = numberOfCols + 1;
                } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // designated columns in potrait mode (Tablets)
                    numberOfCols = numberOfCols;
                } else {
                    // designated columns in potrait mode (Tablets)
                    numberOfCols = numberOfCols;
                }

                return numberOfCols;
            }
        } else {
            // Handsets return the count unchanged in every orientation.
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // designated columns in landscape mode (Handsets)
                numberOfCols = numberOfCols;
            } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // designated columns in potrait mode (Handsets)
                numberOfCols = numberOfCols;
            } else {
                // designated columns in potrait mode (Handsets)
                numberOfCols = numberOfCols;
            }

            return numberOfCols;
        }
    }

    /**
     * Helper method to convert DP value to Pixel unit
     *
     * @param dp dp value
     * @param context Context of Application
     * @return converted value in pixel
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast to float avoids integer division; for example, at 480 dpi the factor is 480/160
        // = 3, so 10 dp becomes 30 px.
        float px = dp * (metrics.densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Helper method to convert pixel value to DP unit
     *
     * @param px pixel value
     * @param context Context of Application
     * @return dp value of pixels
     */
    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // This is the inverse of convertDpToPixel; 30 px at 480 dpi gives 10 dp.
        float dp = px / (metrics.densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }

    /**
     * Create GridLayoutManager based on the screen size (for handsets & tablets)
     *
     * @param context - Context of Application
     * @param numberOfCols - Applied (designated) number of columns
     * @return  properly initialized/configured GridLayoutManager
     */
    @NonNull
    public static GridLayoutManager getGridLayoutManagerBaseOnScreenSizeAndOrientation(Context context, int numberOfCols) {
        GridLayoutManager glm;
        Resources resources = context.getResources();

        // Uses the same column offsets as getAppropriateNumberOfColumns, so the two must change
        // together. GridLayoutManager rejects a span count below 1.
        if (resources.getBoolean(R.bool.is_tablet)){
            if (resources.getBoolean(R.bool.is_820_tablet)) {

                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 3 extra columns in landscape mode (Tablets)
                    glm = new GridLayoutManager(context, numberOfCols + 3);
                } else {
                    // 2 extra columns in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, numberOfCols + 2);
                }

                return glm;
            } else {

                if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 1 extra column in landscape mode (Tablets)
                    glm = new GridLayoutManager(context, numberOfCols + 1);
                } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // designated columns in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, numberOfCols);
                } else {
                    // designated columns in potrait mode (Tablets)
                    glm = new GridLayoutManager(context, numberOfCols);
                }

                return glm;
            }


        } else {
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // designated columns in landscape mode (Handsets)
                glm = new GridLayoutManager(context, numberOfCols);
            } else if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // designated columns in potrait mode (Handsets)
                glm = new GridLayoutManager(context, numberOfCols);
            } else {
                // designated columns in potrait mode (Handsets)
                glm = new GridLayoutManager(context, numberOfCols);
            }

            return glm;
        }
    }

    /**
     * Open designated app in Google Play Store (or Browser if the app is not installed)
     *
     * @param aContext current context
     * @param applicationId ID of the application that must be opened in the store/browser
     */
    public static void openAppInGooglePlay(Context aContext, String applicationId) {
        try {
            // The market scheme opens the store app; if no activity handles it, the web page is
            // opened instead.
            aContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationId)));
        } catch (ActivityNotFoundException anfe) {
            // This second startActivity is not guarded, so it throws if no browser is available
            // either.
            aContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    /**
     * Simple GridView Item Decoration, that is used to
     * add padding space between Grid list items
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }

    public static String convertFacebookVideoLength(Double duration) {
        // Parts are truncated by intValue; 3725.0 gives 01:02:05, and 125.0 gives 00:02:05, which
        // becomes 02:05.
        Double hours = duration / 3600;
        Double minutes = (duration % 3600) / 60;
        Double seconds = duration % 60;
        String dateString = String.format("%02d:%02d:%02d", hours.intValue(), minutes.intValue(), seconds.intValue());
        // Drops a zero hours field so short videos show mm:ss; a null duration throws on unboxing.
        if (dateString.startsWith("00:")) {
            return dateString.substring(3, dateString.length());
        } else {
            return dateString;
        }
    }



    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; it only works while the view is attached,
        // since it needs the view's window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isOnline(Context context) {
        boolean isOnline = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Counts a network still connecting as online.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as a missing service or permission, is reported as offline.
            isOnline = false;
        }
        return isOnline;
    }
}
