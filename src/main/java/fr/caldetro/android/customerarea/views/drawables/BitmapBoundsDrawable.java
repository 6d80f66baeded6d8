/*
 * Bitmap drawable that, while freezing is on, applies only its first bounds change and ignores
 * later ones.
 */
package fr.caldetro.android.customerarea.views.drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * BitmapDrawable override to have a custom "freeze bounds"
 *
 */
public class BitmapBoundsDrawable extends BitmapDrawable {
    public boolean isBoundsUpdated = false;
    public boolean mFreezeBoundsChange;

    public BitmapBoundsDrawable(Resources res, Bitmap bitmap, boolean freezeBoundsChange) {
        super(res, bitmap);
        mFreezeBoundsChange = freezeBoundsChange;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // With freeze on, the first call still passes and sets isBoundsUpdated, so a later Rect is
        // dropped; with freeze off every call passes.
        if (!isBoundsUpdated || !mFreezeBoundsChange) {
            super.onBoundsChange(bounds);
            isBoundsUpdated = true;
        }
    }

    public void setFreezeBoundsChange(boolean freeze){
        mFreezeBoundsChange = freeze ;
    }
}
