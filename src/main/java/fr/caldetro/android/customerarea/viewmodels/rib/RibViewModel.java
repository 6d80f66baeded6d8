/*
 * Turns a Rib from the network layer into display-ready bank detail strings: account, BIC, owner,
 * bank and counter codes, key letters, RIB key, agency label and a PDF file name. build copies
 * some values directly and formats the others through the static build helpers, which can also be
 * called on their own. The model is Parcelable. writeToParcel and the private Parcel constructor
 * handle the same nine strings in the same order.
 */
package fr.caldetro.android.customerarea.viewmodels.rib;

import android.os.Parcel;
import android.os.Parcelable;

import fr.caldetro.android.customerarea.core.network.models.rib.Rib;

public class RibViewModel implements Parcelable {

    public String mAccount;
    public String mBic;
    public String mOwner;
    public String mBank;
    public String mCounter;
    public String mKeyLetters;
    public String mRibKey;
    public String mAgencyLabel;
    public String mPdfName;

    /**
     * rib must be non-null, since its getters and the helpers dereference it directly.
     */
    public static RibViewModel build(Rib rib) {
        RibViewModel model = new RibViewModel();

        model.mAccount = rib.getCleIBAN();
        model.mBic = rib.getBICAccount();
        model.mOwner = buildOwner(rib.getTitulaireIntitule());
        model.mBank = rib.getRibBanque();
        model.mCounter = rib.getRibGuichet();
        model.mKeyLetters = buildKeyLetters(rib);
        model.mRibKey = rib.getRibClef();
        model.mAgencyLabel = buildAgencyLabel(rib);
        model.mPdfName = buildPdfName(rib);

        return model;
    }

    /**
     * Returns null unless both the agency label and the agency code are present, and only the
     * label is trimmed. Example: label " CENTRE " with code "042" gives "CL CENTRE (042)".
     */
    public static String buildAgencyLabel(Rib rib) {
        return (rib.getAgenceGestionLibelle() == null || rib.getAgenceGestion() == null)
                ? null : String.format("CL %s (%s)",
                rib.getAgenceGestionLibelle().trim(), rib.getAgenceGestion());
    }

    /**
     * Appends the key letter to the eleven-character account, or returns null if either is
     * missing. For example, "12345678901" and "K" give "12345678901K".
     */
    public static String buildKeyLetters(Rib rib) {
        return (rib.getAccountOnElevenCharacters() == null || rib.getKeyLetter() == null)
                ? null : String.format("%s%s",
                rib.getAccountOnElevenCharacters(), rib.getKeyLetter());
    }

    // Trims the owner name and collapses repeated spaces
    public static String buildOwner(String titulaireIntitule) {
        // Only runs of the space character are collapsed, so tabs and other whitespace stay. For
        // example, "  A   B  " becomes "A B", and a null owner stays null.
        return titulaireIntitule != null ?
                titulaireIntitule.trim().replaceAll(" +", " ") : null;
    }

    /**
     * Uses getAccount rather than the eleven-character account and has no null check, so
     * String.format writes a null part as the text "null". Example: agency "00123", account "4567"
     * and key letter "K" give "RIB_00123_4567K.pdf".
     */
    public static String buildPdfName(Rib rib) {
        return String.format("RIB_%s_%s%s.pdf", rib.getAgency(),
                rib.getAccount(), rib.getKeyLetter());
    }

    public String getAccount() {
        return mAccount;
    }

    public String getBic() {
        return mBic;
    }

    public String getOwner() {
        return mOwner;
    }

    public String getBank() {
        return mBank;
    }

    public String getCounter() {
        return mCounter;
    }

    public String getKeyLetters() {
        return mKeyLetters;
    }

    public String getRibKey() {
        return mRibKey;
    }

    public String getAgencyLabel() {
        return mAgencyLabel;
    }

    public String getPdfName() {
        return mPdfName;
    }

    public RibViewModel() {
        // Do nothing
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The private Parcel constructor reads back in this exact order, so any added or reordered
        // field must change on both sides.
        out.writeString(mAccount);
        out.writeString(mBic);
        out.writeString(mOwner);
        out.writeString(mBank);
        out.writeString(mCounter);
        out.writeString(mKeyLetters);
        out.writeString(mRibKey);
        out.writeString(mAgencyLabel);
        out.writeString(mPdfName);
    }

    public static final Parcelable.Creator<RibViewModel> CREATOR
            = new Parcelable.Creator<RibViewModel>() {
        public RibViewModel createFromParcel(Parcel in) {
            return new RibViewModel(in);
        }

        public RibViewModel[] newArray(int size) {
            return new RibViewModel[size];
        }
    };

    /**
     * Private, so Parcel-based instances come only through CREATOR. It reads the strings in the
     * order writeToParcel wrote them.
     */
    private RibViewModel(Parcel in) {
        mAccount = in.readString();
        mBic = in.readString();
        mOwner = in.readString();
        mBank = in.readString();
        mCounter = in.readString();
        mKeyLetters = in.readString();
        mRibKey = in.readString();
        mAgencyLabel = in.readString();
        mPdfName = in.readString();
    }
}
