package fr.caldetro.android.customerarea.models.transverse;

/**
 * l'object label icon permet de retoureer un label et une icon
 */
public class LabelIcon {

    /**
     * Public and mutable. The no-argument constructor leaves both IDs at 0.
     */
    public int mLabelResId;
    public int mIconResId;

    /**
     * Constructeur du label icon
     */
    @SuppressWarnings("unused")
    public LabelIcon() {
    }

    /**
     * Constructeur du label icon
     *
     * @param labelResId label à afficher
     * @param iconResId  icon à afficher
     */
    public LabelIcon(int labelResId, int iconResId) {
        mLabelResId = labelResId;
        mIconResId = iconResId;
    }

    /**
     * Le label à afficher
     *
     * @return le label
     */
    @SuppressWarnings("unused")
    public int getLabelResId() {
        return mLabelResId;
    }

    /**
     * L'icon à afficher
     *
     * @return l'icon
     */
    public int getIconResId() {
        return mIconResId;
    }

}
