// Stand-in for Google Mobile Ads' InitializationStatus: handed to the completion listener. The app
// reads nothing from it, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
