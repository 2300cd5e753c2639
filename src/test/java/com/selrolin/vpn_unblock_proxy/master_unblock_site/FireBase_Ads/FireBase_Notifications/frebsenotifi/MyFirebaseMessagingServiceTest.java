/*
 * Drives MyFirebaseMessagingService under Robolectric with hand-built RemoteMessage objects. For
 * each push it checks two results: the notification posted under id 1 and the row stored through
 * DatabaseHelper. One service gets three messages in order: a full one, one without a notification
 * part, and one without a link. Each message replaces the notification with id 1, so shown() reads
 * the latest. The stored rows are read only at the end, newest first.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.frebsenotifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg.DatabaseHelper;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg.NotifyTable;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Builds the message from a raw Bundle, where appname and applink become data entries. A
     * non-null title adds the gcm.n keys that form a notification part, and a null title leaves
     * the message data-only.
     */
    private static RemoteMessage message(String appname, String applink, String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("appname", appname);
        bundle.putString("applink", applink);
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Every message is expected to post under notification id 1, so this returns whichever one
     * came last.
     */
    private Notification shown() {
        return shadowOf(notifications).getNotification(1);
    }

    @Test
    public void pushMessagesAreStoredAndNotified() {
        // Confirms the manifest registers this service for the messaging event, so delivery from
        // outside would reach it.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(message("Game", "https://game.test/", "New game", "Play it now"));
        Notification notification = shown();
        assertEquals("my_noti994", notification.getChannelId());
        assertEquals("New game", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play it now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon_connectdialog, notification.getSmallIcon().getResId());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://game.test/", opened.getDataString());

        // With no notification part, the title and text fall back to fixed product wording.
        service.onMessageReceived(message("Tool", "https://tool.test/", null, null));
        assertEquals("Our New Product", shown().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Check out our new product. Install and win prices.",
                shown().extras.getString(Notification.EXTRA_TEXT));

        // A null link still posts a notification and still stores a row.
        service.onMessageReceived(message("Bare", null, "No link", "Still shown"));
        assertEquals("No link", shown().extras.getString(Notification.EXTRA_TITLE));

        // After onDeletedMessages the three stored rows must remain unchanged.
        service.onDeletedMessages();
        List<NotifyTable> rows = new DatabaseHelper(app).getAllNotification();
        assertEquals(3, rows.size());
        assertEquals("Bare", rows.get(0).getName());
        assertEquals("Tool", rows.get(1).getName());
        assertEquals("https://tool.test/", rows.get(1).getLink());
        assertEquals("Game", rows.get(2).getName());
    }
}
