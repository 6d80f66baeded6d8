// Stand-in for AT Internet's com.atinternet.tracker.Gesture: one touch to send.
package com.atinternet.tracker;

public class Gesture {

    private final Tracker tracker;
    private final String name;

    Gesture(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendTouch() {
        tracker.send("click", name);
    }
}
