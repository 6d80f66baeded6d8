/*
 * Shows one promotion card. newInstance stores the FeaturePromotion as a parcelable argument, and
 * onViewCreated reads it back and binds the title, the HTML message and the image. The image is
 * loaded by id through the presenter's CMS resource manager. When the argument cannot be read, the
 * layout is left as inflated.
 */
package fr.caldetro.android.customerarea.fragments.commercialoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.FeaturePromotion;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.utils.AppTextUtils;
import fr.caldetro.android.customerarea.views.imageviews.CMSResourceView;

/**
 * One card of the feature promotions carousel: the CMS image, title and message.
 */
public class FeaturePromotionFragment extends BaseFragmentNoPresenter {

    private static final String ARG_PROMOTION = "ARG_PROMOTION";

    public static FeaturePromotionFragment newInstance(@NonNull FeaturePromotion promotion) {
        FeaturePromotionFragment fragment = new FeaturePromotionFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments rather than a field, so the card can rebind after the system
        // recreates the fragment.
        arguments.putParcelable(ARG_PROMOTION, promotion);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advisor_fragment_feature_promotion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FeaturePromotion promotion = BundleCompat.getParcelable(requireArguments(), ARG_PROMOTION, FeaturePromotion.class);
        // Without a promotion, nothing is bound, and the title, message and image keep their
        // layout defaults.
        if (promotion == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.feature_promotion_title)).setText(promotion.getTitle());
        ((TextView) view.findViewById(R.id.feature_promotion_message)).setText(AppTextUtils.fromHtml(promotion.getMessage()));
        CMSResourceView image = view.findViewById(R.id.feature_promotion_image);
        // Ids of zero or below mean no image.
        if (promotion.getImage() > 0) {
            // For example, an image id of 12 is loaded into the view and shown, while an id of 0
            // hides the view and loads nothing.
            getPresenter().getCmsResourceManager().loadNetworkResourceFromId(promotion.getImage(), image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
