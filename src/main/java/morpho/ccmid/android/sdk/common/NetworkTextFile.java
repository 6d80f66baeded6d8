/*
 * Keeps a text file's content as a String. setData builds the string from bytes and getData
 * encodes it back, both with the platform default charset. writeToParcel copies the text into the
 * inherited byte field before the base class writes it, and the parcel constructor turns those
 * bytes back into text.
 */
package morpho.ccmid.android.sdk.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Model representing a file to download or upload (text)
 */
public class NetworkTextFile extends NetworkFile {

    private static final String TAG = "NetworkTextFile";

    public static final Parcelable.Creator<INetworkFile> CREATOR = new Parcelable.Creator<INetworkFile>() {
        public INetworkFile createFromParcel(final Parcel pIn) {
            return new NetworkTextFile(pIn);
        }

        public INetworkFile[] newArray(final int pSize) {
            return new NetworkTextFile[pSize];
        }
    };


    /**
     * Set before the constructor body runs, so it stays empty if the parcel data is null. setText
     * can make it null, and getData then returns null.
     */
    private String mText = "";

    public NetworkTextFile(final Parcel pParcel) {
        super(pParcel);
        // init text
        try {
            setData(mData);
        } catch (Exception pException) {
            Log.e(TAG, "", pException);
        }
    }

    public NetworkTextFile(String pName, final INetworkFile.FILE_TYPE pType) {
        super(pName, pType);
    }

    public NetworkTextFile() {
        this("");
    }

    public NetworkTextFile(String pName) {
        // Name-only constructors give the type TEXT_DOCUMENT.
        this(pName, INetworkFile.FILE_TYPE.TEXT_DOCUMENT);
    }

    @Override
    public void setData(byte[] pBytes) throws Exception {
        if (pBytes == null) {
            throw new IllegalArgumentException("The data is null");
        }
        // The inherited byte field is left unchanged.
        mText = new String(pBytes);
    }

    @Override
    public byte[] getData() throws Exception {
        byte[] byteArray = null;
        if (null != mText) {
            byteArray = mText.getBytes();
        }
        return byteArray;
    }

    public void setText(String pText) throws Exception {
        mText = pText;
    }

    public String getText() {
        return mText;
    }

    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        try {
            mData = getData();
        } catch (Exception pException) {
            Log.e(TAG, "", pException);
        }
        super.writeToParcel(pDest, pFlags);
    }
}
