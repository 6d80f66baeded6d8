// Stand-in for AT Internet's com.atinternet.tracker.ParamOption: how a parameter set on the tracker
// is written into hits (here: whether its value is URL-encoded).
package com.atinternet.tracker;

public class ParamOption {

    private boolean encode;

    public ParamOption setEncode(boolean encode) {
        this.encode = encode;
        return this;
    }

    public boolean isEncode() {
        return encode;
    }
}
