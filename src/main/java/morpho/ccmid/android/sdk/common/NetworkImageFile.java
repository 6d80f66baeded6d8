/*
 * Keeps an image file's content as a decoded Bitmap rather than raw bytes. setData decodes bytes
 * into the bitmap, and getData re-encodes it as JPEG at quality 100, so bytes read back can differ
 * from those set. writeToParcel refreshes the inherited byte field from the bitmap before the base
 * class writes it, and the parcel constructor decodes that field back.
 */
package morpho.ccmid.android.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * Model representing a file to download or upload (image)
 *
 */
public class NetworkImageFile extends NetworkFile {

    private static final String TAG = "NetworkImageFile";

    public static final Parcelable.Creator<INetworkFile> CREATOR = new Parcelable.Creator<INetworkFile>() {
        public INetworkFile createFromParcel(final Parcel pIn) {
            return new NetworkImageFile(pIn);
        }

        public INetworkFile[] newArray(final int pSize) {
            return new NetworkImageFile[pSize];
        }
    };


    private Bitmap mBitmap = null;

    public NetworkImageFile(final Parcel pParcel) {
        super(pParcel);
        // init bitmap
        try {
            // mData was read by the base constructor. If it is null, setData throws and the bitmap
            // stays null.
            setData(mData);
        } catch (Exception pException) {
            Log.e(TAG, "", pException);
        }
    }

    public NetworkImageFile(String pName, final INetworkFile.FILE_TYPE pType) {
        super(pName, pType);
    }

    public NetworkImageFile() {
        this("");
    }

    public NetworkImageFile(String pName) {
        this(pName, INetworkFile.FILE_TYPE.IMAGE);
    }

    @Override
    public void setData(byte[] pBytes) throws Exception {
        if (pBytes == null) {
            throw new IllegalArgumentException("The data is null");
        }
        // Yields a null bitmap for bytes that cannot be decoded, and the inherited byte field is
        // not updated.
        mBitmap = BitmapFactory.decodeByteArray(pBytes, 0, pBytes.length);
    }

    @Override
    public byte[] getData() throws Exception {
        byte[] byteArray = null;
        if (null != mBitmap) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byteArray = stream.toByteArray();
            stream.close();
        }
        return byteArray;
    }

    public void setBitmap(Bitmap pBitmap) {
        mBitmap = pBitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        try {
            // With no bitmap this writes null bytes, which the parcel constructor then fails to
            // decode and logs.
            mData = getData();
        } catch (Exception pException) {
            Log.e(TAG, "", pException);
        }
        super.writeToParcel(pDest, pFlags);
    }
}
