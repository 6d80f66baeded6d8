/*
 * Shows one detailed commercial offer. onCreate registers a back callback, inflates the layout,
 * sets up the background, toolbar and views, then asks the presenter to load the offer by its id
 * extra. The presenter answers through displayCommercialOffer, which fills the title, HTML text,
 * action buttons and icon, and sends a page tag. Tapping an action builds a deeplink from the
 * button and appends the offer's message as a query parameter when one exists. It then opens the
 * link through DeeplinkActivity and sends an action tag. The first createIntent also stores the
 * whole offer as an extra, but loading here reads only the id.
 */
package fr.caldetro.android.customerarea.activities.commercialoffers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.DeeplinkActivity;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.ProductCardButton;
import fr.caldetro.android.customerarea.helpers.DeeplinkHelper;
import fr.caldetro.android.customerarea.presentations.contracts.commercialoffers.CommercialOfferDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.commercialoffers.CommercialOfferDetailsPresenter;
import fr.caldetro.android.customerarea.utils.AppTextUtils;
import fr.caldetro.android.customerarea.views.CommercialOfferActionsLayout;
import fr.caldetro.android.customerarea.views.imageviews.CMSResourceView;

public class DetailedOfferActivity extends BaseActivity<CommercialOfferDetailsPresenter>
    implements CommercialOfferDetailsContract.View, CommercialOfferActionsLayout.ActionListener {
    public static final String DETAILED_CARD_KEY = "DetailedCardKey";
    public static final String DEEPLINK_ID_KEY = "ID";
    public static final String MESSAGE_FILLED_KEY = "message";

    public TextView mTitle;
    public TextView mContent;
    public CMSResourceView mIcon;
    public CommercialOfferActionsLayout mActionsLayout;

    public DetailedOfferActivity() {
        // Nothing to do
    }

    /**
     * Create an Intent with the needed datas.
     *
     * @param context should be a context related to this app
     * @param offer detailed offer to display
     * @return an Intent to open this activity
     */
    public static Intent createIntent(Context context, DetailedOffer offer) {
        Intent intent = new Intent(context, DetailedOfferActivity.class);

        intent.putExtra(DETAILED_CARD_KEY, offer);
        // The id goes under the same key that the id-only factory uses, so both factories lead
        // loadOfferDetails to the same lookup.
        intent.putExtra(DEEPLINK_ID_KEY, offer.getId());
        return intent;
    }

    public static Intent createIntent(Context context, String offerId) {
        Intent intent = new Intent(context, DetailedOfferActivity.class);
        intent.putExtra(DEEPLINK_ID_KEY, offerId);
        return intent;
    }

    @NonNull
    @Override
    public CommercialOfferDetailsPresenter instantiatePresenter() {
        return new CommercialOfferDetailsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses are routed to onBackInvoked, so leaving the screen goes through
        // supportFinishAfterTransition and not through a plain finish.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackInvoked();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activity_detailed_offer);

        initBackground(R.id.detailed_offer_root_view);
        initToolbar(R.id.detailed_offer_toolbar, 2, 0);
        initViews();
        loadOfferDetails();
    }

    public final void initViews() {
        mTitle = findViewById(R.id.detailed_offer_title);
        mIcon = findViewById(R.id.detailed_offer_image);
        mContent = findViewById(R.id.detailed_offer_content);
        mActionsLayout = findViewById(R.id.detailed_offer_action_layout);
    }

    public final void loadOfferDetails() {
        // Only the id extra is read. When it is missing, the presenter receives null.
        getPresenter().loadCommercialsOffer(getIntent().getStringExtra(DEEPLINK_ID_KEY));
    }

    @Override
    public void displayCommercialOffer(DetailedOffer offer) {
        // A null offer leaves the screen as inflated, with empty views and no tag sent.
        if (offer == null) {
            return;
        }

        // Example: an offer titled "Plan" sends the page tag
        // "Animation_Offre::Plan::Detail_Offre".
        getXitiManager().sendPage(String.format(
            "Animation_Offre::%s::Detail_Offre",
            offer.getTitle()));
        mTitle.setText(offer.getTitle());
        mContent.setText(AppTextUtils.fromHtml(offer.getText()));

        if (offer.getButtons() != null && !offer.getButtons().isEmpty()) {
            mActionsLayout.fill(offer.getButtons(), this);
            mActionsLayout.setVisibility(View.VISIBLE);
            // Runs after the layout has been made visible, because addMarginToContent acts only
            // while the layout is VISIBLE.
            addMarginToContent();
        } else {
            mActionsLayout.setVisibility(View.GONE);
        }

        // The offer's icon field is a CMS resource id. The presenter's resource manager turns it
        // into a URL, which Picasso then loads into the image view.
        String urlResourceFromId = getPresenter().getCmsResourceManager().getUrlResourceFromId(
            offer.getIcon());
        Picasso.with(this).load(urlResourceFromId).into(mIcon);
    }

    @Override
    public void onActionClicked(@NonNull ProductCardButton button) {
        // Relies on the presenter keeping the offer it loaded. The action buttons exist only after
        // displayCommercialOffer has filled them from that offer.
        DetailedOffer offerDetails = getPresenter().getOfferDetails();
        Uri uri = DeeplinkHelper.buildDeeplink(button.getDeeplink());
        // When buildDeeplink returns null, no message is appended and the null uri is passed on to
        // DeeplinkActivity as it is.
        if (uri != null && !TextUtils.isEmpty(offerDetails.getMessage())) {
            Uri.Builder builder = uri.buildUpon();
            // Example: with the message "Hello", a deeplink gains "message=Hello" as an extra
            // query parameter, and Uri.Builder encodes the value.
            builder.appendQueryParameter(MESSAGE_FILLED_KEY, offerDetails.getMessage());
            uri = builder.build();
        }

        Intent intent = DeeplinkActivity.createIntent(this, uri);
        startActivity(intent);

        getXitiManager().sendAction(String.format("Animation_Offre::%1$s::Detail_Offre::Clic_%2$s",
            offerDetails.getTitle(),
            button.getLabel()));
    }

    /**
     * Adds the measured height of the actions layout to the content's existing bottom margin.
     * Example: a 120 px actions layout on top of a 16 px margin gives a 136 px margin. Each call
     * adds the height again. The cast requires the content's layout params to be LinearLayout
     * params.
     */
    public final void addMarginToContent() {
        if (mActionsLayout != null && mContent != null && mActionsLayout.getVisibility() == View.VISIBLE) {
            // layout.getHeight() returns 0, so measure explicitly to get the final value
            mActionsLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int buttonContainerHeight = mActionsLayout.getMeasuredHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContent.getLayoutParams();
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                buttonContainerHeight + layoutParams.bottomMargin);
            mContent.setLayoutParams(layoutParams);
        }
    }

    public final void onBackInvoked() {
        // Finishes with the activity's return transition when one is set up; otherwise it behaves
        // like finish.
        supportFinishAfterTransition();
    }
}
