/*
 * Abstract base that shows a PDF inside a WebView through an online document viewer; subclasses
 * supply the file address through getPdfUrl. A progress bar stays up until the page finishes
 * loading, and is then swapped for the WebView.
 */
package fr.caldetro.android.customerarea.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.utils.PdfReaderWebClient;

public abstract class PdfWebViewFragment extends BaseFragmentNoPresenter {
    public ProgressBar mProgressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle state) {
        final View layout = inflater.inflate(R.layout.fragment_pdf_webview, container, false);
        mProgressBar = layout.findViewById(R.id.pdf_progress);
        WebView webView = layout.findViewById(R.id.webview_pdf);
        webView.setWebViewClient(new PdfReaderWebClient() {
            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                super.onPageFinished(view, url);
                // The anonymous client captures webView, so this same view is revealed once
                // loading ends.
                mProgressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On an error, only a snackbar appears; the progress bar is left as it was.
                getBaseActivity().getTopSnackbarsDelegate().displayErrorTopSnackbar(R.string.error_msg_pdf);
            }
        });
        // Uri.encode escapes the PDF address so that its own query characters are not read as
        // viewer parameters, for example "a?x=1&y=2" becomes "a%3Fx%3D1%26y%3D2".
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getPdfUrl()));
        return layout;
    }

    public abstract String getPdfUrl();

}
