/*
 * Shows one text, chosen by the "NUMARA" extra, in the baslik view and lets the user look up or
 * copy words selected in it. onCreate sets up banner and interstitial ads, reads the key from the
 * intent or saved state, and fills baslik from string resources. It then parses data.json into the
 * static sozlukList and builds a reusable dialog around a SozlukAdapter. The text-selection action
 * mode passes the selected text to that adapter and shows the dialog. baslik is static so that
 * PuntoDegistir, called from SettingsActivity, can resize it, which works only after an
 * OkuActivity has run onCreate.
 */
package com.lanrovel.farsihaber;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.lanrovel.farsihaber.adapter.SozlukAdapter;
import com.lanrovel.farsihaber.model.Sozluk;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OkuActivity extends AppCompatActivity {

    /**
     * Last text chosen with the "Ara" action; it is written only in that click handler.
     */
    String sozcuk;

    /**
     * Static, and replaced with a new list each time onCreate parses data.json, so an adapter
     * built by an earlier instance keeps pointing at the older list.
     */
    static List<Sozluk> sozlukList;
    SozlukAdapter sozlukAdapter;

    ListView listViewSozluka;
    TextView bulunamadi;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * Counts chances to show the interstitial: onCreate raises it to 1, each "Ara" click adds one,
     * and on reaching 6 it is reset to 2.
     */
    int reklamsayaci = 0;

    /**
     * Static so that the static PuntoDegistir can reach it without an activity reference; it holds
     * the view of the most recently created OkuActivity.
     */
    static TextView baslik;

    TextView bir, iki, uc, dort, bes, alti, yedi, sekiz, dokuz, on, onbir, onsekiz, onyedi, onalti, onuc, onbes, oniki, ondort, ondokuz, yirmi, yirmibir, yirmiiki, yirmiuc, yirmidort, yirmibes, yirmialti, yirmiyedi, yirmisekiz, yirmidokuz, otuz, otuzbir, otuziki, otuzuc, otuzdort, otuzbes, otuzalti, otuzyedi, otuzsekiz, otuzdokuz, kirk, kirkbir, kirkiki, kirkuc, kirkdort, kirkbes, kirkalti, kirkyedi, kirksekiz;
    /**
     * Built once in onCreate around the alert_sozluk layout and shown again for every "Ara"
     * search.
     */
    AlertDialog dia;

    /**
     * Set to this in onCreate, so it always refers to the most recently created OkuActivity.
     */
    public static Context GlobalContext;
    static Context context;
    static Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oku);

        // The ads SDK is initialized before any ad request below is made.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = (AdView) findViewById(R.id.adView);

        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // The interstitial gets its own request, separate from the banner's adRequest.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        reklamsayaci++;

        // reklamsayaci starts at 0 for every new instance, so this branch runs on each onCreate; a
        // fresh load is requested right after show so a later show has an ad to use.
        if (reklamsayaci == 1){


            mInterstitialAd.show();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());


        }


        GlobalContext=this;

        String numara =null;
        // A fresh start takes the key from the launching intent; a re-created activity takes it
        // from the value onSaveInstanceState stored under the same "NUMARA" key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            if (extras == null) {
                numara = null;
            } else {
                numara = extras.getString("NUMARA");
            }
        } else {
            numara = (String) savedInstanceState.getSerializable("NUMARA");
        }



        baslik = (TextView) findViewById(R.id.baslik);
        bir = (TextView) findViewById(R.id.bir);
        // A long press on bir opens the menu built in onCreateContextMenu.
        registerForContextMenu(bir);
        // Field initializers run before onCreate, so punto is already 20 here.
        baslik.setTextSize(punto);


        String birbaslik = getResources().getString(R.string.birbaslik);
        String birbir = getResources().getString(R.string.birbir);

        // Each key is tested in its own if against a fixed label, and at most one matches. Most
        // keys show a title and a body joined by a newline, while "Ekonomi-3" and two others show
        // a single string. If no key matches, baslik keeps the text and visibility from its
        // layout.
        if (numara.equals("Ekonomi-5")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(birbaslik + "\n" + birbir);

        }

        String ikibaslik = getResources().getString(R.string.ikibaslik);
        String ikibir = getResources().getString(R.string.ikibir);

        if (numara.equals("Ekonomi-4")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(ikibaslik + "\n" + ikibir);

        }
        String ucbir = getResources().getString(R.string.ucbir);

        if (numara.equals("Ekonomi-3")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(ucbir);
        }
        String dortbaslik = getResources().getString(R.string.dortbaslik);
        String dortbir = getResources().getString(R.string.dortbir);

        if (numara.equals("Ekonomi-2")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(dortbaslik + "\n" + dortbir);
        }

        String besbaslik = getResources().getString(R.string.besbaslik);
        String besbir = getResources().getString(R.string.besbir);
        if (numara.equals("Ekonomi-1")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(besbaslik + "\n" + besbir);

        }
        String altibaslik = getResources().getString(R.string.altibaslik);

        String altibir = getResources().getString(R.string.altibir);
        if (numara.equals("Genel K\u00fclt\u00fcr-4")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(altibaslik + "\n" + altibir);


        }
        String yedibaslik = getResources().getString(R.string.yedibaslik);
        String yedibir = getResources().getString(R.string.yedibir);
        if (numara.equals("Genel K\u00fclt\u00fcr-3")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(yedibaslik + "\n" + yedibir);


        }
        String sekizbaslik = getResources().getString(R.string.sekizbaslik);
        String sekizbir = getResources().getString(R.string.sekizbir);
        if (numara.equals("Genel K\u00fclt\u00fcr-2")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(sekizbaslik + "\n" + sekizbir);

        }
        String dokuzbaslik = getResources().getString(R.string.dokuzbaslik);
        String dokuzbir = getResources().getString(R.string.dokuzbir);
        if (numara.equals("Genel K\u00fclt\u00fcr-1")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(dokuzbaslik + "\n" + dokuzbir);

        }

        String onbaslik = getResources().getString(R.string.onbaslik);
        String onbir = getResources().getString(R.string.onbir);
        if (numara.equals("Sa\u011fl\u0131k-5")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onbaslik + "\n" + onbir);

        }

        String onbirincibaslik = getResources().getString(R.string.onbirincibaslik);
        String onbirincibir = getResources().getString(R.string.onbirincibir);
        if (numara.equals("Sa\u011fl\u0131k-4")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onbirincibaslik + "\n" + onbirincibir);


        }

        String onikibir = getResources().getString(R.string.onikibir);
        if (numara.equals("Sa\u011fl\u0131k-3")) {


            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onikibir);
        }

        String onucbaslik = getResources().getString(R.string.onucbaslik);
        String onucbir = getResources().getString(R.string.onucbir);
        if (numara.equals("Sa\u011fl\u0131k-2")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onucbaslik + "\n" + onucbir);

        }

        String ondortbaslik = getResources().getString(R.string.ondortbaslik);
        String ondortbir = getResources().getString(R.string.ondortbir);

        if (numara.equals("Sa\u011fl\u0131k-1")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(ondortbaslik + "\n" + ondortbir);

        }

        String onbesbaslik = getResources().getString(R.string.onbesbaslik);

        String onbesbir = getResources().getString(R.string.onbesbir);
        if (numara.equals("Siyaset-3")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onbesbaslik + "\n" + onbesbir);


        }
        String onaltibaslik = getResources().getString(R.string.onaltibaslik);
        String onaltibir = getResources().getString(R.string.onaltibir);

        if (numara.equals("Siyaset-2")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onaltibaslik + "\n" + onaltibir);


        }
        String onyedibaslik = getResources().getString(R.string.onyedibaslik);
        String onyedibir = getResources().getString(R.string.onyedibir);
        if (numara.equals("Siyaset-1")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onyedibaslik + "\n" + onyedibir);

        }

        String onsekizbaslik = getResources().getString(R.string.onsekizbaslik);
        String onsekizbir = getResources().getString(R.string.onsekizbir);
        if (numara.equals("Spor-5")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(onsekizbaslik + "\n" + onsekizbir);

        }
        String ondokuzbaslik = getResources().getString(R.string.ondokuzbaslik);
        String ondokuzbir = getResources().getString(R.string.ondokuzbir);
        if (numara.equals("Spor-4")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(ondokuzbaslik + "\n" + ondokuzbir);

        }

        String yirmibaslik = getResources().getString(R.string.yirmibaslik);
        String yirmibir = getResources().getString(R.string.yirmibir);
        if (numara.equals("Spor-3")) {
            baslik.setVisibility(View.VISIBLE);
            baslik.setText(yirmibaslik + "\n" + yirmibir);

        }

        String yirmibirincibir = getResources().getString(R.string.yirmibirincibir);


        if (numara.equals("Spor-2")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(yirmibirincibir);
        }

        String yirmiikincibaslik = getResources().getString(R.string.yirmiikincibaslik);
        String yirmiikincibir = getResources().getString(R.string.yirmiikincibir);
        if (numara.equals("Spor-1")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(yirmiikincibaslik + "\n" + yirmiikincibir);

        }

        String yirmiucbaslik = getResources().getString(R.string.yirmiucbaslik);
        String yirmiucbir = getResources().getString(R.string.yirmiucbir);
        // Unlike the other keys, this one has no numeric suffix, so only the exact string
        // "Teknoloji" matches.
        if (numara.equals("Teknoloji")) {

            baslik.setVisibility(View.VISIBLE);
            baslik.setText(yirmiucbaslik + "\n" + yirmiucbir);

        }



        try {

            // data.json must hold an object whose "formules" array contains objects with string
            // fields "fars" and "turk". A missing field throws JSONException and ends the loop,
            // leaving the entries parsed so far in sozlukList, since the list is created before
            // the loop.
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("formules");


            sozlukList = new ArrayList<>();

            List<String> gun = new ArrayList<>();

            int isayi;
            for (isayi = 0; isayi < m_jArry.length(); isayi++) {

                Log.d("isayi", dokuzbaslik);

                JSONObject jo_inside = m_jArry.getJSONObject(isayi);
                String fars = jo_inside.getString("fars");
                String turk = jo_inside.getString("turk");
                Sozluk sozluk = new Sozluk();
                sozluk.setFars(fars);
                sozluk.setTurk(turk);
                sozlukList.add(sozluk);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("isayisi", "error");
        }


        // The adapter wraps the list parsed above; the "Ara" action filters it in place.
        sozlukAdapter = new SozlukAdapter(this, sozlukList);




        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = this.getLayoutInflater();

        // Pass null as the parent view because its going in the dialog layout
        View alert = inflater.inflate(R.layout.alert_sozluk, null);
        builder.setView(alert);
        // The dialog is created once here; the list and the bulunamadi label are looked up in the
        // inflated dialog layout, not in the activity's own layout.
        dia = builder.create();

        listViewSozluka = alert.findViewById(R.id.listViewSozluka);
        bulunamadi = alert.findViewById(R.id.bulunamadi);
        listViewSozluka.setAdapter(sozlukAdapter);



    }

    /**
     * Text size for baslik, changed by one per action-bar click: after one action_buyut, 20
     * becomes 21.
     */
    int punto = 20;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the intent's extra rather than the local numara, under the key that onCreate
        // reads back on re-creation.
        outState.putSerializable("NUMARA", getIntent().getStringExtra("NUMARA"));
    }


    /**
     * Only 10 and 30 change the size; any other value is ignored. punto is not updated, so the
     * next action-bar click sizes from punto again: after a call with 30, one action_buyut click
     * sets the size to 21.
     */
    public static void PuntoDegistir(int boyut) {

        if (boyut == 10) {

            baslik.setTextSize(boyut);
        }

        if (boyut == 30) {

            baslik.setTextSize(boyut);
        }


    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; on
     * IOException it returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("data.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The header and the long_click_menu items apply to the long press on bir registered in
        // onCreate.
        menu.setHeaderTitle("Deneme header");
        this.getMenuInflater().inflate(R.menu.long_click_menu, menu);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Handle action bar item clicks here.


        int id = item.getItemId();


        // action_buyut consumes the click with true; action_kucult shrinks the size by one and
        // then returns whatever super returns.
        if (id == R.id.action_buyut) {

            punto = punto + 1;
            baslik.setTextSize(punto);

            return true;
        }

        if (id == R.id.action_kucult) {

            punto = punto - 1;
            baslik.setTextSize(punto);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only deneme1 is handled here; every other item goes to super.
        switch (item.getItemId()) {

            case R.id.deneme1:

                Toast.makeText(getApplicationContext(), "deneme1", Toast.LENGTH_SHORT).show();

                break;
            default:
                return super.onContextItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Clearing first removes the items already in the selection menu, so it offers only "Ara"
        // and "Kopyala".
        mode.getMenu().clear();
        final Menu menu = mode.getMenu();
        menu.add("Ara")
                .setEnabled(true)
                .setVisible(true)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The range comes from baslik's current selection, which starts this
                        // action mode.
                        sozcuk = String.valueOf(baslik.getText().subSequence(baslik.getSelectionStart(), baslik.getSelectionEnd()));
                        Toast.makeText(getApplicationContext(), sozcuk, Toast.LENGTH_SHORT).show();

                        // Filter narrows what the adapter shows; getCount below then decides
                        // whether the list or the bulunamadi message is shown.
                        sozlukAdapter.Filter(sozcuk);



                        reklamsayaci++;

                        // onCreate leaves the counter at 1, so the first show comes on the fifth
                        // "Ara" click (2 through 6). The reset to 2 then spaces later shows four
                        // clicks apart.
                        if (reklamsayaci==6){

                            mInterstitialAd.show();
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());

                            reklamsayaci =2;

                        }



                        // Set on every search so the dialog sits at the bottom of the screen,
                        // below the text being read.
                        dia.getWindow().setGravity(android.view.Gravity.BOTTOM);

                        if (sozlukAdapter.getCount() >0) {

                            listViewSozluka.setVisibility(View.VISIBLE);
                            bulunamadi.setVisibility(View.GONE);

                        } else {
                            listViewSozluka.setVisibility(View.GONE);
                            bulunamadi.setVisibility(View.VISIBLE);
                        }


                        dia.show();



                        return true;
                    }
                });

        menu.add("Kopyala")
                .setEnabled(true)
                .setVisible(true)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the same selected range that "Ara" uses, as plain text with a
                        // fixed label.
                        ClipData clip = ClipData.newPlainText("zoftino text view", baslik.getText().subSequence(baslik.getSelectionStart(), baslik.getSelectionEnd()));
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getApplicationContext(), "Panoya kopyaland\u0131", Toast.LENGTH_SHORT).show();

                        return true;

                    }
                });


        // super runs after the custom items are in place.
        super.onActionModeStarted(mode);


    }


}
