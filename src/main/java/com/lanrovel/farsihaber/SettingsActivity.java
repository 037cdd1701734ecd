/*
 * Screen whose yap button sets OkuActivity's static baslik to size 30 through PuntoDegistir; the
 * al button is looked up but gets no listener.
 */
package com.lanrovel.farsihaber;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Button yap = (Button) findViewById(R.id.yap);
        Button al = (Button) findViewById(R.id.al);

        yap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 30 is one of the two sizes PuntoDegistir accepts.
                OkuActivity.PuntoDegistir(30);


            }
        });
    }
}
