// Stand-in for the strong-authentication SDK's INetworkFile (not in the tree): the file model
// implemented by the in-tree NetworkFile and its image/text subclasses.
package morpho.ccmid.android.sdk.common;

import android.os.Parcelable;

public interface INetworkFile extends Parcelable {

    enum FILE_TYPE {
        UNKNOWN, IMAGE, TEXT_DOCUMENT
    }

    String getName();

    void setName(String name);

    FILE_TYPE getType();

    void setType(FILE_TYPE type);

    String getId();

    void setId(String id);

    byte[] getData() throws Exception;

    void setData(byte[] bytes) throws Exception;

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isEditing();

    void setEditing(boolean editing);

    boolean isNewFile();

    void setIsNewFile(boolean isNewFile);

    String getExtension();

    boolean isDownloading();

    void setDownloading(boolean downloading);

    boolean isUploading();

    void setUploading(boolean uploading);

    long sizeInBytes();

    void setSizeInBytes(long sizeInBytes);

    long progressInBytes();

    void setProgessInBytes(long progressInBytes);

    String getMimeType();

    void setMimeType(String mimeType);
}
