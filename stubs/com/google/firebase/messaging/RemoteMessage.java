// Stand-in for Firebase Cloud Messaging's RemoteMessage.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message delivered to {@link FirebaseMessagingService#onMessageReceived}: a data payload and,
 * for notification messages, a notification.
 */
public class RemoteMessage {

    private final String mFrom;
    private final Map<String, String> mData;
    private final Notification mNotification;

    /** Builds a message as the messaging server would deliver it; notification may be null. */
    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        mFrom = from;
        mData = Collections.unmodifiableMap(new HashMap<>(data));
        mNotification = notification;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {

        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
