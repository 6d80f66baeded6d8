/*
 * Loads the URL given to createInstance into a web view that fills a frame. The base fragment's
 * progress dialog covers the page from the start of each page load to its end. The web view is
 * created in onCreateView, and its client and first load are set in onViewCreated, which must run
 * after it.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.webkit.BaseWebView;

/**
 * The life-insurance contract as the insurer's web page shows it, when the contract has a detail
 * URL. The progress dialog covers the page while it loads.
 */
public class LifeInsuranceWebViewFragment extends BaseFragmentNoPresenter {

    private static final String ARG_URL = "ARG_URL";

    /**
     * Null until onCreateView. A new instance replaces it each time the view is rebuilt, and the
     * page is then loaded again.
     */
    public WebView mWebView;

    public static LifeInsuranceWebViewFragment createInstance(@NonNull String url) {
        LifeInsuranceWebViewFragment fragment = new LifeInsuranceWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(requireContext());
        mWebView = new BaseWebView(requireContext());
        view.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.setWebViewClient(new WebViewClient() {
            // Fires for each page the web view starts, including pages reached through links, so
            // the dialog comes back on every navigation.
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                hideProgressDialog();
            }
        });
        // When the argument is missing, the empty default is passed rather than a null URL.
        mWebView.loadUrl(requireArguments().getString(ARG_URL, ""));
    }
}
