// Stand-in for Answers' SearchEvent (com.crashlytics.android.answers): built as the code chains
// it; Answers logs nowhere, so the values are not kept.
package com.crashlytics.android.answers;

public class SearchEvent {

    public SearchEvent putQuery(String query) {
        return this;
    }

    public SearchEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
