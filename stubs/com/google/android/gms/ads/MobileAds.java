// Stand-in for AdMob (com.google.android.gms:play-services-ads): no ad network is reached, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
