/*
 * Shows a commercial news-feed entry: an optional image loaded by id through the
 * CMSResourceManager, and a text message. Taps on the container go to this holder as its click
 * listener, a role inherited from NewsAbstractViewHolder. Image visibility is set twice: setImage
 * shows the image for a positive id, and the download callbacks then keep it visible on success or
 * hide it on error. getTransitionOptions reads that visibility and the bound item's link to decide
 * whether to offer a shared-element animation of the icon.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.views.imageviews.CMSResourceView;

public class CommercialViewHolder extends NewsAbstractViewHolder implements CMSResourceView.DownloadListener {

    /**
     * These fields are assigned in initViews and have no initializers. If initViews runs during
     * the superclass constructor, an added "= null" would run afterwards and wipe the views it
     * set.
     */
    private View mTimeline;
    private CMSResourceView mIcon;
    private TextView mMessage;

    public CommercialViewHolder(View itemView, NewsItemListener newsItemListener, UserSession userSession) {
        super(itemView, newsItemListener);
    }

    @Override
    protected void initViews(View itemView) {
        mTimeline = itemView.findViewById(R.id.commercial_anim_timeline);
        mIcon = itemView.findViewById(R.id.commercial_anim_imageView);
        mMessage = itemView.findViewById(R.id.commercial_anim_msg_textView);
        // Registering before any load lets onDownloadSuccess and onDownloadError adjust the icon
        // for every image requested into it.
        mIcon.setDownloadListener(this);
        addListeners(itemView);
    }

    @Override
    protected void bindViews(@NonNull NewsFeedItem item, CMSResourceManager cmsResourceManager) {
        setImage(cmsResourceManager, item.getImageId());
        setMessage(item.getText());
    }

    public void showTimeline(boolean visible) {
        mTimeline.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setImage(CMSResourceManager cmsResourceManager, int imageId) {
        // An id of zero or below means there is no image: the view is hidden and no load is
        // started.
        if (imageId > 0) {
            cmsResourceManager.loadNetworkResourceFromId(imageId, mIcon);
            // Shown straight away; a later download error hides it again.
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    private void setMessage(String msg) {
        mMessage.setText(msg);
    }

    private void addListeners(View itemView) {
        View container = itemView.findViewById(R.id.commercial_anim_container_layout);
        container.setOnClickListener(this);
    }

    @Override
    public ActivityOptionsCompat getTransitionOptions() {
        // Shared icon transition, only for detail deeplinks hosted in an activity
        boolean hasActivity = itemView != null && itemView.getContext() != null && itemView.getContext() instanceof Activity;
        boolean isDetailed = itemIsDetailed();
        // All three conditions must hold: an Activity context, a detail deeplink, and a visible
        // icon, since a hidden or failed image has nothing to animate from.
        if (hasActivity && isDetailed && mIcon.getVisibility() == View.VISIBLE) {
            Activity activity = (Activity) itemView.getContext();
            // The name comes from a string resource so that the target screen can give its view
            // the same transition name.
            String iconTransitionName = activity.getString(R.string.commercial_anim_icon_transition);
            return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, mIcon, iconTransitionName);
        }
        // null tells the caller to launch without shared-element options.
        return null;
    }

    private boolean itemIsDetailed() {
        // A null or empty link is never a detail link, and no URI is built for it.
        if (mNewsFeedItem != null && !TextUtils.isEmpty(mNewsFeedItem.getLinkValue())) {
            Uri uri = DeeplinkHelper.buildDeeplink(mNewsFeedItem.getLinkValue());
            String uriString = DeeplinkHelper.flattenUriAsString(uri);
            // Only an exact match of the flattened string counts as a detail link.
            return "lcl://fiche_detail".equals(uriString);
        }
        return false;
    }

    @Override
    public int getSwipeRemoveMode() {
        // Returns the constant 2 for every commercial item, whatever data is bound.
        return 2;
    }

    @Override
    public void onDownloadSuccess() {
        // The download outcome overrides the visibility chosen in setImage.
        mIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadError() {
        mIcon.setVisibility(View.GONE);
    }
}
