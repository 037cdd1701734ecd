/*
 * Reads dictionary pairs from the bundled data.json asset, lists them, and narrows the list by
 * Persian text as the user types. onCreateView loads the asset text and parses its "formules"
 * array into Sozluk objects. It gives that list to a SozlukAdapter, which keeps its own full copy
 * so each keystroke can refilter. The list, the view and the instance are held in static fields.
 * INSTANCE is set at the end of onCreateView and cleared in onDestroy. loadJSONFromAsset calls
 * getActivity, so it needs the fragment to be attached.
 */
package com.lanrovel.farsihaber.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lanrovel.farsihaber.R;
import com.lanrovel.farsihaber.adapter.SozlukAdapter;
import com.lanrovel.farsihaber.model.Sozluk;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SozlukFragment extends Fragment {

    private final String JSON_URL = "";
    private JsonArrayRequest request;
    private RequestQueue requestQueue;

    public static SozlukFragment INSTANCE;
    static boolean varsa;
    EditText araEdit;

    static ListView listViewSozluk;
    static List<Sozluk> sozlukList;
    static SozlukAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View myView= inflater.inflate(R.layout.sozlukfragment,container,false);
        ListView listemiz=myView.findViewById(R.id.listViewSozluk);
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("formules");

            // The list is created only after the "formules" array is found. A JSONException later
            // in the loop leaves only the entries parsed before it.
            sozlukList = new ArrayList<>();
            for (int i = 0; i < m_jArry.length(); i++) {
                Log.d("isayi", String.valueOf(i));
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                // getString throws if either key is missing, which jumps to the catch and skips
                // every later entry.
                String fars = jo_inside.getString("fars");
                String turk = jo_inside.getString("turk");

                Sozluk sozluk = new Sozluk();

                sozluk.setFars(fars);
                sozluk.setTurk(turk);

                sozlukList.add(sozluk);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("isayisi","error");
        }
        // Final so the anonymous TextWatcher can reach it. The adapter snapshots sozlukList here,
        // so the filter can only ever return entries parsed above.
        final SozlukAdapter sozlukAdapter = new SozlukAdapter(
            getActivity(),
            sozlukList
        );

        listemiz.setAdapter(sozlukAdapter);

        araEdit=myView.findViewById(R.id.araedit);

        araEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

                // Fires on every change, including deletions. The adapter refilters from its full
                // copy each time, so shortening the query brings matches back.
                sozlukAdapter.Filter(String.valueOf(s));

            }
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Set only after the view is built and cleared in onDestroy, so INSTANCE is null before
        // first creation and after the fragment is gone.
        INSTANCE=this;

        return myView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        INSTANCE = null;
    }

    /**
     * Returns the whole asset as a string, or null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("data.json");
            // The buffer is sized from available(), and a single read call fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Decoded as UTF-8 so Persian and Turkish characters come through intact.
            json = new String(buffer, "UTF-8");
            return json;

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
