package fr.caldetro.android.customerarea.models.transverse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

/**
 * Modèle d'une erreur des DeepLink
 */
public class DeepLinkErrorDialogModel implements Parcelable {

    @StringRes
    public final int mTitle;
    @StringRes
    public final int mMessage;
    @RawRes
    public final int mAnimation;
    @DialogType
    public final int mType;

    /**
     * Defaults the type to DialogType.NONE, so the dialog gets no type-specific behaviour.
     */
    public DeepLinkErrorDialogModel(@StringRes int title, @StringRes int message, @RawRes int animation) {
        this(title, message, animation, DialogType.NONE);
    }

    /**
     * Construteur avec tous les arguments possible
     *
     * @param title     Titre dialog si besoin
     * @param message   Message de l'erreur
     * @param animation Animation de l'erreur
     * @param type      Type de l'erreur dans le dialog
     */
    public DeepLinkErrorDialogModel(@StringRes int title, @StringRes int message, @RawRes int animation, @DialogType int type) {
        mTitle = title;
        mMessage = message;
        mAnimation = animation;
        mType = type;
    }

    /**
     * Reads title, message, animation, then type, the same order writeToParcel writes them.
     * Reordering one side only swaps values silently, since all four are ints.
     */
    public DeepLinkErrorDialogModel(Parcel in) {
        mTitle = in.readInt();
        mMessage = in.readInt();
        mAnimation = in.readInt();
        mType = in.readInt();
    }

    /**
     * Permet d'obtenir le titre du dialog
     *
     * @return le titre
     */
    @StringRes
    public int getTitle() {
        return mTitle;
    }

    /**
     * Permet d'obtenir le message contenu dans le corp du dialogue
     *
     * @return le message
     */
    @StringRes
    public int getMessage() {
        return mMessage;
    }

    /**
     * Permet d'obtenir l'animation à appliquer dans le corp du dialogue
     *
     * @return l'animation
     */
    @RawRes
    public int getAnimation() {
        return mAnimation;
    }

    /**
     * Permet de savoir le type du message
     *
     * @return le type
     */
    @DialogType
    public int getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor above.
        dest.writeInt(mTitle);
        dest.writeInt(mMessage);
        dest.writeInt(mAnimation);
        dest.writeInt(mType);
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DeepLinkErrorDialogModel> CREATOR = new Parcelable.Creator<DeepLinkErrorDialogModel>() {
        @Override
        public DeepLinkErrorDialogModel createFromParcel(Parcel in) {
            return new DeepLinkErrorDialogModel(in);
        }

        @Override
        public DeepLinkErrorDialogModel[] newArray(int size) {
            return new DeepLinkErrorDialogModel[size];
        }
    };

}
