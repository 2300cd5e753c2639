/*
 * Runs the app once as a test and prints what it shows. It asserts nothing, so a wrong screen
 * still passes and only the printed lines report the result. The data is seeded before the
 * activity starts, so the first listener delivery already carries it.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

/**
 * The start (README): puts own-app data into the database stand-in, starts the launcher activity
 * that the manifest names, under Robolectric, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String image = new File("src/main/res/drawable/icon_connectdialog.png").toURI().toString();
        FirebaseDatabase.getInstance().getReference("OwnAppCheck/CheckApp").setValue("y");
        FirebaseDatabase.getInstance().getReference("OwnAppLinks").setValue(Map.of(
                "app1", Map.of("appname", "Notes", "appurl", "https://notes.test/", "imgurl", image),
                "app2", Map.of("appname", "Weather", "appurl", "https://weather.test/", "imgurl", image)));
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest rather than naming MainActivity, so the run
        // follows whatever activity the manifest declares. getLaunchIntentForPackage returns null
        // when no launcher exists, and getComponent would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Thread.sleep(1000); // Glide loads the images in the background
        // Idling after the sleep runs callbacks posted in the meantime, including listener
        // deliveries and finished image loads. There is one fixed wait and no retry, so an image
        // still loading is printed as not loaded.
        shadowOf(getMainLooper()).idle();

        View ownApps = activity.findViewById(R.id.ownappslay);
        System.out.println("Own apps: " + (ownApps.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        GridView grid = activity.findViewById(R.id.simpleGridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            // A card counts as loaded when its ImageView has any drawable set.
            boolean loaded = ((ImageView) card.findViewById(R.id.imageview)).getDrawable() != null;
            System.out.println("card " + ((TextView) card.findViewById(R.id.txtappname)).getText()
                    + ", image " + (loaded ? "loaded" : "not loaded"));
        }
    }
}
