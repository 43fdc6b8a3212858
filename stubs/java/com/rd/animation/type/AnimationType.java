// Stand-in for PageIndicatorView's AnimationType (com.rd): only the type the app picks. The
// stand-in indicator does not animate.
package com.rd.animation.type;

public enum AnimationType {
    WORM
}
