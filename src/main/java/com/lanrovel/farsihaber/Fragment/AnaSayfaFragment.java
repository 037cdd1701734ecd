/*
 * Builds the home screen list from a fixed array of titles. Each title is wrapped in a Hikaye and
 * handed to HikayeAdapter, which numbers the rows and opens the reading screen on tap. The static
 * list is replaced with a fresh one on every onCreateView, so recreating the view never duplicates
 * entries.
 */
package com.lanrovel.farsihaber.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrovel.farsihaber.R;
import com.lanrovel.farsihaber.adapter.HikayeAdapter;
import com.lanrovel.farsihaber.model.Hikaye;

import java.util.ArrayList;
import java.util.List;

public class AnaSayfaFragment extends Fragment {
    ListView listemiz;
    /**
     * Static, so every instance shares one list; the next onCreateView overwrites it.
     */
    static List<Hikaye> hikayeList;
    HikayeAdapter hikayeAdapter;
    private String[] hikayeler={"Teknoloji","Spor-1","Spor-2","Spor-3","Spor-4","Spor-5",

            "Siyaset-1","Siyaset-2","Siyaset-3","Sağlık-1","Sağlık-2","Sağlık-3","Sağlık-4","Sağlık-5",
            "Genel Kültür-1", "Genel Kültür-2", "Genel Kültür-3", "Genel Kültür-4",

            "Ekonomi-1","Ekonomi-2","Ekonomi-3","Ekonomi-4","Ekonomi-5"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View myView= inflater.inflate(R.layout.anasayfafragment,container,false);
        listemiz=myView.findViewById(R.id.listView1);
        hikayeList = new ArrayList<>();
        // Array order becomes row order, and the adapter numbers rows by position, so "Teknoloji"
        // shows as 1.
        for(int i=0;i<hikayeler.length;i++){
            Hikaye hikaye = new Hikaye();
            hikaye.setBaslik(hikayeler[i]);
            hikayeList.add(hikaye);
        }
        HikayeAdapter adapter = new HikayeAdapter(
            getActivity(),
            hikayeList
        );

        listemiz.setAdapter(adapter);
        return myView;
    }
}
