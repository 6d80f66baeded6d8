// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the real one needs an
// initialised FirebaseApp and Google Play services to register with. This one gives the app
// instance a random id and token, made on first use and kept for the life of the process; no
// server is asked.
package com.google.firebase.iid;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final SecureRandom RANDOM = new SecureRandom();

    private String id;
    private String token;

    private FirebaseInstanceId() {
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The instance id: 16 random bytes, URL-safe Base64 without padding (22 characters). */
    @NonNull
    public synchronized String getId() {
        if (id == null) {
            id = random(16);
        }
        return id;
    }

    /** The token issued to this instance: "id:" followed by random data. */
    public synchronized String getToken() {
        if (token == null) {
            token = getId() + ":" + random(105);
        }
        return token;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(getId(), getToken()));
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
