package fr.caldetro.android.customerarea.views.webviews;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.webkit.BaseWebViewClient;

/**
 * Hides the caller's progress indicator when a page finishes loading or a load error is reported.
 * The listener is optional.
 */
public class WebViewClientProgress extends BaseWebViewClient {
    /**
     * Listeners to implement in calling class
     */
    public interface WebViewClientProgressListeners {
        /**
         * Hide progress when the loading is done
         */
        void onHideProgress();
    }

    /**
     * References to listeners if not null
     */
    public WebViewClientProgressListeners progressListeners;

    /**
     * Constructor of the {@link WebViewClientProgress} with all needed listeners
     *
     * @param pProgressListeners the webview progress listeners
     */
    public WebViewClientProgress(@Nullable final WebViewClientProgressListeners pProgressListeners) {
        super();
        progressListeners = pProgressListeners;
    }

    @Override
    public void onPageFinished(@NonNull WebView page, @NonNull String url) {
        super.onPageFinished(page, url);
        // The listener may be null, because the constructor accepts @Nullable.
        if(null != progressListeners){
            progressListeners.onHideProgress();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload is called for any failing resource, not only the main page, so
        // onHideProgress can run several times for one load.
        super.onReceivedError(view, request, error);
        if(null != progressListeners){
            progressListeners.onHideProgress();
        }
    }
}
