/*
 * Checks MainActivity against the Realtime Database. Values written to OwnAppLinks and
 * OwnAppCheck/CheckApp must show in the grid and in the visibility of ownappslay, whether they are
 * written before or after the activity starts. Data is set before setup, so the first listener
 * delivery already carries it. Each later write is followed by idling the main looper, because the
 * database delivers changes there.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final DatabaseReference links = FirebaseDatabase.getInstance().getReference("OwnAppLinks");
    private final DatabaseReference check = FirebaseDatabase.getInstance().getReference("OwnAppCheck/CheckApp");

    private static Map<String, String> app(String name, String url) {
        // Every card gets a file URI to a drawable in the source tree, so the image loads from
        // disk without a network. The path is relative to the working directory.
        String image = new File("src/main/res/drawable/icon_connectdialog.png").toURI().toString();
        return Map.of("appname", name, "appurl", url, "imgurl", image);
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.txtappname)).getText().toString();
    }

    @Test
    public void gridShowsEachOwnAppAndOpensItsLink() throws InterruptedException {
        check.setValue("y");
        links.setValue(Map.of("a", app("One", "https://one.test/"), "b", app("Two", "https://two.test/")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.simpleGridView);
        assertEquals(2, grid.getChildCount());
        assertEquals("One", name(grid.getChildAt(0)));
        assertEquals("Two", name(grid.getChildAt(1)));
        ImageView image = grid.getChildAt(1).findViewById(R.id.imageview);
        // The image loads off the main thread, so this polls up to 100 times at 50 ms apart (about
        // 5 seconds). Each pass idles the looper so a finished load can be applied.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        grid.getChildAt(1).findViewById(R.id.customCard).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://two.test/", opened.getDataString());

        // Replaces the whole OwnAppLinks node, so the grid must drop One and Two rather than add
        // Three to them.
        links.setValue(Map.of("c", app("Three", "https://three.test/")));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
        assertEquals("Three", name(grid.getChildAt(0)));
    }

    @Test
    public void switchShowsOwnAppsOnlyForY() {
        check.setValue("n");
        View layout = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.ownappslay);
        assertEquals(View.INVISIBLE, layout.getVisibility());
        check.setValue("y");
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Removing the node counts as not "y", so the layout hides again.
        check.setValue(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, layout.getVisibility());
    }
}
