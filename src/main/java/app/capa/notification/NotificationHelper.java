/*
 * A lazily created, process-wide singleton that posts app notifications on a single channel. It
 * posts two kinds: finished-note notifications that open a note or video through a deep link, and
 * ongoing progress notifications for a send in flight. The manager and channel are set up on first
 * use by initManager. Each show call builds a fresh builder in initBuilder, and updateProgress
 * reuses the latest builder to repost under the same id, which updates that notification in place.
 * The manager and builder are instance state shared by every caller of the singleton.
 */
package app.capa.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lorvodex.capa.lib.R;
import com.lorvodex.capa.lib.base.CapaApplication;

import androidx.core.app.NotificationCompat;

import account.login.api.AccountManager;

public class NotificationHelper {

    /**
     * Used both to create the channel and to build notifications, so the two must match.
     */
    private static final String CHANNEL_ID = "xhs";

    private static final String CHANNEL_NAME = "xhs_channel";

    private static final String CHANNEL_DESCRIPTION = "description";

    private static final int MAX_PROGRESS = 100;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile NotificationHelper instance;

    private NotificationManager notificationManager;

    /**
     * The builder from the most recent show call; updateProgress edits and reposts it.
     */
    private NotificationCompat.Builder builder;

    private Context context;

    private NotificationHelper() {
        this.context = CapaApplication.INSTANCE.getApp();
    }

    public static NotificationHelper getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    private PendingIntent createEmptyPendingIntent() {
        Intent nullIntent = new Intent();
        return PendingIntent.getService(context, 0, nullIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void createNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel =
                new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(CHANNEL_DESCRIPTION);
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Sets the title and ticker only; callers set the content text and the ongoing and progress
     * flags.
     */
    private void initBuilder(String title, String content) {
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.capa_icon_notification_new);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.capa_icon_logo));
        builder.setContentTitle(title);
        builder.setTicker(content);
    }

    private void initManager() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel(context);
    }

    private void showSendingNotification(int id, String content, int progress) {
        showProgressNotification(id, content, context.getString(R.string.capa_notify_title),
                context.getString(R.string.capa_notify_sending_discovery), progress);
    }

    /**
     * Creates the manager on first use, so canceling works even before anything has been shown.
     */
    public void cancelAll() {
        if (notificationManager == null) {
            initManager();
        }
        notificationManager.cancelAll();
    }

    public void cancel(int id) {
        if (notificationManager == null) {
            initManager();
        }
        notificationManager.cancel(id);
    }

    public void showNotification(int id, String content, String noteId) {
        showNotificationWithType(id, content, noteId, "normal");
    }

    public void showNotificationWithType(int id, String content, String noteId, String type) {
        if (notificationManager == null) {
            initManager();
        }
        // The builder is replaced even when noteId is empty. In that case nothing is posted, yet a
        // later updateProgress reuses this builder.
        initBuilder(context.getString(R.string.capa_notify_title), content);
        builder.setOngoing(false);
        builder.setProgress(0, 0, false);
        builder.setContentText(content);

        // A null or empty noteId returns before notify, so no notification appears at all.
        if (TextUtils.isEmpty(noteId)) {
            return;
        }
        Intent intent = buildIntent(noteId, type);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent
        // rather than updating its extras.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(id, builder.build());
    }

    private Intent buildIntent(String noteId, String type) {
        Intent intent = new Intent();
        // Only the exact string "video" chooses the video feed link. Any other type, including
        // "normal", builds a note-detail link with the path segments item and the note id.
        if ("video".equals(type)) {
            intent.setData(Uri.parse("xhsdiscover://video_feed")
                    .buildUpon()
                    .appendPath("video_feed")
                    .appendPath(noteId)
                    .build());
        } else {
            intent.setData(Uri.parse("xhsdiscover://note_detail")
                    .buildUpon()
                    .appendPath("item")
                    .appendPath(noteId)
                    .build());
            // Adds the uid extra only for note links and only when the account's user id is
            // non-empty.
            if (!AccountManager.INSTANCE.getAccountInfo().getUserId().isEmpty()) {
                intent.putExtra("uid", AccountManager.INSTANCE.getAccountInfo().getUserId());
            }
        }
        return intent;
    }

    public void showProgressNotification(int id, String recordId, String title,
                                         String content, int progress) {
        // Runs initManager on every call, which re-registers the channel each time.
        initManager();
        initBuilder(title, content);
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setProgress(MAX_PROGRESS, progress, false);
        // The text joins recordId, the number and a percent sign. For example, "Sending " and 40
        // give "Sending 40%", with the bar at 40 of 100.
        builder.setContentText(recordId + progress + "%");
        // An ongoing notification still gets a content intent, here the empty one.
        builder.setContentIntent(createEmptyPendingIntent());
        notificationManager.notify(id, builder.build());
    }

    public void updateProgress(int id, String recordId, int progress) {
        // A null manager or builder means no notification has been shown yet, so a full sending
        // notification is built first.
        if (notificationManager == null || builder == null) {
            showSendingNotification(id, recordId, progress);
            return;
        }
        // When the last show call was a plain notification, this reuses that builder, which is
        // auto-cancel and not ongoing.
        builder.setProgress(MAX_PROGRESS, progress, false);
        builder.setContentText(recordId + progress + "%");
        notificationManager.notify(id, builder.build());
    }

}
