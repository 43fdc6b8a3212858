// Stand-in for the maker's analytics library (com.analytic.tracker): an event is a name and its
// parameters.
package com.analytic.tracker.analystic;

import android.os.Bundle;

public class Event {
    private final String name;

    public Event(String name, Bundle params) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
