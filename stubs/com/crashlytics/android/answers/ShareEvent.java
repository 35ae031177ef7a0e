// Stand-in for Answers' ShareEvent (com.crashlytics.android.answers): built as the code chains
// it; Answers logs nowhere, so the values are not kept.
package com.crashlytics.android.answers;

public class ShareEvent {

    public ShareEvent putMethod(String method) {
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        return this;
    }

    public ShareEvent putContentName(String contentName) {
        return this;
    }

    public ShareEvent putContentType(String contentType) {
        return this;
    }
}
