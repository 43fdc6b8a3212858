// Stand-in for the Play Install Referrer library's ReferrerDetails, as a store that holds no
// referrer for the app answers: no referrer and 0 timestamps.
package com.android.installreferrer.api;

public class ReferrerDetails {

    ReferrerDetails() {
    }

    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }
}
