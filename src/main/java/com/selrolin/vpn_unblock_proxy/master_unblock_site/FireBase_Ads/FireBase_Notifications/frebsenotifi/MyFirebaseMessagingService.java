/*
 * Handles incoming Firebase Cloud Messaging messages. It reads "applink" and "appname" from the
 * data payload, records them through DatabaseHelper, then posts a system notification whose tap
 * opens applink. Title and body come from the notification payload when there is one, and from
 * fixed fallback text otherwise. On API 26 and above it registers a high-importance channel and
 * posts with id 1; below that it posts with id 0. Because the id is fixed, each new message
 * replaces the previous notification on the same device instead of stacking. Every data key and
 * value is logged.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.frebsenotifi;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg.DatabaseHelper;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "FCM Service";


    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        NotificationManager notificationManager;
        // Either value is null when the data payload lacks that key. The null is still stored,
        // since both columns accept NULL.
        String applink = remoteMessage.getData().get("applink");
        String appname = remoteMessage.getData().get("appname");
        String body, title;
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            title = remoteMessage.getNotification().getTitle();
        } else {
            body = "Check out our new product. Install and win prices.";
            title = "Our New Product";
        }


        for (String key : remoteMessage.getData().keySet()) {
            String value = remoteMessage.getData().get(key);
            Log.w(TAG, key + " : " + value);
        }

        DatabaseHelper dbs = new DatabaseHelper(this);
        dbs.insertNotification(appname,applink);

        // A missing applink gives an ACTION_VIEW intent with no data URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, applink == null ? null : Uri.parse(applink));



        // Every message uses request code 0. Intents with different applink URIs still give
        // separate PendingIntents, because matching compares the intent data.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        Uri alarmSound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { //Below API 26 no notification channel is needed

            // Below API 26 the channel id given to the builder has no effect.
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "199")
                    .setSmallIcon(R.drawable.icon_connectdialog)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(pendingIntent);
            notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, mBuilder.build());


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Creating  Notification Channel ver 26 and above
            String NOTIFICATION_CHANNEL_ID = "my_noti994";

            // Creating a channel with an id that already exists does not add a second channel, so
            // it is safe to repeat this for every message.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "PUBG UC", NotificationManager.IMPORTANCE_HIGH);

            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "199")
                    .setSmallIcon(R.drawable.icon_connectdialog)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setSound(alarmSound)
                    .setContentIntent(pendingIntent);
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(1, mBuilder.build());

        }

        // Payload details are logged only after the notification has been posted.
        Log.w(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.w(TAG, "Message data payload: " + remoteMessage.getData());
            Log.w(TAG, "Need More Time ");
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.w(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    @Override
    public void onDeletedMessages() {
        // FCM calls this when it has dropped pending messages before delivery. Here it only logs
        // before the default handling runs.
        Log.w(TAG, "ondelete " );
        super.onDeletedMessages();
    }


}
