/*
 * Tests OkuActivity reached the way a user reaches it, through the intent a home-list row click
 * starts. The tests check each story's title text and its survival across recreation, and the size
 * menu steps. They also cover the Ara and Kopyala items of a text selection, the context menu on
 * the bir view, and the effect of the settings screen's button. SecimModu stands in for the
 * selection's action mode so the activity's items can be clicked directly.
 */
package com.lanrovel.farsihaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.lanrovel.farsihaber.model.Sozluk;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OkuActivityTest {

    /** Opens the story the home list's row at this position opens, through HikayeAdapter. */
    private static ActivityController<OkuActivity> hikayeAc(int satir) {
        // Each call builds a fresh MainActivity and clicks the real row, so the extras OkuActivity
        // receives are exactly those HikayeAdapter sets.
        MainActivity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView liste = (ListView) ana.findViewById(R.id.listView1);
        liste.getAdapter().getView(satir, null, liste).findViewById(R.id.hikaye).performClick();
        Intent intent = shadowOf(ana).getNextStartedActivity();
        return Robolectric.buildActivity(OkuActivity.class, intent).setup();
    }

    private static String baslik(OkuActivity activity) {
        return ((TextView) activity.findViewById(R.id.baslik)).getText().toString();
    }

    /**
     * getTextSize returns pixels, so expected sizes are converted from sp with the same display
     * metrics.
     */
    private static float sp(int boyut) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, boyut,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    /** Selects the first place of the word in baslik and opens the text-selection action mode. */
    private static Menu sec(OkuActivity activity, String sozcuk) {
        TextView baslik = (TextView) activity.findViewById(R.id.baslik);
        // The word must occur in baslik. Otherwise indexOf gives -1 and the selection range is
        // invalid.
        int bas = baslik.getText().toString().indexOf(sozcuk);
        // The cast only holds while the TextView keeps its text as a Spannable.
        Selection.setSelection((Spannable) baslik.getText(), bas, bas + sozcuk.length());
        RoboMenu menu = new RoboMenu(activity);
        // Calling onActionModeStarted with the fake mode lets the activity add its items to this
        // menu. The tests rely on item 0 being Ara and item 1 being Kopyala.
        activity.onActionModeStarted(new SecimModu(menu));
        return menu;
    }

    @Test
    public void herBaslikKendiHikayesiniAcarVeYenidenOlusturmadaKorur() {
        Set<String> hikayeler = new HashSet<>();
        // All 23 rows must open non-empty text. The set's size of 23 proves that no two rows open
        // the same text.
        for (int i = 0; i < 23; i++) {
            String metin = baslik(hikayeAc(i).get());
            assertFalse(metin.isEmpty());
            hikayeler.add(metin);
        }
        assertEquals(23, hikayeler.size());

        ActivityController<OkuActivity> spor3 = hikayeAc(3);
        // For row 3 the expected text is two string resources joined by a newline.
        String yirmi = spor3.get().getString(R.string.yirmibaslik) + "\n"
                + spor3.get().getString(R.string.yirmibir);
        assertEquals(yirmi, baslik(spor3.get()));
        // recreate destroys and rebuilds the activity, so equal text shows the story is kept
        // across recreation.
        assertEquals(yirmi, baslik(spor3.recreate().get()));
    }

    @Test
    public void menuYaziyiBirBuyutupBirKucultur() {
        OkuActivity activity = hikayeAc(0).get();
        TextView baslik = (TextView) activity.findViewById(R.id.baslik);
        // The title starts at 20sp. One buyut makes 21, and then two kucult steps make 19, so each
        // step is 1sp.
        assertEquals(sp(20), baslik.getTextSize(), 0.01f);
        RoboMenu menu = new RoboMenu(activity);
        // The test creates the options menu itself because no toolbar runs under this setup.
        activity.onCreateOptionsMenu(menu);

        activity.onOptionsItemSelected(menu.findItem(R.id.action_buyut));
        assertEquals(sp(21), baslik.getTextSize(), 0.01f);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_kucult));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_kucult));
        assertEquals(sp(19), baslik.getTextSize(), 0.01f);
    }

    @Test
    public void araSecileniSozlukteArarYoksaBulunamadiGosterir() {
        OkuActivity activity = hikayeAc(1).get(); // Spor-1
        ((RoboMenuItem) sec(activity, "زنان").getItem(0)).click(); // "Ara"; no pair holds it
        // The activity's dia, bulunamadi and listViewSozluka fields are read directly, so they
        // must stay reachable from the test package.
        assertTrue(activity.dia.isShowing());
        assertEquals(View.VISIBLE, activity.bulunamadi.getVisibility());
        assertEquals(View.GONE, activity.listViewSozluka.getVisibility());

        // Four lookups more: the fifth of this screen also runs the interstitial branch.
        for (int i = 0; i < 4; i++) {
            ((RoboMenuItem) sec(activity, "باز").getItem(0)).click(); // in "بازیکنان"
        }
        assertEquals(View.GONE, activity.bulunamadi.getVisibility());
        assertEquals(View.VISIBLE, activity.listViewSozluka.getVisibility());
        ListAdapter bulunan = activity.listViewSozluka.getAdapter();
        // The same two pairs are found as when filtering the dictionary screen by this text.
        assertEquals(2, bulunan.getCount()); // بازار and بازی
        for (int i = 0; i < bulunan.getCount(); i++) {
            assertTrue(((Sozluk) bulunan.getItem(i)).getFars().contains("باز"));
        }
    }

    @Test
    public void kopyalaSecimiPanoyaKoyar() {
        OkuActivity activity = hikayeAc(1).get();
        MenuItem kopyala = sec(activity, "فوتبال").getItem(1);
        assertEquals("Kopyala", kopyala.getTitle().toString());
        ((RoboMenuItem) kopyala).click();
        ClipboardManager pano = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("فوتبال", pano.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Panoya kopyaland\u0131", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birUzerindeBaglamMenusuDeneme1Verir() {
        OkuActivity activity = hikayeAc(0).get();
        // createContextMenu calls the listener the activity registered on bir, which fills this
        // menu.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.findViewById(R.id.bir).createContextMenu(menu);
        assertEquals("Deneme header", menu.getHeaderTitle().toString());
        assertTrue(activity.onContextItemSelected(menu.findItem(R.id.deneme1)));
        assertEquals("deneme1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ayarlarYapDugmesiSonHikayeninBasliginiOtuzYapar() {
        OkuActivity activity = hikayeAc(0).get();
        // The settings activity is built separately while the story screen is still alive. Its yap
        // button resizes that screen's title to 30sp, so the change reaches an OkuActivity that
        // the settings screen never got through an intent.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.yap).performClick();
        assertEquals(sp(30), ((TextView) activity.findViewById(R.id.baslik)).getTextSize(), 0.01f);
    }

    /** The action mode of a text selection, as far as OkuActivity uses it: its menu. */
    private static class SecimModu extends ActionMode {
        /**
         * Only the menu is kept; it is the one thing OkuActivity reads from the mode.
         */
        private final Menu menu;

        SecimModu(Menu menu) {
            this.menu = menu;
        }

        @Override public Menu getMenu() { return menu; }
        /**
         * These setters do nothing and the getters return null. That holds only as long as
         * OkuActivity calls nothing on the mode but getMenu.
         */
        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }
}
