/*
 * Checks DatabaseHelper's notification history on a Robolectric application. The history starts
 * empty, ids from insertNotification count from 1, and getAllNotification lists rows newest first.
 * Both clearNotification and onUpgrade must empty the table. All steps share one helper and run in
 * order, so each assertion depends on the rows the step before left.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void historyListsRowsNewestFirstUntilClearedOrUpgraded() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.getAllNotification().isEmpty());
        assertEquals(1, helper.insertNotification("One", "https://one.test/"));
        assertEquals(2, helper.insertNotification("Two", "https://two.test/"));

        List<NotifyTable> rows = helper.getAllNotification();
        assertEquals(2, rows.size());
        assertEquals(2, rows.get(0).getId());
        assertEquals("Two", rows.get(0).getName());
        assertEquals("https://two.test/", rows.get(0).getLink());
        assertEquals("One", rows.get(1).getName());

        helper.clearNotification();
        assertTrue(helper.getAllNotification().isEmpty());
        helper.insertNotification("Three", "https://three.test/");
        // Calls onUpgrade directly on the open writable database, with 2 and 3 passed only as
        // arguments. The row inserted just before proves that the upgrade drops existing rows.
        helper.onUpgrade(helper.getWritableDatabase(), 2, 3);
        assertTrue(helper.getAllNotification().isEmpty());
    }
}
