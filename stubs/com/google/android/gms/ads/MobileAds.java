// Stand-in for the ads SDK's MobileAds (play-services-ads is served by no registry here, and ad
// services are not rebuilt): it only takes the call; nothing is initialised and no network is used.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
