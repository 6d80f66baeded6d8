/*
 * Presents a bottom sheet for picking stored documents of the configured mime types and, when any
 * requested type starts with "image/", for taking a camera picture. The Builder packs the
 * multi-select flag, the mime types and an optional rationale message into fragment arguments, and
 * onCreate reads them back. A click starts either a GET_CONTENT chooser or, after the camera
 * permission check, a capture into a file under the app's files directory. On an OK result,
 * onActivityResult turns the data into Uris for the listener taken from the host context and
 * dismisses the sheet. The picture path is kept in saved state so a recreated fragment can still
 * report it.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.utils.PermissionUtils;
import fr.caldetro.android.customerarea.utils.StorageUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * {@link BottomSheetDialogFragment} which provides a way to choose one or several documents from the storage,
 * or to take a picture with the camera when an image mime type is requested.
 */
public class PickDocumentDialog extends BottomSheetDialogFragment implements View.OnClickListener {
	/**
	 * Tag used when Builder.show adds the fragment to the FragmentManager.
	 */
	public final static String TAG = "PickDocumentDialog";
	public final static String[] CAMERA_PERMISSIONS = new String[] { Manifest.permission.CAMERA };
	/**
	 * Matched in onRequestPermissionsResult and reused by the snackbar action, so a repeated
	 * request comes back to the same branch.
	 */
	public final static int PERMISSION_CODE_CAMERA = 26;

	// Intent request code
	private final static int TAKE_PICTURE_FROM_CAMERA = 44;
	/**
	 * The three request codes tell the activity results apart in onActivityResult.
	 */
	private final static int INSERT_SINGLE_FROM_GALLERY = 42;
	private final static int INSERT_MULTI_FROM_GALLERY = 43;

