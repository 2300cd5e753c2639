/*
 * Fills a grid from the Firebase Realtime Database node "OwnAppLinks" and shows or hides a layout
 * based on the node "OwnAppCheck". All state is static. The constructor must run first, because it
 * supplies the context and the two root views in which OwnApps_DataGet and OwnAppCheck look up
 * their views. Both methods attach persistent value listeners, so any later server change runs the
 * callbacks again. Each call adds a new listener and keeps only the latest one in the static
 * fields.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_DataBase.FireBaseDatabase_Get;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_DataBase.FirebaseDatabase_BaseAdaptor;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.R;

import java.util.ArrayList;

public class OwnApp_AppLinks_Class {

    public static ArrayList<FireBaseDatabase_Get> itemlistadmob;
    public static DatabaseReference databaseReferencecheck;
    public static FirebaseDatabase_BaseAdaptor firebaseDatabaseBaseAdaptor;

    public static String AppStatuse_Check;


    static View Gridview;
    public static GridView simpleGrid;
    public static DatabaseReference databaseReferenceforimage;
    public static ValueEventListener valueEventListenerforimage;

    public static String LinkCheck;
    public static String linkurl;

    public static RelativeLayout ownappslay;
    private static Context mContext;


    static View view;
    /**
     * The instance only sets static fields. Constructing a second one switches the context and
     * views used by all later calls and callbacks.
     */
    public OwnApp_AppLinks_Class(Context context, View gridview ,View ownAppsRoot) {
        mContext = context;
        view = ownAppsRoot;
        Gridview = gridview;
    }


    public static void OwnApps_DataGet() {
        simpleGrid = Gridview.findViewById(R.id.simpleGridView);
        itemlistadmob = new ArrayList<>();
         databaseReferenceforimage = FirebaseDatabase.getInstance().getReference("OwnAppLinks");
        // The adapter and the listener share the same list object, so refilling it and calling
        // notifyDataSetChanged is enough to redraw the grid.
        firebaseDatabaseBaseAdaptor = new FirebaseDatabase_BaseAdaptor(mContext, itemlistadmob);
        simpleGrid.setAdapter(firebaseDatabaseBaseAdaptor);
        valueEventListenerforimage = databaseReferenceforimage.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list instead of adding to it. A
                // node with no children leaves the grid empty.
                itemlistadmob.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // getValue maps each child's fields onto a FireBaseDatabase_Get. Grid order
                    // follows the order of the snapshot's children.
                    itemlistadmob.add(dataSnapshot.getValue(FireBaseDatabase_Get.class));
                }
                firebaseDatabaseBaseAdaptor.notifyDataSetChanged();


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    private static ValueEventListener CheckEventListener;

    public static void OwnAppCheck() {
        databaseReferencecheck = FirebaseDatabase.getInstance().getReference("OwnAppCheck");
        CheckEventListener = databaseReferencecheck.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                ownappslay =  view.findViewById(R.id.ownappslay);
                // String.valueOf turns a missing CheckApp value into the text "null", so equals
                // cannot throw. Only the exact string "y" shows the layout; "Y" or "yes" hide it.
                AppStatuse_Check = String.valueOf(snapshot.child("CheckApp").getValue());
                if (AppStatuse_Check.equals("y")) {
                    ownappslay.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the layout but keeps its space in the parent.
                    ownappslay.setVisibility(View.INVISIBLE);
                }
                Log.d("Chk",AppStatuse_Check);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
