/*
 * Shows a remote FAQ page in a WebView. A progress dialog is shown before loading and hidden when
 * the page finishes. createIntent stores an isConnectedActivity flag, true by default, as an
 * extra. An analytics page tag is sent each time the screen starts.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.utils.PdfReaderWebClient;

public class FAQActivity extends BaseActivityNoPresenter {

    //region Constants
    private static final String FAQ_URL = "https://www.bank.example/faq-mobile";
    //endregion

    public static Intent createIntent(Context context) {
        // With no flag given, the screen is opened in connected mode.
        return createIntent(context, true);
    }

    public static Intent createIntent(Context context, boolean isConnectedActivity) {
        Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra("isConnectedActivity", isConnectedActivity);
        return intent;
    }

    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initToolbar(R.id.toolbar, 2, R.string.faq_title);
        initWebView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent from onStart rather than onCreate, so the tag goes out again each time the screen
        // becomes visible, for example on return from another app.
        getXitiManager().sendPage("FAQ::Accueil");
    }
    //endregion

    public final void initWebView() {
        WebView webView = findViewById(R.id.web_view);
        // The client is set before loadUrl, so this load triggers onPageFinished and the dialog is
        // dismissed.
        webView.setWebViewClient(new PdfReaderWebClient() {
            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                super.onPageFinished(view, url);
                FAQActivity.this.hideProgressDialog();
            }
        });
        // Shown just before loading. Only onPageFinished hides it again.
        showProgressDialog();
        webView.loadUrl(FAQ_URL);
    }
}
