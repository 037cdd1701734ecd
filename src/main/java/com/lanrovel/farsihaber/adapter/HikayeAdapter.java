/*
 * Turns each Hikaye into a row showing its title and its 1-based position. Tapping the title
 * starts OkuActivity and passes the title text in the "NUMARA" extra. A new row view is inflated
 * on every getView call, and the recycled view passed in is ignored.
 */
package com.lanrovel.farsihaber.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrovel.farsihaber.OkuActivity;
import com.lanrovel.farsihaber.R;
import com.lanrovel.farsihaber.model.Hikaye;

import java.util.List;

public class HikayeAdapter extends ArrayAdapter<Hikaye> {
    private Activity context;
    private List<Hikaye> hikayeList;
    Context mContext;
    public  HikayeAdapter(Activity context,List<Hikaye> hikayeList){
        super(context, R.layout.list_hikaye,hikayeList);
        this.context = context;
        this.hikayeList = hikayeList;
    }

    /**
     * The ViewHolder lint warning is suppressed because rows are never reused.
     */
    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(int position,View view,ViewGroup parent){
        LayoutInflater layoutInflater=context.getLayoutInflater();
        final View listViewItem =layoutInflater.inflate(R.layout.list_hikaye,null,true);
        final TextView baslik=listViewItem.findViewById(R.id.hikaye);
        final TextView sayi=listViewItem.findViewById(R.id.sayi);

        Hikaye hikaye = hikayeList.get(position);
        // Taken from the parent on each call, so the click listener starts the activity from the
        // list's current context.
        mContext = parent.getContext();
        baslik.setText(hikaye.getBaslik());
        // Position is 0-based, so the first row shows "1".
        sayi.setText(String.valueOf(position+1));
        baslik.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(getContext(), OkuActivity.class);
                // Sends the displayed title text, for example "Spor-1", not the row number.
                intent.putExtra("NUMARA", String.valueOf(baslik.getText()));
                mContext.startActivity(intent);
            }
        });
        return listViewItem;
    }
}
