/*
 * Shows the messaging page in a JavaScript-enabled web view. ChannelMessagingWebClient is built
 * with this activity as listener and with the authentication message to send. Back presses are
 * turned into a command posted to the page. Messages from the page arrive in handleMessage, which
 * closes the screen, counts heartbeats as user interaction, goes back in the web history, or
 * stores the unread count. close sets RESULT_OK before finishing.
 */
package fr.caldetro.android.customerarea.fragments.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.models.messaging.Data;
import fr.caldetro.android.customerarea.models.messaging.InitMessaging;
import fr.caldetro.android.customerarea.models.messaging.InitMessagingKt;
import fr.caldetro.android.customerarea.webkit.BaseWebChromeClient;
import fr.caldetro.android.customerarea.webkit.BaseWebView;
import fr.caldetro.android.customerarea.webkit.ChannelMessagingListener;
import fr.caldetro.android.customerarea.webkit.ChannelMessagingWebClient;
import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessages;
import fr.caldetro.android.customerarea.webkit.channelmessaging.ChannelMessagingType;

/**
 * Secure messaging page: the messaging web page opened with its access token. The page and the
 * app talk over a message channel; the unread count it reports is kept in the session cache.
 */
public class MessagingWltiActivity extends BaseActivity<MessagingWltiPresenter> implements ChannelMessagingListener {

    /**
     * Extras written by newIntent and read once in onCreate.
     */
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_TOKEN = "EXTRA_TOKEN";

    private BaseWebView webView;
    private ChannelMessagingWebClient webViewClient;

    public static Intent newIntent(@NonNull Context context, @NonNull String url, @NonNull String token) {
        return new Intent(context, MessagingWltiActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TOKEN, token);
    }

    @Override
    protected MessagingWltiPresenter instantiatePresenter() {
        return new MessagingWltiPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        // The close button ends the screen through close, with the same RESULT_OK as a close
        // message from the page.
        initToolbar(R.id.title, 3, R.string.advisor_messaging_title).setCloseButtonListener(v -> close());
        // This callback replaces the default finish on back. It only posts a history-back command,
        // and navigation happens when a history-back message comes into handleMessage.
        // webViewClient is assigned further down, and the callback reads it only when back is
        // pressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                webViewClient.postMessage(InitMessagingKt.toJson(new InitMessaging(ChannelMessagingType.HISTORY_BACK_COMMAND.getValue(), null)));
            }
        });

        final String token = getIntent().getStringExtra(EXTRA_TOKEN);
        // The page asks for nothing: the token goes with the first message, once the channel is open.
        final String authentication = InitMessagingKt.toJson(new InitMessaging(InitMessaging.AUTHENTICATION,
                new Data(token == null ? "" : token, "", java.util.Collections.emptyList(), java.util.Collections.emptyList())));
        // The client receives the listener and the authentication message before the web view uses
        // it, so the page is loaded only after the client is ready.
        webViewClient = new ChannelMessagingWebClient(this, authentication);
        webView = findViewById(R.id.custom_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page navigation and channel messages go through this client, and the chrome client is
        // set separately.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new BaseWebChromeClient());
        final String url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url == null ? "" : url);
    }

    private void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleMessage(@NonNull ChannelMessages channelMessages) {
        // A null or unknown type matches no branch, so the message is ignored.
        final String type = channelMessages.getType();
        if (ChannelMessagingType.CLOSE_CONTAINER_EVENT.getValue().equals(type)
                || ChannelMessagingType.CLOSE_CONTAINER_COMMAND.getValue().equals(type)) {
            close();
        } else if (ChannelMessagingType.HEARTBEAT.getValue().equals(type)
                || ChannelMessagingType.DEPRECATED_HEARBEAT.getValue().equals(type)) {
            // A heartbeat counts as user interaction, just like a touch on the screen.
            onUserInteraction();
        } else if (ChannelMessagingType.HISTORY_BACK_EVENT.getValue().equals(type)
                || ChannelMessagingType.DEPRECATED_HISTORY_BACK.getValue().equals(type)) {
            // The page's back event walks the web history first. At the first page of the history,
            // the screen closes instead.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                close();
            }
        } else if (ChannelMessagingType.UNREAD_CONVERSATIONS_COUNT_CHANGE.getValue().equals(type)
                && channelMessages.getData() != null
                && channelMessages.getData().getUnreadConversationsCount() != null) {
            // The count is written only when both the data and the count are present, so a message
            // without a count leaves the cached value unchanged.
            getPresenter().getCachesProvider().getSessionCache().getMessagingCache()
                    .setUnreadMailCount(channelMessages.getData().getUnreadConversationsCount());
        }
    }
}