	// Document mime type
	public final static String TYPE_DOCUMENT = "text/*";
	public final static String TYPE_PDF = "application/pdf";
	public final static String TYPE_IMAGE = "image/*";
	/**
	 * Lint limits Builder.addMimeTypes callers to these three constants; SOURCE retention means
	 * nothing is checked at runtime.
	 */
	@StringDef({TYPE_DOCUMENT, TYPE_PDF, TYPE_IMAGE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface DocumentMimeType {
	}

	/**
	 * Single selection by default; it is replaced in onCreate only when the argument key is
	 * present.
	 */
	public boolean mRequestMultiplesFiles = Boolean.FALSE;
	/**
	 * Set only in onAttach when the host context implements the interface; while it is null,
	 * results are dropped.
	 */
	public PickDocumentListener mListener;
	public DialogDismissListener mDismissListener;
	/**
	 * Filled from arguments; Builder.build throws on an empty set, so a built dialog has at least
	 * one distinct entry.
	 */
	public String[] mMimeTypes;
	@StringRes
	public int mPermissionRationaleMessage;

	// Camera
	public String mCameraPicturePath;
	/**
	 * Content Uri given to the camera; its temporary grant is revoked after a successful capture.
	 */
	public Uri mPictureGrantedUri;

	public interface PickDocumentListener {
		void onSingleDocumentResult(Uri documentSelected);

		void onMultiDocumentResult(List<Uri> documentSelected);
	}

	public interface DialogDismissListener {
		/**
		 * Triggered when user cancel his request
		 */
		void onDismissListener();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();

		if (arguments == null) return;

		// The containsKey guard keeps the field default when the arguments lack the key.
		if (arguments.containsKey("ExtraRequestMultiFiles")) {
			mRequestMultiplesFiles = arguments.getBoolean("ExtraRequestMultiFiles", Boolean.FALSE);
		}

		if (arguments.containsKey("ExtraRequestMimeTypes")) {
			mMimeTypes = arguments.getStringArray("ExtraRequestMimeTypes");
		}

		// A builder without a rationale message leaves the key out, so the fallback is used.
		mPermissionRationaleMessage = arguments.getInt("ExtraPermissionRationaleMessage", R.string.permission_read_storage);

		// Restores the path written by onSaveInstanceState, because the camera activity can
		// outlive this fragment instance.
		if (savedInstanceState != null) {
			mCameraPicturePath = savedInstanceState.getString("camera_picture_path");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only the hosting context is checked, so a parent fragment implementing the interfaces is
		// not picked up.
		setListener(context);
	}

	public final void setListener(Context context) {
		if (context instanceof PickDocumentListener) {
			mListener = (PickDocumentListener) context;
		}

		if (context instanceof DialogDismissListener) {
			mDismissListener = (DialogDismissListener) context;
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dialog_add_document, container, Boolean.FALSE);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.fragment_dialog_add_document).setOnClickListener(this);

		View separator = view.findViewById(R.id.fragment_dialog_separator);
		TextView cameraDocument = view.findViewById(R.id.fragment_dialog_add_photo_camera);
		cameraDocument.setOnClickListener(this);

		boolean containMimeTypeForImage = checkMimeTypeForImage();
		separator.setVisibility(containMimeTypeForImage ? View.VISIBLE : View.GONE);
		cameraDocument.setVisibility(!containMimeTypeForImage ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);

		// The path is null until takePhoto has run.
		outState.putString("camera_picture_path", mCameraPicturePath);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fragment_dialog_add_document: {
				onInsertDocumentClick();
				break;
			}
			case R.id.fragment_dialog_add_photo_camera: {
				onTakePhotoClick();
				break;
			}
		}
	}

	public final boolean checkMimeTypeForImage() {
		if (mMimeTypes != null && mMimeTypes.length > 0) {
			for (String mime : mMimeTypes) {
				// If one of the mime type correspond to image retrieve, show dedicated options for this
				if (!TextUtils.isEmpty(mime) && mime.startsWith("image/")) {
					return true;
				}
			}
		}

		return false;
	}

	public void onInsertDocumentClick() {
		insertDocumentFromStorage();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// A cancel from a back press or an outside touch tells the dismiss listener before the
		// base handling runs. A dismiss() after a result does not pass through here.
		if (mDismissListener != null) {
			mDismissListener.onDismissListener();
		}

		super.onCancel(dialog);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		Activity activity = getActivity();
		if (activity == null) return;

		// Only for camera
		if (requestCode == PERMISSION_CODE_CAMERA) {
			// If the permission is still denied and a rationale may be shown, a snackbar offers to
			// ask again. If no rationale should be shown, nothing further happens. If it is
			// granted, the capture starts at once.
			if (PermissionUtils.isPermissionNeeded(activity, CAMERA_PERMISSIONS)) {
				if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
					showApplicationSettingsSnackBar(activity, CAMERA_PERMISSIONS, PERMISSION_CODE_CAMERA);
				}
			} else {
				takePhoto();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A non-OK result, such as backing out of the chooser, calls no listener and leaves the
		// sheet open.
		if (mListener != null && (resultCode == Activity.RESULT_OK)) {
			if (requestCode == INSERT_SINGLE_FROM_GALLERY) {
				mListener.onSingleDocumentResult(data.getData());
			}

			if (requestCode == INSERT_MULTI_FROM_GALLERY) {
				mListener.onMultiDocumentResult(parseMultiFilesDocumentUri(data));
			}

			if (requestCode == TAKE_PICTURE_FROM_CAMERA) {
				// Reports a file Uri built from the saved path, not the content Uri handed to the
				// camera.
				mListener.onSingleDocumentResult(Uri.fromFile(new File(mCameraPicturePath)));
				StorageUtils.revokeTemporaryPermissionForExternalApps(getContext(), mPictureGrantedUri);
			}

			// Dismisses only after an OK result while a listener is set.
			dismiss();
		}
	}

	/**
	 * Some pickers return one item in getData with no ClipData even when multiple selection was
	 * allowed, which gives a one-element list. Two picked files give two Uris in ClipData order.
	 */
	public final List<Uri> parseMultiFilesDocumentUri(@NonNull Intent data) {
		List<Uri> documentUri = new ArrayList<>();
		ClipData clipData = data.getClipData();

		//Document selected is one, multiple document selection is not supported on certain devices
		if (clipData == null) {
			documentUri.add(data.getData());
		} else {
			for (int index = 0; index < clipData.getItemCount(); index++) {
				documentUri.add(clipData.getItemAt(index).getUri());
			}
		}

		return documentUri;
	}

	public final void insertDocumentFromStorage() {
		// The flag comes from Builder.requestMultiplesFiles through the arguments.
		if (mRequestMultiplesFiles) {
			insertMultipleDocumentFromStorage();
		} else {
			insertSingleDocumentFromStorage();
		}
	}

	public final void insertSingleDocumentFromStorage() {
		Intent singleDocumentIntent = generateIntentExtrasToRequestFiles(new Intent(Intent.ACTION_GET_CONTENT));
		startActivityForResult(Intent.createChooser(singleDocumentIntent, getString(R.string.choose_from_files)), INSERT_SINGLE_FROM_GALLERY);
	}

	public final void insertMultipleDocumentFromStorage() {
		Intent multiFileDocumentIntent = generateIntentExtrasToRequestFiles(new Intent(Intent.ACTION_GET_CONTENT));
		multiFileDocumentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(Intent.createChooser(multiFileDocumentIntent, getString(R.string.choose_from_files)), INSERT_MULTI_FROM_GALLERY);
	}

	public final Intent generateIntentExtrasToRequestFiles(@NonNull Intent intentToComplete) {
		if (mMimeTypes.length == 1) {
			intentToComplete.setType(mMimeTypes[0]);
		} else {
			intentToComplete.setType("*/*");
			intentToComplete.putExtra(Intent.EXTRA_MIME_TYPES, mMimeTypes);
		}

		// EXTRA_LOCAL_ONLY asks for data already on the device; CATEGORY_OPENABLE limits results
		// to Uris that can be opened as streams.
		intentToComplete.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		intentToComplete.addCategory(Intent.CATEGORY_OPENABLE);

		return intentToComplete;
	}

	/**
	 * Allow user display a snack for granted none authorized permission
	 * Will not see this snack until he refused one or the list in.
	 * Automatically dismiss after the timeout, else user can dismiss manually
	 *
	 * @param activity          activity
	 * @param permissionRequest permissions String
	 * @param permissionCode    request code used when asking the permissions again
	 */
	public final void showApplicationSettingsSnackBar(@NonNull Activity activity, String[] permissionRequest, int permissionCode) {
		// The message is the rationale taken from arguments. The action button requests the same
		// permissions with the given code, so the answer returns to onRequestPermissionsResult.
		Snackbar snackBarWithActionLabel = SnackBarHelper.getSnackBarWithActionLabel(activity, mPermissionRationaleMessage,
				R.string.permission_dialog_welcome_button, v -> PermissionUtils.requestPermission(this, permissionRequest, permissionCode), Snackbar.LENGTH_LONG);

		snackBarWithActionLabel.show();
	}

	public void onTakePhotoClick() {
		// The permission is requested only when it is not yet granted; grant or denial continues
		// in onRequestPermissionsResult.
		if (PermissionUtils.isPermissionNeeded(getContext(), CAMERA_PERMISSIONS)) {
			PermissionUtils.requestPermission(this, CAMERA_PERMISSIONS, PERMISSION_CODE_CAMERA);
		} else {
			takePhoto();
		}
	}

	public final void takePhoto() {
		Context context = getContext();
		if (context == null) return;

		// Simple snap will be attempt here
		File picture = new File(context.getFilesDir(), "lclTemporaryCameraPicture.jpg");
		mCameraPicturePath = picture.getAbsolutePath();
		// The camera app receives the file through a content Uri from StorageUtils, with a
		// temporary grant attached to the intent.
		Uri fileUri = StorageUtils.getUriForFile(context, picture);

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		StorageUtils.grantTemporaryPermissionForExternalApps(context, takePictureIntent, fileUri);
		mPictureGrantedUri = fileUri;

		// Start the camera intent
		startActivityForResult(Intent.createChooser(takePictureIntent, getString(R.string.take_photo)), TAKE_PICTURE_FROM_CAMERA);
	}

	/**
	 * Collects the options in public fields; build turns them into fragment arguments.
	 */
	public static class Builder {
		/**
		 * The HashSet drops repeated types and gives no fixed order to the array built from it.
		 */
		public HashSet<String> mMimeTypes = new HashSet<>();
		public boolean mRequestMultiplesFiles = Boolean.FALSE;
		@StringRes
		public int mPermissionRationaleMessage;

		public Builder addMimeTypes(@DocumentMimeType String mimeTypes) {
			mMimeTypes.add(mimeTypes);
			return this;
		}

		/**
		 * Adds to types already present instead of replacing them, and returns void, so it cannot
		 * be chained.
		 */
		public void setMimeTypes(String[] mimeTypes) {
			mMimeTypes.addAll(Arrays.asList(mimeTypes));
		}

		public Builder requestMultiplesFiles(boolean requestMultiplesFiles) {
			mRequestMultiplesFiles = requestMultiplesFiles;
			return this;
		}

		public Builder setmPermissionRationaleMessage(int permissionRationaleMessage) {
			this.mPermissionRationaleMessage = permissionRationaleMessage;
			return this;
		}

		public PickDocumentDialog build() throws IllegalAccessException {
			Bundle arguments = new Bundle();
			arguments.putBoolean("ExtraRequestMultiFiles", mRequestMultiplesFiles);
			if (mPermissionRationaleMessage != 0) {
				arguments.putInt("ExtraPermissionRationaleMessage", mPermissionRationaleMessage);
			}

			// An empty set throws after the flag and message are stored but before any fragment is
			// created.
			if (mMimeTypes.isEmpty()) {
				throw new IllegalAccessException("This fragment need at least one mime type file");
			}

			arguments.putStringArray("ExtraRequestMimeTypes", mMimeTypes.toArray(new String[0]));

			PickDocumentDialog dialog = new PickDocumentDialog();
			dialog.setArguments(arguments);
			return dialog;
		}

		public void show(FragmentManager supportFragmentManager) {
			try {
				// A build failure is logged instead of thrown, so no dialog appears when no mime
				// type was added.
				build().show(supportFragmentManager, PickDocumentDialog.TAG);
			} catch (IllegalAccessException e) {
				GlobalLogger.log(e);
			}
		}
	}
}
