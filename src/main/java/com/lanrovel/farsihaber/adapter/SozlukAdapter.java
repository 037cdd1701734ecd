/*
 * Shows Persian and Turkish pairs and filters them by Persian text. The list given to the
 * constructor is the same list ArrayAdapter displays. Filter clears that list and refills it from
 * tempList, a copy taken at construction. Filtering therefore also changes the caller's list
 * object, and getView indexes into the filtered contents.
 */
package com.lanrovel.farsihaber.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrovel.farsihaber.R;
import com.lanrovel.farsihaber.model.Sozluk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SozlukAdapter extends ArrayAdapter<Sozluk> {
    private Activity context;
    private List<Sozluk> sozlukList;
    /**
     * Full snapshot of the entries at construction. Entries added to the caller's list afterwards
     * are not in it, and the next Filter call drops them.
     */
    private List<Sozluk> tempList;

    Context mContext;

    public  SozlukAdapter(Activity context, List<Sozluk> sozlukList){
        super(context, R.layout.list_sozluk,sozlukList);
        this.context = context;
        this.sozlukList = sozlukList;
        this.tempList=new ArrayList<>();
        this.tempList.addAll(sozlukList);
    }
    public void Filter(String nText) {
        // Both the query and each Persian term are lowercased with the default locale, so "AB"
        // matches a term containing "ab".
        nText = nText.toLowerCase(Locale.getDefault());
        sozlukList.clear();
        // An empty query restores every entry in its original order.
        if (nText.length() == 0) {
            sozlukList.addAll(tempList);
        }
        else
        {
            for (Sozluk sozluk : tempList)
            {
                // Substring match on the Persian field only, so Turkish text is never searched.
                if (sozluk.getFars().toLowerCase(Locale.getDefault()).contains(nText))
                {
                    sozlukList.add(sozluk);
                }
            }
        }
        // Makes the ListView ask again for the count and rows of the refilled list.
        notifyDataSetChanged();
    }

    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(int position,View convertView,ViewGroup parent){
        LayoutInflater layoutInflater=context.getLayoutInflater();
        final View listViewItem =layoutInflater.inflate(R.layout.list_sozluk,null,true);
        final TextView farsca=listViewItem.findViewById(R.id.farsca);
        final TextView turkce=listViewItem.findViewById(R.id.turkce);

        // Position indexes the current filtered list, not tempList.
        Sozluk sozluk = sozlukList.get(position);
        mContext = parent.getContext();

        Log.d("sozlukposi", String.valueOf(position));
        farsca.setText(sozluk.getFars());
        turkce.setText(sozluk.getTurk());

        return listViewItem;
    }
}
