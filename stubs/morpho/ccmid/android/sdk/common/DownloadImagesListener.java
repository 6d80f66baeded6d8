// Stand-in for the strong-authentication SDK's image download listener (not in the tree), called
// by the in-tree DownloadImagesTask.
package morpho.ccmid.android.sdk.common;

import android.graphics.Bitmap;

public interface DownloadImagesListener {

    void onStart();

    void onSuccess(Bitmap bitmap);

    void onFailure(Exception exception);

    void onFinish();
}
