/*
 * Declares a profile picture flow. The presenter loads a picture from a Uri, then saves or deletes
 * it. The view receives the result as a PictureProfileAvatar.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.core.common.models.avatar.PictureProfileAvatar;
import android.net.Uri;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SettingsProfilePictureContract {

    interface Presenter {
        /**
         * saveProfileNewPicture and deleteProfileNewPicture take no arguments, so they act on
         * whatever state this load has left behind.
         */
        void loadProfileNewPicture(Uri imageUri);

        void saveProfileNewPicture();

        void deleteProfileNewPicture();
    }

    interface View extends BaseContract.BaseView {

        void displayProfileNewPicture(PictureProfileAvatar mProfileNewAvatar);
    }
}
