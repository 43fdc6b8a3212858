// Stand-in for Google Mobile Ads' AdRequest: an empty request built as the app builds it.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code every stand-in load fails with: no ad to serve. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
