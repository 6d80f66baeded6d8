// Stand-in for AT Internet's com.atinternet.tracker.Screen: one screen view to send.
package com.atinternet.tracker;

public class Screen {

    private final Tracker tracker;
    private final String name;

    Screen(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendView() {
        tracker.send("screen", name);
    }
}
