/*
 * Shows a web page of propositions inside a web view and routes the page's file uploads, downloads
 * and back navigation. onCreate reads the type and ids from the intent, sets up the web view and
 * its clients, then asks the presenter for propositions. The result comes back through the
 * VaddContract.View callbacks: loadWebview opens the given URL, displayError shows a dialog that
 * leaves the screen. Picker results, picker dismissal and permission results are forwarded to the
 * upload client or the web view. Leaving the screen always opens SynthesisActivity.
 */
package fr.caldetro.android.customerarea.activities.vadd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.dialogs.PickDocumentDialog;
import fr.caldetro.android.customerarea.presentations.contracts.vadd.VaddContract;
import fr.caldetro.android.customerarea.presentations.presenters.vadd.VaddPresenter;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.views.webviews.WebChromeClientUploadFiles;
import fr.caldetro.android.customerarea.views.webviews.WebViewClientProgress;
import fr.caldetro.android.customerarea.views.webviews.WebViewDownloadFiles;

import java.util.List;

public class VaddActivity extends BaseActivity<VaddPresenter> implements VaddContract.View,
        WebChromeClientUploadFiles.ChromeClientUploadFileListeners,
        WebViewDownloadFiles.WebViewRequestPermission,
        WebViewClientProgress.WebViewClientProgressListeners,
        PickDocumentDialog.PickDocumentListener,
        PickDocumentDialog.DialogDismissListener {

    public WebViewDownloadFiles mWebView;
    public WebChromeClientUploadFiles mFilesUploadClient;
    /**
     * Defaults to "6" from the constructor; initParameters keeps that value when the intent has no
     * extras or no "type" key.
     */
    public String mType;
    public String mIdOffer;
    public String mIdWsf;

    public VaddActivity() {
        mType="6";
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, VaddActivity.class);
    }

    public static void startActivity(Context context) {
        context.startActivity(createIntent(context));
    }

    @NonNull
    @Override
    public VaddPresenter instantiatePresenter() {
        return new VaddPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from the start, so every back press goes through onBackInvoked instead of the
        // default finish.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        };

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        setContentView(R.layout.activity_vadd);

        // Order matters: the ids must be read before loadPropositions sends them, and mWebView
        // must exist before loadWebview can be called back.
        initParameters();
        initToolbar(R.id.vadd_toolbar, 3, R.string.vadd_title)
                .setCloseButtonListener(view -> backActivity());
        initWebView();
        loadPropositions();
    }

    /**
     * The loader stays up until onHideProgress or displayError hides it.
     */
    public final void loadPropositions() {
        //start displaying loader
        showProgressDialog();
        //Asking for propositions
        getPresenter().getPropositions(mType, mIdWsf, mIdOffer);
    }

    /**
     * Without extras, mIdWsf and mIdOffer stay null and are sent to the presenter as null.
     */
    public final void initParameters() {
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            mType = extras.getString("type", "6");
            mIdWsf = extras.getString("idWsf");
            mIdOffer = extras.getString("idOffre");
        }
    }

    public final void initWebView() {
        mWebView = findViewById(R.id.vadd_webview);
        mWebView.setRequestPermission(this);
        mFilesUploadClient = new WebChromeClientUploadFiles(this);
        mWebView.setWebChromeClient(mFilesUploadClient);
        mWebView.setWebViewClient(new WebViewClientProgress(this));
    }

    @Override
    public void loadWebview(String urlToDisplay) {
        // A new loader covers the page load; onHideProgress, the WebViewClientProgress listener
        // callback, hides it.
        showProgressDialog(R.string.basic_loader_message, true);
        mWebView.loadUrl(urlToDisplay);
    }

    @Override
    public void displayError(@StringRes int resId) {
        hideProgressDialog();
        // Closing the error dialog leaves the screen through backActivity.
        wsAlertDelegate.showError(getString(resId), () -> backActivity());
    }

    /**
     * A back press first steps back in the web page history; only when there is none does it leave
     * the screen.
     */
    public final void onBackInvoked() {
        if (!webViewBack()) {
            backActivity();
        }
    }

    public final boolean webViewBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Starts SynthesisActivity; this method does not call finish on this activity.
     */
    public final void backActivity() {
        SynthesisActivity.startActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the request code to the web view so it can act on the permission asked for in
        // onDownloadFileRequestPermission.
        mWebView.onRequestPermissionsResult(this, requestCode);
    }

    @Override
    public void onSingleDocumentResult(Uri uri) {
        // The null check covers callbacks that arrive before initWebView has created the upload
        // client.
        if (mFilesUploadClient != null) {
            mFilesUploadClient.uploadSingleDocument(uri);
        }
    }

    @Override
    public void onMultiDocumentResult(List<Uri> uriItems) {
        if (mFilesUploadClient != null) {
            mFilesUploadClient.uploadMultiDocument(uriItems);
        }
    }

    @Override
    public void onDismissListener() {
        // Closing the picker without a choice cancels the pending upload request.
        if (mFilesUploadClient != null) {
            mFilesUploadClient.cancelUploadDocument();
        }
    }

    @Override
    public void onShowPickerDialogFragment(@NonNull PickDocumentDialog.Builder builder) {
        // If build throws IllegalAccessException, the error is logged and no picker is shown.
        try {
            builder.build().show(getSupportFragmentManager(), PickDocumentDialog.TAG);
        } catch (IllegalAccessException e) {
            GlobalLogger.log(e);
        }
    }

    @Override
    public void onDownloadFileRequestPermission(String[] permissions, int requestCode) {
        // The answer comes back through onRequestPermissionsResult with the same request code.
        PermissionUtils.requestPermission(this, permissions, requestCode);
    }

    @Override
    public void showErrorDownloadFile(Throwable e) {
        showNetworkError(e);
    }

    @Override
    public void onHideProgress() {
        hideProgressDialog();
    }
}
