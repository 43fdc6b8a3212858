// Stand-in for the Facebook Audience Network SDK's AdListener: the four callbacks the app overrides.
// The stand-in AdView only ever calls onError.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
