/*
 * Lets the user pick a new profile picture, preview it, then confirm it or discard it.
 * loadProfileNewPicture decodes the chosen image and writes it to local storage under the current
 * profile's avatar serialization name. It then reloads it as an avatar, keeps it in
 * mProfileNewAvatar and shows it. saveProfileNewPicture attaches that kept avatar to the current
 * profile and persists profiles, while deleteProfileNewPicture removes the stored file under the
 * same name. A picture must be loaded before saving, because saving does nothing while
 * mProfileNewAvatar is null.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.core.common.helper.ProfilePictureAvatarHelper;
import fr.caldetro.android.customerarea.core.common.models.avatar.PictureProfileAvatar;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsProfilePictureContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.BitmapUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class SettingsProfilePicturePresenter extends BasePresenter<SettingsProfilePictureContract.View> implements SettingsProfilePictureContract.Presenter {

    /**
     * Set only by a successful load and read by saveProfileNewPicture. It keeps its value until
     * the next successful load.
     */
    public PictureProfileAvatar mProfileNewAvatar;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadProfileNewPicture(@NonNull Uri imageUri) {

        start(TAG_LOAD_PROFILE_PICTURE_TASK, getProfileAvatarSingle(imageUri),
                (view, profileAvatar) -> {
                    mProfileNewAvatar = profileAvatar;

                    view.displayProfileNewPicture(mProfileNewAvatar);
                },
                (view, throwable) -> {/*Nothing todo*/});
    }

    public final Single<PictureProfileAvatar> getProfileAvatarSingle(@NonNull Uri imageUri) {
        return Single.fromCallable(() -> {
            // With no current profile a plain Exception fails the Single, which reaches the
            // ignored error handler.
            if (getUserSession().getCurrentProfile() == null) {
                throw new Exception();
            } else {
                // Get current avatar serialization name
                String profileAvatarSerializationName = getUserSession().getCurrentProfile().getAvatarSerializationName();

                // Save new bitmap and get it
                final Bitmap bitmap = BitmapUtils.decodeBitmap(context.getContentResolver(), imageUri, 0, 0);
                // The file is overwritten here, before the user confirms. The preview is then read
                // back from that stored file, so it reflects exactly what was written.
                ProfilePictureAvatarHelper.saveAvatar(getContext(), bitmap, profileAvatarSerializationName);
                return ProfilePictureAvatarHelper.loadAvatarFromLocalStorage(getContext(), profileAvatarSerializationName);
            }
        });
    }

    @Override
    public void saveProfileNewPicture() {
        // Runs on an IO thread and returns at once. Nothing is saved unless there is both a
        // current profile and a loaded avatar.
        Completable.fromAction(() -> {
                    if (getUserSession().getCurrentProfile() != null && mProfileNewAvatar != null) {
                        getUserSession().getCurrentProfile().setAvatar(mProfileNewAvatar);
                        getUserSession().saveProfiles();
                        WidgetProvider.updateAppWidget(context);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void deleteProfileNewPicture() {
        Completable.fromAction(() -> {
                    if (getUserSession().getCurrentProfile() != null) {

                        // Removes the file written under the avatar serialization name. The
                        // profile's avatar field is not changed here.
                        ProfilePictureAvatarHelper.deleteAvatar(getContext(), getUserSession().getCurrentProfile().getAvatarSerializationName());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static final String TAG_LOAD_PROFILE_PICTURE_TASK = "loadProfilePictureTask";
}
