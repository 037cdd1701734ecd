/*
 * Shows a static screen by inflating one layout, with no data or listeners.
 */
package com.lanrovel.farsihaber.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrovel.farsihaber.R;

public class HakkindaFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.hakkindafragment, container, false);
    }
}
