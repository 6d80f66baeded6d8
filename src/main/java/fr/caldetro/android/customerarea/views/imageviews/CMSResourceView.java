/*
 * Shows a CMS resource fed through ResourceViewContract callbacks. onDownloadStart records the
 * URL, JSON text is checked with Jackson then loaded and played as a Lottie animation, a bitmap is
 * shown as a plain image, and a local path plays an animation from it. The optional
 * DownloadListener hears of success or error before the view itself updates.
 */
package fr.caldetro.android.customerarea.views.imageviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.caldetro.android.customerarea.core.common.managers.cmsresource.ResourceViewContract;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.io.IOException;

public class CMSResourceView extends LottieAnimationView implements ResourceViewContract {

    public String mUrl;

    public DownloadListener mDownloadListener;

    public CMSResourceView(final Context context) {
        super(context);
    }

    public CMSResourceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing failures are logged instead of crashing the view.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
    }

    @Override
    public String getResourceUrl() {
        return mUrl;
    }

    @Override
    public void onDownloadStart(String pUrl) {
        mUrl = pUrl;
    }

    @Override
    public void onDownloadSuccess(String pJson) {
        // The listener is told of success even if the JSON then proves invalid and nothing is
        // shown.
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadSuccess();
        }
        if (isValidJson(pJson)) {
            // A null cache key means this animation is not cached by Lottie.
            setAnimationFromJson(pJson, /* cacheKey= */ null);
            playAnimation();
        }
    }
    /**
     * Parses the whole string into a tree; any IOException, which covers Jackson parse errors,
     * gives false.
     */
    public final Boolean isValidJson(String pJson){
        try{
            ObjectMapper mapper = new ObjectMapper();
            mapper.readTree(pJson);
        } catch (IOException pException){
            GlobalLogger.log(pException);
            return false;
        }
        return true;
    }

    @Override
    public void onDownloadSuccess(Bitmap pBitmap) {
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadSuccess();
        }
        setImageBitmap(pBitmap);
        invalidate();
    }

    @Override
    public void setFromPath(String pPath) {
        if (!TextUtils.isEmpty(pPath)) {
            // Empty or null paths are ignored, leaving the current content in place.
            setAnimation(pPath);
            playAnimation();
        }
    }

    @Override
    public void onDownloadError() {
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadError();
        }
    }

    /**
     *
     * @param pDownloadListener Listener to inject
     */
    public void setDownloadListener(DownloadListener pDownloadListener) {
        // Passing null stops all notifications.
        mDownloadListener = pDownloadListener;
    }

    /**
     * Définit les callbacks lors d'un téléchargements de ressources
     */
    public interface DownloadListener {
        /**
         * Cas du téléchargement avec success
         */
        void onDownloadSuccess();

        /**
         * Cas ou le téléchargement a échoué
         */
        void onDownloadError();
    }
}
