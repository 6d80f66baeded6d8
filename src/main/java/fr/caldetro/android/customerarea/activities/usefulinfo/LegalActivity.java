/*
 * Shows a remote legal-information hub in a WebView and opens linked PDF documents in PdfActivity
 * instead of the WebView. A loader dialog is shown before the page loads and hidden in
 * onPageFinished. createIntent stores an isConnectedActivity extra that defaults to true.
 */
package fr.caldetro.android.customerarea.activities.usefulinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.activities.common.PdfActivity;
import fr.caldetro.android.customerarea.webkit.BaseWebViewClient;

public class LegalActivity extends BaseActivityNoPresenter {

    //region Constants
    private static final String TERMS_LEGAL_URL = "https://www.bank.example/hub";
    //endregion

    public static Intent createIntent(Context context) {
        // With no flag given, the screen is opened in connected mode.
        return createIntent(context, true);
    }

    public static Intent createIntent(Context context, boolean isConnectedActivity) {
        Intent intent = new Intent(context, LegalActivity.class);
        intent.putExtra("isConnectedActivity", isConnectedActivity);
        return intent;
    }

    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        initToolbar(R.id.toolbar, 2, R.string.mention_legal_maj);
        initWebView();
    }
    //endregion

    public final void initWebView() {
        WebView webView = findViewById(R.id.web_view);
        // The dialog is shown before the client is set and the load starts, so it covers the whole
        // first load.
        showProgressDialog(R.string.basic_loader_message, true);
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                super.onPageFinished(view, url);
                LegalActivity.this.hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(".pdf")) {
                    PdfActivity.startActivity(LegalActivity.this.getContext(), R.string.mention_legal_maj, url);
                    return true;
                }
                // Any other link follows the base client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(TERMS_LEGAL_URL);
    }
}
