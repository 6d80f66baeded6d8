/*
 * A carousel of feature promotion cards built on the base offers screen. The id from the intent is
 * passed, together with the cached CMS product cards, to CommercialAnimHelper to obtain the list.
 * Each item becomes a FeaturePromotionFragment page. The details button opens the current item's
 * deeplink through DeeplinkActivity, and its label comes from the item or falls back to a generic
 * string. The views are recoloured to a white background with a grey close icon and grey indicator
 * dots, and no page tag is sent.
 */
package fr.caldetro.android.customerarea.activities.commercialoffers;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.adapters.PagerAdapter;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.FeaturePromotion;
import fr.caldetro.android.customerarea.fragments.commercialoffers.FeaturePromotionFragment;
import fr.caldetro.android.customerarea.helpers.CommercialAnimHelper;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class used to display feature promotions as cards.
 *
 */
public class FeaturePromotionsActivity extends BaseOffersActivity<FeaturePromotion> {
    public static final String DEEPLINK_ID_KEY = "ID";

    public FeaturePromotionsActivity() {
        super();
    }

    /**
     * Create an Intent with the needed datas.
     *
     * @param context should be a context related to this app
     * @param id       id of the main card
     * @return an Intent to open this activity
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, FeaturePromotionsActivity.class);
        intent.putExtra(DEEPLINK_ID_KEY, id);
        return intent;
    }

    @NonNull
    @Override
    public List<FeaturePromotion> setList(@NonNull Bundle extras) {
        // This id is null if the extras lack it, and the helper receives it as it is.
        String id = extras.getString(DEEPLINK_ID_KEY);
        return CommercialAnimHelper
            .getFeaturePromotions(id, getPresenter().getCachesProvider().getCMSCache().getProductCards());
    }

    @Override
    public void tagPageSelected(FeaturePromotion item) {
        // Nothing to do
    }

    @Override
    public void initViews() {
        // The super call must run first, because mCloseButton and mPageIndicator are bound there.
        super.initViews();

        int iconColor = ContextCompat.getColor(this, R.color.grey_400);
        findViewById(R.id.offers_parent_view)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        ImageViewCompat.setImageTintList(mCloseButton, ColorStateList.valueOf(iconColor));
        mPageIndicator.setPageColor(iconColor);
    }

    @Override
    public PagerAdapter getAdapter() {
        List<Fragment> fragments = new ArrayList<>();

        // An empty item list yields an adapter with no pages, so onPageSelected finds nothing to
        // show.
        if (mItems != null) {
            for (FeaturePromotion item : mItems) {
                fragments.add(FeaturePromotionFragment.newInstance(item));
            }
        }

        return new PagerAdapter(getSupportFragmentManager(), fragments);
    }

    @Override
    public void onDetailsButtonClick() {
        int position = mViewPager.getCurrentItem();
        // Guards against a current page beyond either list. The two sizes match, since getAdapter
        // builds one fragment per item.
        if (position < mItems.size() && position < mAdapter.getCount()) {
            FeaturePromotion item = mItems.get(position);

            startActivity(DeeplinkActivity
                .createIntent(this, DeeplinkHelper.buildDeeplink(item.getDeeplink())));
        }
    }

    @Override
    public boolean showDetailsButton(FeaturePromotion item) {
        // The button is hidden only when the item has no deeplink, so a visible button always has
        // a deeplink behind it.
        return !TextUtils.isEmpty(item.getDeeplink());
    }

    @Override
    public void setDetailsButtonTitle(int position) {
        // Starts from the generic label. Example: an item with an empty deeplink label shows the
        // generic string, and one labelled "Discover" shows "Discover".
        String text = getString(R.string.promotion_offer_generic_button);
        if (mItems != null
            && position >= 0
            && position < mItems.size()
            && !TextUtils.isEmpty(mItems.get(position).getDeeplinkLabel())) {
            text = mItems.get(position).getDeeplinkLabel();
        }
        mDetailsButton.setText(text);
    }
}
