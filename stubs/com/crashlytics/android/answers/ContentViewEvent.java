// Stand-in for Answers' ContentViewEvent (com.crashlytics.android.answers): built as the code
// chains it; Answers logs nowhere, so the values are not kept.
package com.crashlytics.android.answers;

public class ContentViewEvent {

    public ContentViewEvent putContentId(String contentId) {
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        return this;
    }

    public ContentViewEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
