// Stand-in for the maker's MVP base (com.analytic.tracker.base): the marker interface for views a
// presenter drives.
package com.analytic.tracker.base;

public interface MvpView {
}
