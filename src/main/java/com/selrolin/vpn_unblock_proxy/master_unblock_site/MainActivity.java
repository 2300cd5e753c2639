/*
 * Sets up the main layout, then hands its ownappslay view to OwnApp_AppLinks_Class, whose static
 * calls start following the show switch and the app list.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.OwnApp_AppLinks_Class;

/**
 * Launcher: shows the own-apps grid and lets the database switch it on and off.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        View layout = findViewById(R.id.ownappslay);
        // The new object is dropped and the static calls below take no arguments, so they rely on
        // what this constructor stores; keep it first.
        new OwnApp_AppLinks_Class(this, layout, layout);
        OwnApp_AppLinks_Class.OwnAppCheck();
        OwnApp_AppLinks_Class.OwnApps_DataGet();
    }
}
