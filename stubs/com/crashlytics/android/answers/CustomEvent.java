// Stand-in for Answers' CustomEvent (com.crashlytics.android.answers): built as the code chains
// it; Answers logs nowhere, so the values are not kept.
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
