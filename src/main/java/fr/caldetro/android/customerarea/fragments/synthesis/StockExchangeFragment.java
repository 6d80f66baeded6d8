/*
 * Shows a stock-exchange web page in a WebView once the presenter confirms access. onViewCreated
 * shows a progress dialog and asks the presenter to check access. On success, the response's URL
 * is loaded with cookies copied from the process-wide java.net cookie store into both the WebKit
 * cookie manager and a Cookie request header. On failure, a dialog offers to go back. The inner
 * WebViewClient hides the progress dialog when a page finishes and turns two site URLs into a back
 * navigation and an app logout.
 */
package fr.caldetro.android.customerarea.fragments.synthesis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.stockexchange.StockExchangeResponse;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.presentations.contracts.stockexchange.StockExchangeContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.StockExchangePresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.PdfReaderWebClient;
import fr.caldetro.android.customerarea.webkit.BaseWebView;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockExchangeFragment extends BaseFragment<StockExchangePresenter> implements StockExchangeContract.view
{
    public static final String TAG = "StockExchangeFragment";

    /**
     * Set in onAttach, which runs before onCreateView, where the WebView is built from it.
     */
    public Context mContext;

    public WebView mWebView;

    public static StockExchangeFragment newInstance()
    {
        StockExchangeFragment fragment = new StockExchangeFragment();
        // Always carries an empty arguments bundle; no values are passed in.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout's root must be a FrameLayout, or this cast throws.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_stock_exchange, container, false);

        // Initialize the WebView
        mWebView = new BaseWebView(mContext);

        // Created in code and added last, so it sits above any children defined in the layout.
        view.addView(mWebView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The dialog stays up until the WebViewClient's onPageFinished hides it through
        // stopLoaderSafe.
        showProgressDialog();
        getPresenter().loadStockExchangeAllowCheck();
    }

    public void initWebView(String url)
    {
        // The client is set before loadUrl so that the first page's callbacks and URL overrides
        // already reach it.
        mWebView.setWebViewClient(new StockExchangeWebViewClient(this));
        mWebView.loadUrl(url, initWebViewCookieStrategy());
    }

    /**
     * Copies every cookie from the java.net store into WebKit for the presenter's URL and also
     * returns them as one Cookie header. For example, cookies a=1 and b=2 give the map {Cookie:
     * "a=1; b=2"}.
     */
    public final Map<String, String> initWebViewCookieStrategy()
    {
        // Assumes any installed default handler is a java.net.CookieManager. With no handler,
        // getDefault returns null and the list stays empty, so an empty header map is returned.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();

        List<HttpCookie> javaCookies = new ArrayList<>();
        if (cookieManager != null)
        {
            javaCookies = cookieManager.getCookieStore().getCookies();
        }

        android.webkit.CookieManager webKitCookieManager = android.webkit.CookieManager.getInstance();
        // Existing WebKit session cookies are cleared before the copied ones are added.
        webKitCookieManager.removeSessionCookies(null);
        Map<String, String> lclCookieHeaders = new HashMap<>();

        for (HttpCookie lclCookie : javaCookies)
        {
            String cookieString = lclCookie.getName() + "=" + lclCookie.getValue();

            // Load the cookie to the WebView cookie manager
            webKitCookieManager.setCookie(getPresenter().getURL(), cookieString);
            // Writes the WebKit cookie store to persistent storage after each cookie is set.
            webKitCookieManager.flush();

            // Also send the cookie as a request header
            String previousCookies = lclCookieHeaders.get("Cookie");
            // The first cookie starts the header, and each later one is appended after "; ".
            lclCookieHeaders.put("Cookie", previousCookies == null ? cookieString : previousCookies + "; " + cookieString);
        }

        return lclCookieHeaders;
    }

    // *****************************************************************************************
    // Fragment life cycle
    // *****************************************************************************************

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.mContext = context;
    }

    // *****************************************************************************************
    // Presenter life cycle
    // *****************************************************************************************


    @NonNull
    @Override
    public StockExchangePresenter instantiatePresenter()
    {
        return new StockExchangePresenter();
    }

    @Override
    public void displayStockExchangeAllowCheck(StockExchangeResponse stockExchangeResponse)
    {
        // The URL returned by the access check is the page that gets loaded.
        initWebView(stockExchangeResponse.getUrlCAR());
    }

    @Override
    public void showStockExchangeAllowCheckError()
    {
        // The positive button leaves this screen through the back dispatcher, and the negative one
        // only closes the dialog.
        DialogUtils.showLockableAlertDialog(new AlertDialogListener()
        {
            @Override
            public void onClickPositive()
            {
                StockExchangeFragment.this.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public void onClickNegative()
            {
                // nothing to do
            }
        }, getContext(), 0, getString(R.string.popup_no_stock_exchange_message), false);

    }

    /**
     * Inner, non-static client. The weak reference is checked before acting, but navigation in
     * shouldOverrideUrlLoading goes through the enclosing StockExchangeFragment.this.
     */
    public class StockExchangeWebViewClient extends PdfReaderWebClient
    {

        // Use WeakReference in order obtain an implicit checking of mStockExchangeFragment reference.
        public WeakReference<StockExchangeFragment> mStockExchangeFragment;

        private StockExchangeWebViewClient(StockExchangeFragment stockExchangeFragment)
        {
            mStockExchangeFragment = new WeakReference<>(stockExchangeFragment);
        }

        @Override
        public void onPageFinished(@NonNull WebView view, @NonNull String url)
        {
            super.onPageFinished(view, url);
            // Runs after every page finish, including redirects inside the site.
            stopLoaderSafe();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString)
        {
            // URLs are intercepted only while the fragment is still referenced and added. If not,
            // false is returned and the WebView loads the URL itself.
            StockExchangeFragment fragment = mStockExchangeFragment.get();
            if (fragment != null && fragment.isAdded())
            {
                // Matched by substring anywhere in the URL. Both intercepted cases return true, so
                // the WebView never loads those pages.
                if (urlString.contains("/netfinca-titres/servlet/com.netfinca.frontcr.login.ContextTransferDisconnect"))
                {
                    // Click on website (don't click on app)
                    StockExchangeFragment.this.getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                    return true;
                }
                else if (urlString.contains("/netfinca-titres/servlet/com.netfinca.frontcr.login.Logout"))
                {
                    StockExchangeFragment.this.getBaseActivity().getLogoutDelegate().logout();
                    return true;
                }
            }
            return false;
        }

        /**
         * Hides the progress dialog only if the fragment has not been collected and is still
         * added.
         */
        public final void stopLoaderSafe()
        {
            final StockExchangeFragment fragment = mStockExchangeFragment.get();
            if (fragment != null && fragment.isAdded())
            {
                fragment.hideProgressDialog();
            }
        }
    }
}
