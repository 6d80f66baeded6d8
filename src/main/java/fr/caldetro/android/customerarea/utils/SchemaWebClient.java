/*
 * Intercepts WebView navigation to tel:, mailto: and geo:0,0?q= links and opens them in another
 * app with an ACTION_VIEW intent, so the page never loads them.
 */
package fr.caldetro.android.customerarea.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.webkit.BaseWebViewClient;

/**
 * Ouvre les liens tel:, geo: et mailto: dans une application externe
 */
public abstract class SchemaWebClient extends BaseWebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        Context context = view.getContext();
        if (url.startsWith("tel:") || url.startsWith("geo:0,0?q=") || url.startsWith("mailto:")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // Aucune application ne gère ce lien
            }
            // Returns true even when no app handled the link, so the WebView never tries to load
            // these schemes.
            return true;
        }
        // Any other URL goes back to the WebView, and subclasses can add their own cases after
        // calling this.
        return false;
    }
}
