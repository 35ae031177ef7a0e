/*
 * Moves the device between two Firebase Cloud Messaging topics, subscribing to one of
 * login_later_users and facebook_users and unsubscribing from the other, without waiting for
 * either request's result.
 */
package com.renvezo.android_video_apps_common.utils;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseNotificationsUtils {

    public static void addUserToLoginLaterUsersTopic(){

        FirebaseMessaging.getInstance().subscribeToTopic("login_later_users");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("facebook_users");
    }

    public static void addUserToFacebookUsersTopic(){

        FirebaseMessaging.getInstance().unsubscribeFromTopic("login_later_users");
        FirebaseMessaging.getInstance().subscribeToTopic("facebook_users");
    }

}
