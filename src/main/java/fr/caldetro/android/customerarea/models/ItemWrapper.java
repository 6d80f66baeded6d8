package fr.caldetro.android.customerarea.models;

/**
 * Classe générique pour gérer une liste d'item hétérogène. Contient l'objet contenant les informations ainsi que son type.
 *
 * @param <T> Type de l'objet qui contient les informations
 */
public class ItemWrapper<T> {

    public String mGroupId;
    public int mType;
    public T mItem;

    /**
     * The two shorter constructors set the group id to "none". Only the three-argument constructor
     * or setGroupId can leave it null.
     */
    public ItemWrapper(int pType, T pItem) {
        this(pType, pItem, "none");
    }

    /**
     * The item stays null here, for rows that only need a type.
     */
    public ItemWrapper(int pType) {
        this(pType, null, "none");
    }

    public ItemWrapper(int pType, T pItem, String pGroupID) {
        mGroupId = pGroupID;
        mType = pType;
        mItem = pItem;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String pGroupId) {
        mGroupId = pGroupId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int pType) {
        mType = pType;
    }

    public T getItem() {
        return mItem;
    }

    public void setItem(T pItem) {
        mItem = pItem;
    }
}
