// Stand-in for Answers' LoginEvent (com.crashlytics.android.answers): built as the code chains
// it; Answers logs nowhere, so the values are not kept.
package com.crashlytics.android.answers;

public class LoginEvent {

    public LoginEvent putMethod(String method) {
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        return this;
    }
}
