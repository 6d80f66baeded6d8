package morpho.ccmid.android.sdk.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import java.util.UUID;

/**
 * Model representing a file to download or upload
 *
 */
public class NetworkFile implements INetworkFile {

    /**
     * Builds plain NetworkFile objects. Subclasses declare their own CREATOR to get their own type
     * back.
     */
    public static final Parcelable.Creator<INetworkFile> CREATOR = new Parcelable.Creator<INetworkFile>() {
        public INetworkFile createFromParcel(final Parcel pIn) {
            return new NetworkFile(pIn);
        }

        public INetworkFile[] newArray(final int pSize) {
            return new NetworkFile[pSize];
        }
    };

    /**
     * Name of the file
     */
    protected String mName = "";
    /**
     * Data of the file
     */
    protected byte[] mData = null;
    /**
     * Type of the files
     *
     * @see INetworkFile.FILE_TYPE Type of UNKNOWN by default
     */
    protected INetworkFile.FILE_TYPE mType = INetworkFile.FILE_TYPE.UNKNOWN;
    /**
     * Id to identify the file, automatically set with UUID
     */
    protected String mId = "";
    /**
     * Whether the file is being downloaded
     */
    protected boolean mIsDownloading = false;
    /**
     * Whether the file is being uploaded
     */
    protected boolean mIsUploading = false;
    /**
     * Size of the file in bytes
     */
    protected long mSizeInBytes = 0;
    /**
     * A download or upload advance progress in bytes
     */
    protected long mProgressInBytes = 0;

    /**
     * Mime type of the file
     */
    protected String mMimeType = "text/plain";

    /**
     * Whether the file is selected
     */
    protected boolean mIsSelected;
    /**
     * Whether the file is being edited
     */
    protected boolean mIsEditing;
    /**
     * Whether the file is a new one
     */
    protected boolean mIsNewFile;

    /**
     * Constructor: Create a new instance of NetworkFile
     *
     * @param pParcel Parcel to read the data.
     */
    public NetworkFile(final Parcel pParcel) {
        // The read order must mirror writeToParcel field for field. A mismatch shifts every later
        // value.
        mName = pParcel.readString();
        mData = pParcel.createByteArray();
        // The enum travels by its name(). A name unknown to this build makes valueOf throw.
        mType = INetworkFile.FILE_TYPE.valueOf(pParcel.readString());
        mId = pParcel.readString();
        mIsSelected = pParcel.readInt() != 0;
        mIsEditing = pParcel.readInt() != 0;
        mIsDownloading = pParcel.readInt() != 0;
        mIsUploading = pParcel.readInt() != 0;
        mIsNewFile = pParcel.readInt() != 0;
        mSizeInBytes = pParcel.readLong();
        mProgressInBytes = pParcel.readLong();
        mMimeType = pParcel.readString();
    }

    /**
     * Constructor: Create a new instance of NetworkFile
     *
     * @param pName Name for the new instance to create
     * @param pType Type for the new instance to create
     */
    public NetworkFile(String pName, final INetworkFile.FILE_TYPE pType) {
        // setName also derives the mime type from the extension. The type is assigned afterwards,
        // independently.
        setName(pName);
        mType = pType;
        // Each construction gets a new random id. Only the parcel constructor keeps an existing
        // one.
        mId = UUID.randomUUID().toString();
        mIsNewFile = false;
    }

    /**
     * Constructor: Create a new instance of NetworkFile
     *
     */
    public NetworkFile() {
        // An empty name has no extension, so the mime type stays "text/plain".
        this("");
    }

    /**
     * Constructor: Creates a new instance of NetworkFile with a given name
     *
     * @param pName the name
     */
    public NetworkFile(String pName) {
        this(pName, INetworkFile.FILE_TYPE.UNKNOWN);
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void setName(String pName) {
        mName = pName;
        // For example, "report.pdf" gives "pdf", which sets "application/pdf". An extension
        // MimeTypeMap does not know sets the mime type to null. No extension leaves it unchanged.
        final String extension = getExtension();
        if ((null != extension) && !"".equals(extension)) {
            setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }
    }

    @Override
    public INetworkFile.FILE_TYPE getType() {
        return mType;
    }

    @Override
    public void setType(final INetworkFile.FILE_TYPE pType) {
        mType = pType;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void setId(String pId) {
        mId = pId;
    }

    @Override
    public byte[] getData() throws Exception {
        return mData;
    }

    @Override
    public void setData(byte[] pBytes) throws Exception {
        mData = pBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return mName;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(final boolean pSelected) {
        mIsSelected = pSelected;
    }

    @Override
    public boolean isEditing() {
        return mIsEditing;
    }

    @Override
    public void setEditing(final boolean pEditing) {
        mIsEditing = pEditing;
    }

    @Override
    public boolean isNewFile() {
        return mIsNewFile;
    }

    @Override
    public void setIsNewFile(final boolean pIsNewFile) {
        mIsNewFile = pIsNewFile;
    }

    @Override
    public String getExtension() {
        String extension = "";
        if (null != mName) {
            // The text after the last dot is used. "a.tar.gz" gives "gz", "name." gives "", and a
            // name without a dot gives "".
            final int lastIndex = mName.lastIndexOf(".");
            if (lastIndex > -1) {
                extension = mName.substring(lastIndex + 1, mName.length());
            }
        }
        return extension;
    }


    @Override
    public boolean isDownloading() {
        return mIsDownloading;
    }

    @Override
    public void setDownloading(final boolean pIsDownloading) {
        mIsDownloading = pIsDownloading;
        // Setting true clears the upload flag, keeping the two exclusive. Setting false leaves the
        // other flag alone.
        if (pIsDownloading) {
            mIsUploading = false;
        }
    }

    @Override
    public boolean isUploading() {
        return mIsUploading;
    }

    @Override
    public void setUploading(final boolean pIsUploading) {
        mIsUploading = pIsUploading;
        // Setting true clears the download flag. Setting false leaves it alone.
        if (pIsUploading) {
            mIsDownloading = false;
        }
    }

    @Override
    public long sizeInBytes() {
        return mSizeInBytes;
    }

    @Override
    public void setSizeInBytes(final long pSizeInBytes) {
        mSizeInBytes = pSizeInBytes;
    }

    @Override
    public long progressInBytes() {
        return mProgressInBytes;
    }

    @Override
    public void setProgessInBytes(final long pProgressInBytes) {
        mProgressInBytes = pProgressInBytes;
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public void setMimeType(final String pMimeType) {
        mMimeType = pMimeType;
    }

    @Override
    public void writeToParcel(Parcel pDest, int pFlags) {
        pDest.writeString(mName);
        // A null array is written and read back as null through createByteArray.
        pDest.writeByteArray(mData);
        // mType must not be null here, or name() throws.
        pDest.writeString(mType.name());
        pDest.writeString(mId);
        pDest.writeInt(mIsSelected ? 1 : 0);
        pDest.writeInt(mIsEditing ? 1 : 0);
        pDest.writeInt(mIsDownloading ? 1 : 0);
        pDest.writeInt(mIsUploading ? 1 : 0);
        pDest.writeInt(mIsNewFile ? 1 : 0);
        pDest.writeLong(mSizeInBytes);
        pDest.writeLong(mProgressInBytes);
        pDest.writeString(mMimeType);
    }
}
