package fr.caldetro.android.customerarea.views.webviews;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.webkit.BaseWebView;
import fr.caldetro.android.customerarea.webkit.DownloadRequest;

import java.io.File;

/**
 * Web view with needed settings to download files from it
 *
 */
public class WebViewDownloadFiles extends BaseWebView implements JavascriptBlobDownloaderInterface.Listener {
    /**
     * Only write access is requested, and only on versions below API 29.
     */
    public static final String[] WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Download waiting for the permission result. A new download replaces it, and it is cleared
     * only after a successful enqueue.
     */
    public DownloadRequest mDownloadRequest;
    public WebViewRequestPermission requestPermission;

    /**
     * Interface to implement dependency on WebViewDownloadFiles
     */
    public interface WebViewRequestPermission {
        /**
         * Request permissions write to storage
         *
         * @param permissions permission to request
         * @param requestCode permission request code
         */
        void onDownloadFileRequestPermission(String[] permissions, int requestCode);

        /**
         * Show error on failed attempt to download file
         *
         * @param throwable throwable to display as error
         */
        void showErrorDownloadFile(Throwable throwable);
    }

    /**
     * Constructor of the {@link WebViewDownloadFiles} that calls the super constructor
     *
     * @param context Context
     */
    public WebViewDownloadFiles(@NonNull Context context) {
        super(context);
    }

    /**
     * Constructor of the {@link WebViewDownloadFiles} that calls the super constructor
     *
     * @param context Context
     * @param attrs   Attributes to pass to the WebView
     */
    public WebViewDownloadFiles(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor of the {@link WebViewDownloadFiles} that calls the super constructor
     *
     * @param context  Context
     * @param attrs    Attributes to pass to the WebView
     * @param defStyle Style id to pass to the WebView
     */
    public WebViewDownloadFiles(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Settings are applied only when the view is inflated from a layout. Instances built in
        // code must call initSettings() themselves.
        initSettings();
    }

    /**
     * Init web view settings
     */
    public final void initSettings() {
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowContentAccess(true);
        // Pages loaded from file URLs cannot read other files or reach other origins. File and
        // content access for the view itself stays allowed.
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The page reaches the blob bridge under the name "Android". This view is passed as its
        // listener, so decoded files come back through onBlobObjectDownloadEnd.
        addJavascriptInterface(new JavascriptBlobDownloaderInterface(getContext(),this), "Android");

        setDownloadListener((pUrl, pUserAgent, pContentDisposition, pMimeType, pContentLength) -> {
            // Any earlier request still waiting for permission is overwritten here.
            mDownloadRequest = new DownloadRequest(pUrl, pUserAgent, pContentDisposition, pMimeType, pContentLength);
            checkStoragePermission(mDownloadRequest);
        });
    }

    /**
     * Set the listener used to request permissions and to report download errors
     *
     * @param pRequestPermission permission listener
     */
    public void setRequestPermission(final WebViewRequestPermission pRequestPermission) {
        this.requestPermission = pRequestPermission;
    }

    /**
     * Check permission if needed before downloading file
     *
     * @param pDownloadRequest File request in future intent
     */
    public final void checkStoragePermission(@NonNull final DownloadRequest pDownloadRequest) {
        // Below API 29, saving into the public Downloads folder needs write permission. From API
        // 29 the file is queued directly.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && PermissionUtils.isPermissionNeeded(getContext(), WRITE_PERMISSIONS)) {
            // 18 is the write storage permission request code
            if (requestPermission != null) {
                // 18 must match the case in onRequestPermissionsResult and the snackbar action.
                requestPermission.onDownloadFileRequestPermission(WRITE_PERMISSIONS, 18);
            }
        } else {
            enqueueFileToDownload(pDownloadRequest);
        }
    }

    /**
     * On permission callback, check if the permissions have been granted or not
     *
     * @param pActivity    Activity to create snackBar or dialog
     * @param pRequestCode Request code of the permission request
     * @return True if the request code is the write storage one, false otherwise
     */
    public boolean onRequestPermissionsResult(@NonNull final Activity pActivity, final int pRequestCode) {
        boolean onPermissionCallback = false;
        // Request code should be reference for checking permissions
        switch (pRequestCode) {
            // For this code the method returns true even when permission was refused, telling the
            // caller the result was consumed. All other codes return false.
            case 18:
                onPermissionCallback = true;
                // No need to check permission before downloading on android 10 (API 29)
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && PermissionUtils.isPermissionNeeded(pActivity, WRITE_PERMISSIONS)) {
                    // check if user permanently denied permission, sending no further request possible by default
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(pActivity, WRITE_PERMISSIONS)) {
                        // user permanently denied permission, proposing to go in phone settings
                        showApplicationSettingsSnackBar(pActivity);
                    }
                } else if (mDownloadRequest != null) { // Permission granted
                    // Resumes the download that was stored before the permission prompt.
                    enqueueFileToDownload(mDownloadRequest);
                }
                break;
        }
        return onPermissionCallback;
    }

    @Override
    public void onBlobObjectDownloadEnd(@Nullable File pBlobFile) {
        if (null != pBlobFile) {
            IntentHelper.launchOpenFile(getContext(), pBlobFile);
        }
    }

    /**
     * Download file from the File request.
     *
     * @param pDownloadRequest File request in future intent
     */
    public final void enqueueFileToDownload(@NonNull final DownloadRequest pDownloadRequest) {
        try {
            // A blob URL only resolves inside the page, so the page runs a script to read the data
            // instead of DownloadManager fetching it.
            if (pDownloadRequest.getUrl().startsWith("blob")) {
                evaluateJavascript(JavascriptBlobDownloaderInterface.getBase64StringFromBlobUrl(pDownloadRequest.getUrl()), null);
            } else {
                // DownloadManager does not share the WebView session, so the WebView's cookies for
                // this URL are sent with the request.
                final String cookieToAdd = CookieManager.getInstance().getCookie(pDownloadRequest.getUrl());
                final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pDownloadRequest.getUrl()));
                request.addRequestHeader("Cookie", cookieToAdd);
                // The file name is the URL's last path segment. For example,
                // ".../docs/report.pdf?id=3" is saved as "report.pdf". Without a path segment, a
                // name is derived from the URL.
                final String fileName = Uri.parse(pDownloadRequest.getUrl()).getLastPathSegment();
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName != null ? fileName : URLUtil.guessFileName(pDownloadRequest.getUrl(), null, null));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                final DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                // If the service is unavailable, nothing is queued, but the request is still
                // cleared below.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                }
            }
            // Reached only when no exception was thrown. On failure the request stays pending.
            mDownloadRequest = null;
        } catch (IllegalArgumentException pIllegalArgumentException ){
            if(null!=requestPermission){
                requestPermission.showErrorDownloadFile(pIllegalArgumentException);
            }
        }
    }

    /**
     * Add snackBar to the activity on which user can access phone page settings
     *
     * @param pActivity Activity where snackbar should appear
     */
    public final void showApplicationSettingsSnackBar(@NonNull final Activity pActivity) {
        SnackBarHelper.getSnackBarWithActionLabel(pActivity, R.string.permission_write_storage, R.string.permission_dialog_welcome_button,
                                                  v -> {
                                                      if(null!=requestPermission){
                                                          // Uses the same code 18, so the result goes back
                                                          // through onRequestPermissionsResult.
                                                          requestPermission.onDownloadFileRequestPermission(WRITE_PERMISSIONS, 18);
                                                      }
                                                  }, 0).show();
    }
}
