// Stand-in for AT Internet's com.atinternet.tracker.Context: values of the tracker's context that
// every hit carries; here the site's level 2 (the "s2" parameter).
package com.atinternet.tracker;

public class Context {

    private final Tracker tracker;

    Context(Tracker tracker) {
        this.tracker = tracker;
    }

    public String getLevel2() {
        return tracker.level2;
    }

    public void setLevel2(String level2) {
        tracker.level2 = level2;
    }
}
