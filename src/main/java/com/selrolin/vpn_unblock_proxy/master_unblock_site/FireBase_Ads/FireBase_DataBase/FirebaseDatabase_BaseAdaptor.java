/*
 * Binds a shared list of FireBaseDatabase_Get entries to a grid. Each cell shows an entry's app
 * name and an image that Glide loads from the entry's image URL. Tapping the cell's card opens the
 * entry's app URL with ACTION_VIEW. The list is held by reference, so a caller that refills it and
 * then calls notifyDataSetChanged gets the new cells.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_DataBase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.selrolin.vpn_unblock_proxy.master_unblock_site.R;

import java.util.ArrayList;

public class FirebaseDatabase_BaseAdaptor extends BaseAdapter {

   Context conx;
   ArrayList <FireBaseDatabase_Get> lst ;
   FireBaseDatabase_Get itemlistadmob;

    public FirebaseDatabase_BaseAdaptor(Context conx, ArrayList<FireBaseDatabase_Get> lst) {
        this.conx = conx;
        this.lst = lst;
    }
    @Override
    public int getCount() {
        return lst.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh cell is inflated on every call, and the recycled view passed in is replaced.
        // Each cell's text, image and click handler are therefore set from scratch.
        view = LayoutInflater.from(conx).inflate(R.layout.grid_itemlist,viewGroup,false);
       TextView textView  = view.findViewById(R.id.txtappname);
        CardView cardView = view.findViewById(R.id.customCard);
       final AppCompatImageView imageView = view.findViewById(R.id.imageview);
       textView.setText(lst.get(position).getAppname());
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up again when the card is tapped, not captured when the cell
                // is bound.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lst.get(position).getAppurl()));
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. The flag lets conx be any Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                conx.startActivity(intent);
            }
        });
        Glide.with(conx).load(lst.get(position).getImgurl()).into(imageView);
        return view;
    }
}
