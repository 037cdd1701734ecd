/*
 * Shows one screen at a time in the container view. A fresh start puts the home list there. Each
 * options-menu item either swaps in a new fragment through ekranGoster or, for settings, starts
 * another activity. No back-stack entry is added, so Back leaves the activity instead of returning
 * to the earlier fragment.
 */
package com.lanrovel.farsihaber;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.lanrovel.farsihaber.Fragment.AnaSayfaFragment;
import com.lanrovel.farsihaber.Fragment.HakkindaFragment;
import com.lanrovel.farsihaber.Fragment.SozlukFragment;

/**
 * Launcher screen hosting the home list, dictionary and about fragments; its menu also opens the
 * settings screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            ekranGoster(new AnaSayfaFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show; the item ids are matched in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.ana_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.anasayfa) {
            // A new instance is built on every selection, even when that screen is already shown,
            // so the fragment's state starts over.
            ekranGoster(new AnaSayfaFragment());
            return true;
        }
        if (id == R.id.sozluk) {
            ekranGoster(new SozlukFragment());
            return true;
        }
        if (id == R.id.hakkinda) {
            ekranGoster(new HakkindaFragment());
            return true;
        }
        if (id == R.id.ayarlar) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Ids not matched above go to the default handling, which reports the item as not
        // consumed.
        return super.onOptionsItemSelected(item);
    }

    void ekranGoster(Fragment fragment) {
        // commit schedules the replace rather than running it at once, so the new fragment is in
        // the container only after the main looper processes it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
