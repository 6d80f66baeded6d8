// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult: an app instance's id and the
// token issued to it.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public class InstanceIdResult {

    private final String id;
    private final String token;

    InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
