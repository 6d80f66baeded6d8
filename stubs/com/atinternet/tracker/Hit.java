// Stand-in for AT Internet's com.atinternet.tracker.Hit (the tracker SDK is not served by a Maven
// registry): the names of the parameters a hit carries.
package com.atinternet.tracker;

public class Hit {

    public enum HitParam {
        Screen("p"),
        Level2("s2"),
        VisitorIdentifierText("at"),
        VisitorCategory("ac");

        private final String str;

        HitParam(String str) {
            this.str = str;
        }

        public String stringValue() {
            return str;
        }
    }
}
