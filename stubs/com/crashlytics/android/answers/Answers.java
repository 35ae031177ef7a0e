// Stand-in for Answers (com.crashlytics.android.answers), which sends events to its service:
// events are logged nowhere.
package com.crashlytics.android.answers;

/**
 * Takes the app's analytics events and drops them.
 */
public class Answers {

    private static final Answers sInstance = new Answers();

    public static Answers getInstance() {
        return sInstance;
    }

    public void logContentView(ContentViewEvent event) {
    }

    public void logCustom(CustomEvent event) {
    }

    public void logLogin(LoginEvent event) {
    }

    public void logSearch(SearchEvent event) {
    }

    public void logShare(ShareEvent event) {
    }
}
