/*
 * Presents a bottom sheet for taking a camera photo or picking an existing file, and reports the
 * result as a Uri to a parent fragment or activity implementing PickPhotoListener. newInstance
 * stores an optional custom capture intent and optional mime types in arguments, which onCreate
 * requires and reads back. Capture first checks the camera permission. If it is denied and no
 * rationale should be shown, an alert offers to open the app's permission settings. The capture
 * Uri is kept in saved state, and the sheet dismisses after every activity result.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.AskPermissionDialogListener;
import fr.caldetro.android.customerarea.utils.DialogUtils;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.utils.StorageUtils;

import java.io.File;
import java.util.Objects;

public class PickPhotoDialog extends BottomSheetDialogFragment implements View.OnClickListener, AskPermissionDialogListener {
    public final static String TAG = "PickPhotoDialog";

    public final static String[] CAMERA_PERMISSIONS = new String[] { Manifest.permission.CAMERA };

    /**
     * Keys shared by the arguments written in newInstance and the saved state written in
     * onSaveInstanceState.
     */
    private final static String INTENT_IMAGE_CAPTURE_KEY = "image_capture_intent";
    private final static String MIME_TYPE_ARRAY_KEY = "get_content_mime_types";
    private final static String CAMERA_PHOTO_URI_KEY = "camera_photo_uri";
    /**
     * Request codes tell the two activity results apart in onActivityResult.
     */
    private final static int INSERT_PICTURE_FROM_GALLERY = 4;
    private final static int TAKE_PICTURE_FROM_CAMERA = 3;

    /**
     * Matched in onRequestPermissionsResult after the camera permission request.
     */
    private final static int PERMISSION_CODE_CAMERA = 1;

    public String[] mGetContentMimeTypes;
    public Intent mImageCaptureIntent;
    /**
     * Content Uri the camera writes to; set in takePhoto and restored from saved state in
     * onCreate.
     */
    public Uri mCameraPhotoUri;

    @NonNull
    public static PickPhotoDialog newInstance()
    {
        return newInstance(null, null);
    }

    @NonNull
    public static PickPhotoDialog newInstance(@Nullable final Intent iImageCaptureIntent, @Nullable final String[] oGetContentMimeTypes)
    {
        final Bundle iArgs = new Bundle();
        iArgs.putParcelable(INTENT_IMAGE_CAPTURE_KEY, iImageCaptureIntent);
        iArgs.putStringArray(MIME_TYPE_ARRAY_KEY, oGetContentMimeTypes);

        final PickPhotoDialog oFrag = new PickPhotoDialog();
        oFrag.setArguments(iArgs);

        return oFrag;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Bundle iArgs = getArguments();
        // Arguments come from newInstance; a fragment created another way fails here with
        // NullPointerException.
        Objects.requireNonNull(iArgs);
        mImageCaptureIntent = BundleCompat.getParcelable(iArgs, INTENT_IMAGE_CAPTURE_KEY, Intent.class);
        mGetContentMimeTypes = iArgs.getStringArray(MIME_TYPE_ARRAY_KEY);
        if (savedInstanceState != null) {
            mCameraPhotoUri = BundleCompat.getParcelable(savedInstanceState, CAMERA_PHOTO_URI_KEY, Uri.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_PHOTO_URI_KEY, mCameraPhotoUri);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_add_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        final TextView oCameraPicture = view.findViewById(R.id.image_capture);
        final TextView oFilePicture = view.findViewById(R.id.get_content);
        oCameraPicture.setOnClickListener(this);
        oFilePicture.setOnClickListener(this);
        // The label reads "files" when mime types were given and "gallery" otherwise, matching
        // what insertPictureFromGallery will request.
        oFilePicture.setText(mGetContentMimeTypes != null ? R.string.choose_from_files : R.string.choose_from_gallery);
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.image_capture:
                onTakePhotoClick();
                break;
            case R.id.get_content:
                onInsertPictureClick();
                break;
        }
    }

    public final void onTakePhotoClick()
    {
        if (PermissionUtils.isPermissionNeeded(getContext(), CAMERA_PERMISSIONS)) {
            PermissionUtils.requestPermission(this, CAMERA_PERMISSIONS, PERMISSION_CODE_CAMERA);
        } else {
            takePhoto();
        }
    }

    /**
     * Used by the denied-permission alert: positive opens the app's permission settings, negative
     * does nothing.
     */
    @NonNull
    public AlertDialogListener getDialogListener() {
        return new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                startActivity(IntentHelper.getPermissionSetting(requireActivity()));
            }

            @Override
            public void onClickNegative() {}
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE_CAMERA:
                if (PermissionUtils.isPermissionNeeded(getContext(), CAMERA_PERMISSIONS)) {
                    // The alert appears only when the system says no rationale should be shown;
                    // otherwise the denial ends here and the user may tap again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), CAMERA_PERMISSIONS)) {
                        DialogUtils.showAlertDialog(getDialogListener(), getActivity(), R.string.permission_dialog_denied_photo_device_description_title,
                                R.string.permission_dialog_denied_photo_device_description, R.string.permission_dialog_denied_button_param, R.string.permission_dialog_denied_button_cancel);
                    }
                } else {
                    takePhoto();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener is looked up when the result arrives, not cached, so it follows the current
        // parent or activity.
        final PickPhotoListener iListener = getPickPhotoListener();
        if (iListener != null)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (requestCode == TAKE_PICTURE_FROM_CAMERA)
                {
                    // The content Uri handed to the camera is reported, then its temporary grant
                    // is revoked.
                    iListener.onCameraPhotoResult(mCameraPhotoUri);
                    StorageUtils.revokeTemporaryPermissionForExternalApps(getContext(), mCameraPhotoUri);
                }
                else if (requestCode == INSERT_PICTURE_FROM_GALLERY)
                {
                    // requireNonNull throws if the picker returns OK without a data Uri.
                    iListener.onGalleryPictureResult(Objects.requireNonNull(data.getData()));
                }
            }
        }
        // Dismisses after every result, including cancelled ones and those with no listener.
        dismiss();
    }

    @Nullable
    public final PickPhotoListener getPickPhotoListener() {
        // The parent fragment is checked first, so it wins over an activity that also implements
        // the listener.
        if (getParentFragment() instanceof PickPhotoListener)
        {
            return (PickPhotoListener) getParentFragment();
        } else if (getActivity() instanceof PickPhotoListener) {
            return (PickPhotoListener) getActivity();
        }

        return null;
    }

    public final void takePhoto()
    {
        Context context = getContext();
        if (context == null) return;

        // The file name is fixed, so each capture overwrites the previous one.
        File oFile = new File(context.getFilesDir(), "lcl_temporary_picture.jpg");
        Uri oUri = StorageUtils.getUriForFile(context, oFile);
        mCameraPhotoUri = oUri;

        // A custom intent from arguments is reused as-is with EXTRA_OUTPUT added, and it is
        // started directly without a chooser.
        Intent oIntent = mImageCaptureIntent != null ? mImageCaptureIntent : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        oIntent.putExtra(MediaStore.EXTRA_OUTPUT, oUri);
        StorageUtils.grantTemporaryPermissionForExternalApps(context, oIntent, oUri);
        startActivityForResult(oIntent, TAKE_PICTURE_FROM_CAMERA);
    }

    public final void onInsertPictureClick()
    {
        insertPictureFromGallery();
    }

    public final void insertPictureFromGallery()
    {
        final Intent iIntent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mGetContentMimeTypes != null) {
            // Several mime types are given as an extra, with a wildcard type
            iIntent.setType("*/*");
            iIntent.putExtra(Intent.EXTRA_MIME_TYPES, mGetContentMimeTypes);
        } else {
            // Without mime types only images are offered.
            iIntent.setType("image/*");
        }
        // A null title leaves the chooser with the system's default title.
        startActivityForResult(Intent.createChooser(iIntent, null),INSERT_PICTURE_FROM_GALLERY);
    }

    @Override
    public void onAskPermissionDialogClick() {
        // Opens the same settings screen as the alert's positive button.
        startActivity(IntentHelper.getPermissionSetting(requireActivity()));
    }

    public interface PickPhotoListener
    {
        void onCameraPhotoResult(@NonNull final Uri picture);

        void onGalleryPictureResult(@NonNull final Uri picture);
    }
}
