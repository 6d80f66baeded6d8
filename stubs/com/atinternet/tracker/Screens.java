// Stand-in for AT Internet's com.atinternet.tracker.Screens: makes the screen hits of a tracker.
package com.atinternet.tracker;

public class Screens {

    private final Tracker tracker;

    Screens(Tracker tracker) {
        this.tracker = tracker;
    }

    public Screen add(String name) {
        return new Screen(tracker, name);
    }
}
