// Stand-in for PageIndicatorView's Orientation (com.rd).
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
