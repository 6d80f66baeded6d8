// Stand-in for AT Internet's com.atinternet.tracker.Gestures: makes the gesture (touch) hits of a
// tracker.
package com.atinternet.tracker;

public class Gestures {

    private final Tracker tracker;

    Gestures(Tracker tracker) {
        this.tracker = tracker;
    }

    public Gesture add(String name) {
        return new Gesture(tracker, name);
    }
}
