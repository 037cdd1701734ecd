/*
 * Drives MainActivity under Robolectric the way a user would. The tests read the home list's rows,
 * switch screens through the options menu, and type into the dictionary's search field. Started
 * activities are only recorded by the shadow, not launched, and are checked by their intents.
 */
package com.lanrovel.farsihaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrovel.farsihaber.Fragment.SozlukFragment;
import com.lanrovel.farsihaber.model.Sozluk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity. setup
     * runs it up to resumed, so the home fragment's list already exists.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicking the item only queues the fragment transaction. Idling the main looper runs it
     * before the container is read.
     */
    private Fragment menudenAc(int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String yazi(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    @Test
    public void anaSayfaYirmiUcBasligiNumaralarlaGosterirVeDokunulaniAcar() {
        ListView liste = (ListView) activity.findViewById(R.id.listView1);
        ListAdapter adapter = liste.getAdapter();
        // There are 23 rows, and each row shows its 1-based position: row i shows i + 1, so the
        // last row shows 23.
        assertEquals(23, adapter.getCount());
        for (int i = 0; i < 23; i++) {
            assertEquals(String.valueOf(i + 1), yazi(adapter.getView(i, null, liste), R.id.sayi));
        }
        assertEquals("Teknoloji", yazi(adapter.getView(0, null, liste), R.id.hikaye));
        assertEquals("Ekonomi-5", yazi(adapter.getView(22, null, liste), R.id.hikaye));

        // The fourth row (index 3) must start OkuActivity with the extra NUMARA set to "Spor-3".
        // getNextStartedActivity returns that recorded intent.
        adapter.getView(3, null, liste).findViewById(R.id.hikaye).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OkuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Spor-3", intent.getStringExtra("NUMARA"));
    }

    @Test
    public void menuSozlukHakkindaAnaSayfaVeAyarlariAcar() {
        assertTrue(menudenAc(R.id.sozluk) instanceof SozlukFragment);
        // The about fragment's root view is itself the TextView holding the about text.
        assertEquals(activity.getString(R.string.hakkinda_metni),
                ((TextView) menudenAc(R.id.hakkinda).getView()).getText().toString());
        // Coming back home builds a fresh list with the same 23 rows.
        assertEquals(23, ((ListView) menudenAc(R.id.anasayfa).getView()).getAdapter().getCount());

        // Settings opens an activity, not a fragment, so no looper idle is needed before reading
        // the recorded intent.
        shadowOf(activity).clickMenuItem(R.id.ayarlar);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sozlukHerCiftiListelerFarscaYaziylaSuzerBosAlanlaHepsineDoner() throws Exception {
        SozlukFragment sozluk = (SozlukFragment) menudenAc(R.id.sozluk);
        // The expected size comes from the asset's "formules" array, so the test follows the data
        // rather than a fixed count.
        int hepsi = new JSONObject(sozluk.loadJSONFromAsset()).getJSONArray("formules").length();
        ListView liste = (ListView) activity.findViewById(R.id.listViewSozluk);
        ListAdapter adapter = liste.getAdapter();
        assertEquals(hepsi, adapter.getCount());
        assertEquals("بازار", yazi(adapter.getView(0, null, liste), R.id.farsca));
        assertEquals("pazar", yazi(adapter.getView(0, null, liste), R.id.turkce));

        EditText ara = (EditText) activity.findViewById(R.id.araedit);
        ara.setText("باز");
        // The count is checked right after setText, which relies on the filter being applied by
        // the time setText returns. Two pairs hold this text.
        assertEquals(2, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(((Sozluk) adapter.getItem(i)).getFars().contains("باز"));
        }

        // Clearing the field brings back every pair.
        ara.setText("");
        assertEquals(hepsi, adapter.getCount());
    }
}
