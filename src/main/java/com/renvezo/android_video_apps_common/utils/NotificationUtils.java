/*
 * Builds and posts Android status bar notifications through the support NotificationCompat
 * builder. The init* methods set up a builder with title, text, icons, the default notification
 * sound, an expanded style and an optional tap target. The show* methods pick a builder, add
 * default flags or actions, build it and hand it to NotificationManager under the caller's id.
 * Posting again with the same id replaces the earlier notification, and removeNotification cancels
 * by that id.
 */
package com.renvezo.android_video_apps_common.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v7.app.NotificationCompat;

public class NotificationUtils {

    /**
     * Takes the same id that was passed to a show method. An id with nothing posted has no effect.
     */
    public static void removeNotification(Context context, int id) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Uses BigPictureStyle instead of BigTextStyle, and only when a bitmap is given. With a null
     * pictureBitmap no style is set, so the expanded view shows just the plain title and text.
     */
    public static NotificationCompat.Builder initBasicBuilderForPictureNotification(Context context, String notificationTitle,
                                                                         String notificationMessage,
                                                                         int smallIcon, int largeIcon, boolean autoCancel, Intent intent, Bitmap pictureBitmap) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        // largeIcon is a drawable resource id that is decoded to a bitmap here, and decoded again
        // for the expanded style below.
        builder.setSmallIcon(smallIcon)
                .setContentTitle(notificationTitle).setContentText(notificationMessage)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setAutoCancel(autoCancel);


        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle()
                .bigLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setBigContentTitle(notificationTitle)
                .setSummaryText(notificationMessage);

        if (pictureBitmap != null){
            notiStyle.bigPicture(pictureBitmap);
            builder.setStyle(notiStyle);
        }

        if (intent != null) {
            // A request code from the current time, like the notification ids, gives each
            // notification its own PendingIntent, so a later equal intent does not reuse the extras
            // of an earlier one.
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0));
        }
        return builder;
    }

    /**
     * Wraps the raw Intent in an activity PendingIntent. BigTextStyle lets a long message expand
     * past the one-line collapsed text.
     */
    public static NotificationCompat.Builder initBasicBuilder(Context context, String notificationTitle,
                                                               String notificationMessage,
                                                               int smallIcon, int largeIcon, boolean autoCancel, Intent intent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(smallIcon)
                .setContentTitle(notificationTitle).setContentText(notificationMessage)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setAutoCancel(autoCancel);

        if (intent != null) {
            // Casting the long time to int keeps only its low 32 bits, so the request code may be
            // negative. It only needs to differ between calls.
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0));
        }
        return builder;
    }

    /**
     * Uses the caller's ready-made PendingIntent as given, and no request code is chosen here.
     */
    public static NotificationCompat.Builder initBasicBuilder(Context context, String notificationTitle,
                                                               String notificationMessage, int smallIcon,
                                                               int largeIcon, boolean autoCancel, PendingIntent pendingIntent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(smallIcon)
                .setContentTitle(notificationTitle).setContentText(notificationMessage)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setAutoCancel(autoCancel);

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        return builder;
    }

    /**
     * Posts the picture notification under notificationId, replacing any notification shown with
     * the same id.
     */
    public static void showPictureNotification(Context context, String notificationTitle,
                                               String notificationMessage, int smallIcon,
                                               int largeIcon, boolean autoCancel, Intent intent,
                                               int notificationId, Bitmap pictureBitmap) {

        NotificationCompat.Builder builder = initBasicBuilderForPictureNotification(context,
                notificationTitle, notificationMessage, smallIcon,
                 largeIcon,  autoCancel, intent, pictureBitmap);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The default flags are OR'd into the built Notification, keeping any bits already set, so
        // the system default lights, vibration and sound apply.
        Notification n = builder.build();
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        n.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(notificationId, n);
    }

    /**
     * Follows the same flow as showPictureNotification, but with the BigTextStyle builder and a
     * raw Intent.
     */
    public static void showNotification(Context context, String notificationTitle,
                                        String notificationMessage, int smallIcon,
                                        int largeIcon, boolean autoCancel, Intent intent,
                                        int notificationId) {

        NotificationCompat.Builder builder = initBasicBuilder(context,
                notificationTitle, notificationMessage, smallIcon,
                largeIcon,  autoCancel, intent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification n = builder.build();
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        n.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(notificationId, n);
    }

    /**
     * Takes a ready PendingIntent. Passing null leaves the notification without a tap action.
     */
    public static void showNotification(Context context, String notificationTitle,
                                        String notificationMessage, int smallIcon,
                                        int largeIcon, boolean autoCancel, PendingIntent pendingIntent,
                                        int notificationId) {

        NotificationCompat.Builder builder = initBasicBuilder(context,
                notificationTitle, notificationMessage, smallIcon,
                largeIcon,  autoCancel, pendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification n = builder.build();
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        n.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(notificationId, n);
    }

    /**
     * Builds a text notification with two action buttons, and both sets of action arguments are
     * always added. Unlike the other show methods, it sets no default flags and relies on the
     * builder's sound; it raises the priority instead.
     */
    public static void showNotification(Context context, String notificationTitle,
                                        String notificationMessage, int smallIcon,
                                        int largeIcon, boolean autoCancel, Intent intent,
                                        int notificationId, int actionImageResourceId1, String actionTitle1,
                                        PendingIntent pendingIntent1, int actionImageResourceId2, String actionTitle2, PendingIntent pendingIntent2) {

        NotificationCompat.Builder builder = initBasicBuilder(context,
                notificationTitle, notificationMessage, smallIcon,
                largeIcon,  autoCancel, intent);

        builder.addAction(actionImageResourceId1, actionTitle1,
                pendingIntent1);
        builder.addAction(actionImageResourceId2, actionTitle2,
                pendingIntent2);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Priority only exists from API 16. PRIORITY_MAX asks for the most prominent placement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        // A when of 0 replaces the posting time with the epoch, so the timestamp shown is not the
        // current time.
        builder.setWhen(0);
        mNotificationManager.notify(notificationId, builder.build());
    }
}
