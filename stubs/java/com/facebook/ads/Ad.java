// Stand-in for the Facebook Audience Network SDK's Ad: the ad a listener callback is about. The app
// only receives it, so it has no members.
package com.facebook.ads;

public interface Ad {
}
