/*
 * Answers messages from connected watches. A request for account information starts a balance
 * lookup for the profile linked to the watch, and page or action tags are passed on to
 * mXitiManager. Dependencies are injected in onCreate, before any message is handled. Each reply
 * goes to every node connected at the moment it is sent. A reply carries either serialized account
 * data on the response path or a short text code on the error path.
 */
package fr.caldetro.android.customerarea.wear.services;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.WatchHelper;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;
import fr.caldetro.android.customerarea.core.xiti.XitiManager;
import fr.caldetro.android.customerarea.wear.helpers.MessageDataHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class WearListenerService extends WearableListenerService {

    public static final String TAG = WearListenerService.class.getSimpleName();

    @Inject
    UserSession mUserSession;

    @Inject
    XitiManager mXitiManager;

    @Inject
    WSRequestManager mRequestManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets mUserSession, mXitiManager and mRequestManager, which message handling reads later.
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Paths not listed here are ignored and get no reply.
        switch (messageEvent.getPath()) {
            case "/account_information_get":
                sendMessage("/account_information_response");
                break;
            case "/page_tag":
                byte[] dataPage = messageEvent.getData();
                // The payload bytes are decoded with the platform default charset.
                String pageTag = new String(dataPage);
                mXitiManager.sendPage(getApplicationContext(), pageTag);
                break;
            case "/action_tag":
                byte[] dataAction = messageEvent.getData();
                String actionTag = new String(dataAction);
                mXitiManager.sendAction(getApplicationContext(), actionTag);
                break;
        }
    }

    private void sendMessage(String path) {
        // The checks run in order, first for a missing linked profile and then for a digits-only
        // token; each one answers with its own error code and skips the network call.
        Profile profile = WatchHelper.getWatchLinkedProfile(mUserSession);
        if (profile == null) {
            sendMessage("/error_path", "noProfilesLinked");
            return;
        }
        // A digits-only one-click token is treated as expired
        if (TextUtils.isDigitsOnly(profile.getOneClickToken())) {
            sendMessage("/error_path", "expiredToken");
            return;
        }
        updateOneClickBalance(profile, path);
    }

    private void sendMessage(String path, @NonNull String text) {
        sendMessage(path, text.getBytes());
    }

    private void sendMessage(String path, @NonNull byte[] data) {
        // Node lookup is asynchronous; if it fails, the message is dropped without a retry, and if
        // no nodes are connected nothing is sent.
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        List<Node> nodes = task.getResult();
                        for (Node node : nodes) {
                            sendMessage(node.getId(), path, data);
                        }
                    }
                });
    }

    private void sendMessage(String nodeId, String path, byte[] data) {
        Wearable.getMessageClient(this).sendMessage(nodeId, path, data)
                .addOnCompleteListener(task -> {
                });
    }

    private void updateOneClickBalance(Profile profile, String path) {
        // The request runs on the io scheduler and its result is observed on the main thread;
        // success goes to displayWatchBalance, and any error becomes a serviceUnavailable reply.
        mRequestManager.getOneClickBalanceRequest().getValidateOneClickBalance(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        oneClickBalanceValidate -> displayWatchBalance(oneClickBalanceValidate, profile, path),
                        e -> displayWatchWsError()
                );
    }

    private void displayWatchBalance(OneClickBalanceValidateResponse result, Profile profile, String path) {
        // A successful response without content also becomes the serviceUnavailable error, so the
        // watch gets the same code as when the request fails.
        if (result.getContent() != null && profile != null) {
            sendMessage(path, MessageDataHelper.constructProfileAccountDataForWatch(result.getContent(), profile));
        } else {
            displayWatchWsError();
        }
    }

    private void displayWatchWsError() {
        sendMessage("/error_path", "serviceUnavailable");
    }
}
