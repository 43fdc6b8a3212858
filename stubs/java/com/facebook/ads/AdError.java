// Stand-in for the Facebook Audience Network SDK's AdError: handed to AdListener.onError. The app
// reads nothing from it, so it carries no detail.
package com.facebook.ads;

public class AdError {

    AdError() {
    }
}
