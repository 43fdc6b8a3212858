// Stand-in for Google Mobile Ads' AdSize: only the adaptive banner size the app asks for. The
// stand-in AdView never shows anything, so the size carries no dimensions.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
