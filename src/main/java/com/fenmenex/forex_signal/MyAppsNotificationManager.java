/*
 * Posts the app's notifications through the system NotificationManager for the application
 * context. Callers register a channel, then post by id through the trigger methods, which share
 * one builder setup and one kind of tap intent, and cancel by that same id. The text notification
 * posts at once; when a picture address is given, a background thread downloads it and reposts
 * under the same id, so the shown notification updates in place. The single instance is rebuilt
 * only when asked for with a different application context.
 */
package com.fenmenex.forex_signal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import java.io.InputStream;
import java.net.URL;

/**
 * Registers the app's notification channels and posts, updates and cancels its notifications.
 */
public class MyAppsNotificationManager {

    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static MyAppsNotificationManager instance;
    private final Context context;

    private MyAppsNotificationManager(Context context) {
        // Only the application context is kept, so an activity passed in is not held beyond its
        // life.
        this.context = context.getApplicationContext();
    }

    public static synchronized MyAppsNotificationManager getInstance(Context context) {
        // One per application.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MyAppsNotificationManager(context);
        }
        return instance;
    }

    public void registerNotificationChannel(String channelId, String channelName, String channelDescription) {
        // Channels exist only from Android 8.0; on earlier versions nothing is registered and the
        // channel id passed to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an id that already exists creates no duplicate channel.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Base for every posted notification: the system info icon, title, text, priority (which
     * applies below Android 8.0, where channels do not exist), auto-cancel and the tap intent.
     */
    private NotificationCompat.Builder builder(String channelId, String title, String text, int priority, boolean autoCancel, PendingIntent pendingIntent) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setAutoCancel(autoCancel)
                .setContentIntent(pendingIntent);
    }

    /**
     * With FLAG_UPDATE_CURRENT, notifications that use the same activity and request code share
     * one PendingIntent.
     */
    private PendingIntent activityIntent(Class activityToBeOpened, int requestCode) {
        Intent intent = new Intent(context, activityToBeOpened);
        // Tapping starts activityToBeOpened in a fresh task, clearing what was on the app's back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 and later require a mutability flag.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void triggerNotification(Class activityToBeOpened, String contentTitle, String contentText, String channelId, String imageUrl, int priority, boolean autoCancel, int reqCode, int notifyId) {
        NotificationCompat.Builder builder = builder(channelId, contentTitle, contentText, priority, autoCancel,
                activityIntent(activityToBeOpened, reqCode));
        // The text version is posted first so it shows without waiting for the download; a null or
        // empty imageUrl skips the picture.
        notify(notifyId, builder);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            postWithPicture(builder, imageUrl, notifyId);
        }
    }

    public void triggerNotification(Class activityToBeOpened, String contentTitle, String contentText, String channelId, String imageUrl, int priority, boolean autoCancel, int notifyId) {
        // Every call of this overload uses request code 0, so all its notifications for one
        // activity share a PendingIntent.
        triggerNotification(activityToBeOpened, contentTitle, contentText, channelId, imageUrl, priority, autoCancel, 0, notifyId);
    }

    /**
     * The notification opens the activity on top of its parent stack.
     */
    public void triggerNotificationWithBackStack(Class targetActivity, String channelId, String title, String text, String bigText, int priority, boolean autoCancel, int notificationId, int pendingIntentFlag) {
        Intent intent = new Intent(context, targetActivity);
        // The parent stack comes from the activity's declared parent. notificationId doubles as
        // the request code so each id gets its own PendingIntent, and FLAG_IMMUTABLE is added to
        // whatever flag the caller passes.
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(notificationId, pendingIntentFlag | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = builder(channelId, title, text, priority, autoCancel, pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
        notify(notificationId, builder);
    }

    /**
     * Posts the notification under notifyId, then again with the picture once it is loaded.
     */
    public void updateWithPicture(Class activityToBeOpened, String contentTitle, String contentText, String channelId, int priority, String pictureUrl, int notifyId) {
        // This method always auto-cancels and uses notifyId as the request code, so each
        // notification has its own tap intent.
        NotificationCompat.Builder builder = builder(channelId, contentTitle, contentText, priority, true,
                activityIntent(activityToBeOpened, notifyId));
        notify(notifyId, builder);
        // Unlike triggerNotification, this method does not check the address first. A null or
        // malformed one throws inside the thread, is caught, and leaves the text-only
        // notification.
        postWithPicture(builder, pictureUrl, notifyId);
    }

    private void postWithPicture(NotificationCompat.Builder builder, String pictureUrl, int notifyId) {
        // A separate thread, because network access is not allowed on the main thread.
        new Thread(() -> {
            Bitmap picture = null;
            // try-with-resources closes the stream, and any failure leaves picture null.
            try (InputStream in = new URL(pictureUrl).openStream()) {
                // decodeStream returns null when the data is not an image.
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed download or decode reposts nothing.
            if (picture != null) {
                // The lambda needs an effectively final variable, and picture is reassigned above.
                Bitmap loaded = picture;
                // Back on the main thread, the same builder used for the first post gains the
                // bitmap as large icon and expanded picture, so the repost keeps its title, text
                // and intent.
                new Handler(Looper.getMainLooper()).post(() -> notify(notifyId, builder.setLargeIcon(loaded)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(loaded))));
            }
        }).start();
    }

    public void cancelNotification(int notifyId) {
        NotificationManagerCompat.from(context).cancel(notifyId);
    }

    private void notify(int notifyId, NotificationCompat.Builder builder) {
        // Each call builds a fresh Notification, and posting under an id already shown replaces
        // that notification.
        context.getSystemService(NotificationManager.class).notify(notifyId, builder.build());
    }
}
