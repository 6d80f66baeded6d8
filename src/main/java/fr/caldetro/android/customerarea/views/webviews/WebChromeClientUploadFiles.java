package fr.caldetro.android.customerarea.views.webviews;

import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.dialogs.PickDocumentDialog;
import fr.caldetro.android.customerarea.utils.MimeTypeMapUtils;
import fr.caldetro.android.customerarea.webkit.BaseWebChromeClient;

import java.util.List;

/**
 * Specialized {@link WebChromeClient} to handle file uploads with a {@link PickDocumentDialog}.
 *
 */
public class WebChromeClientUploadFiles extends BaseWebChromeClient {
    /**
     * Holds the chooser callback still waiting for an answer. Every path that answers it also
     * drops it, so each callback gets exactly one value.
     */
    public ValueCallback<Uri[]> mFilesUploadCallback;
    public final ChromeClientUploadFileListeners mListeners;

    /**
     * Listeners to implement in calling class
     */
    public interface ChromeClientUploadFileListeners {
        /**
         * Show a document picker from a shown dialog
         *
         * @param pickerDialog dialog to launch
         */
        void onShowPickerDialogFragment(@NonNull PickDocumentDialog.Builder pickerDialog);
    }

    /**
     * Constructor: Creates instance of {@link WebChromeClientUploadFiles}, with listeners
     *
     * @param pListeners listeners to inject
     */
    public WebChromeClientUploadFiles(@NonNull final ChromeClientUploadFileListeners pListeners) {
        mListeners = pListeners;
    }

    @Override
    public boolean onShowFileChooser(final WebView pWebView, final ValueCallback<Uri[]> pFilePathCallback, final WebChromeClient.FileChooserParams pFileChooserParams) {
        openFilePickerDialog(pFilePathCallback, pFileChooserParams);
        // Returning true tells WebView that this client will answer the callback itself, later,
        // from the picker result.
        return true;
    }

    /**
     * Open file picker
     *
     * @param pFilePathCallback  callback
     * @param pFileChooserParams file parameters params
     */
    public final void openFilePickerDialog(final ValueCallback<Uri[]> pFilePathCallback, final WebChromeClient.FileChooserParams pFileChooserParams) {
        // Make sure there is no existing message
        if (null != mFilesUploadCallback) {
            // An unanswered earlier chooser is settled with null, which means cancelled, so it is
            // not left pending when it is replaced.
            mFilesUploadCallback.onReceiveValue(null);
        }
        mFilesUploadCallback = pFilePathCallback;
        showDocumentDialogPicker(pFileChooserParams);
    }

    /**
     * Display document picker with specific properties
     *
     * @param pFileChooserParams file parameters params
     */
    public final void showDocumentDialogPicker(final WebChromeClient.FileChooserParams pFileChooserParams) {
        final PickDocumentDialog.Builder pickerDialogBuilder = new PickDocumentDialog.Builder();
        final String[] acceptTypes = pFileChooserParams.getAcceptTypes();
        // When the page gives no accept types, images and PDF are offered by default.
        if (acceptTypes.length > 0) {
            pickerDialogBuilder.setMimeTypes(MimeTypeMapUtils.getMimeTypesFromAcceptTypes(MimeTypeMap.getSingleton(), acceptTypes));
        } else {
            pickerDialogBuilder.addMimeTypes("image/*")
                    .addMimeTypes("application/pdf");
        }
        // Multiple selection is allowed only when the page asked for MODE_OPEN_MULTIPLE. Every
        // other mode picks a single file.
        pickerDialogBuilder.requestMultiplesFiles(pFileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
        pickerDialogBuilder.setmPermissionRationaleMessage(R.string.permission_read_storage);
        mListeners.onShowPickerDialogFragment(pickerDialogBuilder);
    }

    /**
     * Return selected document to callback
     *
     * @param pUri uri of the document selected
     */
    public void uploadSingleDocument(final Uri pUri) {
        if (null != mFilesUploadCallback) {
            // A null URI is reported to the page as a cancelled selection.
            if (null == pUri) {
                mFilesUploadCallback.onReceiveValue(null);
            } else {
                mFilesUploadCallback.onReceiveValue(new Uri[]{pUri});
            }
            mFilesUploadCallback = null;
        }
    }

    /**
     * Return selected document to callback
     *
     * @param pUriList uri list of the documents selected
     */
    public void uploadMultiDocument(final List<Uri> pUriList) {
        if (null != mFilesUploadCallback) {
            // A null or empty list is reported as a cancellation, never as an empty array.
            if (null == pUriList || pUriList.isEmpty()) {
                mFilesUploadCallback.onReceiveValue(null);
            } else {
                final Uri[] uris = pUriList.toArray(new Uri[0]);
                mFilesUploadCallback.onReceiveValue(uris);
            }
            mFilesUploadCallback = null;
        }
    }

    /**
     * Cancel upload operation
     */
    public void cancelUploadDocument() {
        if (null != mFilesUploadCallback) {
            mFilesUploadCallback.onReceiveValue(null);
        }
        // The field is cleared even when no chooser was pending, so a repeated cancel does
        // nothing.
        mFilesUploadCallback = null;
    }
}
