/*
 * Adds PDF handling on top of the scheme handling in SchemaWebClient. A URL is offered to the
 * parent first, and if the parent declines it and the URL contains ".pdf", it opens in an external
 * app picked through a chooser rather than in the WebView.
 */
package fr.caldetro.android.customerarea.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;

/**
 * Ouvre les liens vers des PDF dans une application externe
 */
public abstract class PdfReaderWebClient extends SchemaWebClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // Checked first so tel:, geo: and mailto: links keep their own handling even when they
        // contain ".pdf".
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        }

        Context context = view.getContext();
        // This is a substring test, so "doc.pdf?id=3" also matches, and the type is set to
        // application/pdf whatever the server would send.
        if (url.contains(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.pdf_chooser_intent));
            context.startActivity(chooser);
            return true;
        }

        // false lets the WebView load the page itself.
        return false;
    }
}
