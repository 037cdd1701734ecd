package com.lanrovel.farsihaber;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host the way Android does: the manifest's launcher activity is resolved
 * and launched under Robolectric, and the rows of its home screen are printed. It is the README's
 * start command, not a test (surefire runs it only when named with -Dtest=Baslat).
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the lookup to this app's own launcher activity.
        Intent ana = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity gives null when the manifest declares no launcher activity, and the run
        // then fails here.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(ana, 0).activityInfo;
        ana.setClassName(app, launcher.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.name).asSubclass(Activity.class), ana).setup().get();

        // This assumes the launcher's layout holds listView1.
        ListView listemiz = activity.findViewById(R.id.listView1);
        ListAdapter adapter = listemiz.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build each row from scratch.
            View satir = adapter.getView(i, null, listemiz);
            System.out.println(((TextView) satir.findViewById(R.id.sayi)).getText() + ". "
                    + ((TextView) satir.findViewById(R.id.hikaye)).getText());
        }
    }
}
