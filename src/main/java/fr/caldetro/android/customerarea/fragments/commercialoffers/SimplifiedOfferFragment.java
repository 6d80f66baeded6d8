/*
 * Shows one offer card. newInstance stores the SimplifiedOffer as a parcelable argument, and
 * onViewCreated binds the title, the HTML text and the CMS icon. The icon view is kept in mIcon so
 * that getTransitionOptions can use it as the shared element when the detailed offer opens.
 */
package fr.caldetro.android.customerarea.fragments.commercialoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.os.BundleCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter;
import fr.caldetro.android.customerarea.utils.AppTextUtils;
import fr.caldetro.android.customerarea.views.imageviews.CMSResourceView;

/**
 * One card of the commercial offers carousel: the offer's CMS icon, title and text.
 */
public class SimplifiedOfferFragment extends BaseFragmentNoPresenter {

    private static final String ARG_OFFER = "ARG_OFFER";

    /**
     * Assigned in onViewCreated and read by getTransitionOptions. Its visibility decides whether a
     * transition is offered.
     */
    private CMSResourceView mIcon;

    public static SimplifiedOfferFragment newInstance(@NonNull SimplifiedOffer offer) {
        SimplifiedOfferFragment fragment = new SimplifiedOfferFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_OFFER, offer);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advisor_fragment_simplified_offer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the offer check, so the field is set even when the offer is missing. In
        // that case its visibility is the one from the layout.
        mIcon = view.findViewById(R.id.simplified_offer_icon);
        SimplifiedOffer offer = BundleCompat.getParcelable(requireArguments(), ARG_OFFER, SimplifiedOffer.class);
        if (offer == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.simplified_offer_title)).setText(offer.getTitle());
        ((TextView) view.findViewById(R.id.simplified_offer_text)).setText(AppTextUtils.fromHtml(offer.getText()));
        // Ids of zero or below mean no icon.
        if (offer.getIcon() > 0) {
            // For example, an icon id of 7 loads the icon and makes it visible, so a transition is
            // possible. An id of 0 hides it, and getTransitionOptions then returns null.
            getPresenter().getCmsResourceManager().loadNetworkResourceFromId(offer.getIcon(), mIcon);
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shared icon transition towards the detailed offer; null when the icon is not shown.
     */
    @Nullable
    public ActivityOptionsCompat getTransitionOptions() {
        // Three cases give no transition: the fragment is detached, the view has not been created,
        // or the icon is hidden because the id was not positive.
        if (getActivity() == null || mIcon == null || mIcon.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The transition name comes from a string resource. The screen that opens must give its
        // icon the same name for the shared element to match.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            getActivity(), mIcon, getString(R.string.commercial_anim_icon_transition));
    }
}
