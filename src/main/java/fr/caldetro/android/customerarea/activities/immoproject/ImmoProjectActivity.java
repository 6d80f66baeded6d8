package fr.caldetro.android.customerarea.activities.immoproject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.presentations.contracts.immoproject.ImmoProjectContract;
import fr.caldetro.android.customerarea.presentations.presenters.immoproject.ImmoProjectPresenter;
import fr.caldetro.android.customerarea.utils.SchemaWebClient;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

/**
 * Activity displaying the Immo Project data inside a WebView.
 */
public class ImmoProjectActivity extends BaseActivity<ImmoProjectPresenter> implements ImmoProjectContract.View,
        DownloadListener {

    public ViewFlipper mViewFlipper;
    public WSErrorPlaceHolderView mErrorPlaceHolderView;
    public WebView mWebView;

    /**
     * Starts disabled so that Back closes the activity normally until the WebView has history to
     * go back through.
     */
    public final OnBackPressedCallback mOnBackPressedCallback =
            new OnBackPressedCallback(false) {
                @Override
                public void handleOnBackPressed() {
                    onBackInvoked();
                }
            };

    /**
     * Open an activity to connect to Immo Project.
     *
     * @param context The application {@link Context}
     */
    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * Create the {@link ImmoProjectActivity}'s intent.
     *
     * @param context The application {@link Context}
     * @return a new {@link Intent} to start the {@link ImmoProjectActivity}
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ImmoProjectActivity.class);
    }

    @NonNull
    @Override
    public ImmoProjectPresenter instantiatePresenter() {
        return new ImmoProjectPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize callbacks
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
        // Inflate the layout
        setContentView(R.layout.activity_immo_project);
        initBackground(R.id.immo_project_main_layout);

        // Initialize the toolbar
        initToolbar(R.id.immo_project_toolbar, 3, R.string.piweb_title)
                .setCloseButtonListener(v -> finish());

        // initialize other views
        initViews();

        // Load immo project's data
        loadImmoProjectData();
    }

    public final void initViews() {
        mViewFlipper = (ViewFlipper) findViewById(R.id.immo_project_viewFlipper);
        mErrorPlaceHolderView = (WSErrorPlaceHolderView) findViewById(R.id.immo_project_errorPlaceHolder);

        mWebView = (WebView) findViewById(R.id.immo_project_WebView);
        mWebView.setWebViewClient(new SchemaWebClient() {

            @Override
            public void onPageFinished(@NonNull WebView webView, @NonNull String url) {
                super.onPageFinished(webView, url);
                // Closes the progress dialog opened in displayImmoProject. This runs after every
                // page finishes, including navigation inside the WebView.
                hideProgressDialog();
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                // Called when a navigation occurred.
                // To make the back action enabled (or disabled) listens on the visited navigation within the WebView.
                super.doUpdateVisitedHistory(webView, url, isReload);

                // Back is intercepted only while the WebView has history. On the first page the
                // callback is disabled and Back falls through to the default handling, which
                // closes the activity.
                mOnBackPressedCallback.setEnabled(webView.canGoBack());
            }
        });
        // Download listener to open the PDF with a compatible app
        mWebView.setDownloadListener(this);

        // The flipper indices depend on the child order in the layout: 0 is shown at start, 1 once
        // the page is posted and 2 on a network error.
        showFlipView(0);
    }

    public final void loadImmoProjectData() {
        showProgressDialog();
        // Ask the Presenter
        getPresenter().loadImmoProjectUrl();
    }

    @Override
    public void displayImmoProject(String url, byte[] tokenData) {
        showProgressDialog(R.string.basic_loader_message, true);
        // postUrl sends these bytes as the POST request body.
        mWebView.postUrl(url, tokenData);
        showFlipView(1);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable error) {
        // Retry runs the whole load again, reopening the progress dialog and asking the presenter
        // for the URL.
        mErrorPlaceHolderView.setNetworkError(error, this::loadImmoProjectData);
        showFlipView(2);
    }

    public void onBackInvoked() {
        // Checked again here because the callback's enabled state is only updated when the history
        // changes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /**
     * This is the download listener to open the file.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Launch an Intent to display the pdf
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Every download is offered as a PDF. The mimetype passed in by the WebView is not used.
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        startActivity(Intent.createChooser(intent, getString(R.string.pdf_chooser_intent)));
    }

    /**
     * Select index in the given flip view.
     *
     * @param index index in the flip view.
     */
    public final void showFlipView(int index) {
        mViewFlipper.setDisplayedChild(index);
    }
}
