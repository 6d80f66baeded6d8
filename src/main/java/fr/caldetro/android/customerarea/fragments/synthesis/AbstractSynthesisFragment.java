/*
 * Base for synthesis tab fragments that wraps a subclass's content view in a shared frame whose
 * ViewFlipper switches between progress, content, no-content, loading-error and error children by
 * fixed index. onCreateView inflates the frame and inserts the content view. onViewCreated then
 * binds the shared views and subscribes to the host activity's tab-displayed stream, which calls
 * loadContent when this fragment's page type is shown and mShouldCallWs is still true. Presenter
 * callbacks flip the displayed child, and showing content or no-content also sends an analytics
 * page tag chosen by getSynthesisPageType. mShouldCallWs is the shared load flag:
 * displayContentView clears it so later tab selections don't reload, and needToRefreshWSCalls sets
 * it again.
 */
package fr.caldetro.android.customerarea.fragments.synthesis;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity;
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity;
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.models.synthesis.SynthesisPageType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.AbstractSynthesisContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView;
import fr.caldetro.android.customerarea.views.synthesis.CompanionHeaderView;

public abstract class AbstractSynthesisFragment<V extends AbstractSynthesisContract.View, T extends BasePresenter<V>> extends BaseFragment<T> implements AbstractSynthesisContract.View, AbstractSynthesisAnimationPlayer
{
    /**
     * Child positions inside the fragment_synthesis ViewFlipper; setDisplayedChild selects by
     * position, so each value has to match the order of the flipper's children in that layout.
     */
    public static final int PROGRESS_LAYOUT_INDEX = 0;
    public static final int CONTENT_LAYOUT_INDEX = 1;
    public static final int NO_CONTENT_LAYOUT_INDEX = 2;
    public static final int LOADING_ERROR_LAYOUT_INDEX = 3;
    public static final int ERROR_LAYOUT_INDEX = 4;
    public static final int NO_CONTENT_CREDIT_LAYOUT_INDEX = 5;

    protected static final String ERROR_WS_RETURN_NO_DATA = "ErrorWSReturnNoData";

    /**
     * The view fields below are bound in onViewCreated through initViews and stay null until then,
     * so the display and set methods must not run before the view exists.
     */
    public ViewFlipper mViewFlipper;
    public TextView mErrorTitleView;
    public TextView mErrorMessageView;
    public TextView mErrorButtonView;
    public WSErrorPlaceHolderView mWSErrorPlaceHolderView;

    public TextView mNoContentButtonView;
    public TextView mNoContentTitle;
    public TextView mNoContentMessage;
    public ImageView mNoContentImageView;
    protected CustomRecyclerView mNoContentRecyclerView;

    public View mContainer;
    public CompanionHeaderView mCompanionHeader;

    /**
     * True means the next tab-displayed event for this page type triggers loadContent.
     */
    public boolean mShouldCallWs = true;

    // *****************************************************************************************
    // API flow
    // *****************************************************************************************

    /**
     * Should inflate the content view of the current synthesis fragment. NB: The view will be hidden when the fragment starts
     *
     * @param inflater  The layout inflater.
     * @param container The parent container.
     * @param bundle
     * @return The content view inflated.
     */
    @Nullable
    public abstract View onCreateContentView(LayoutInflater inflater, FrameLayout container, Bundle bundle);

    /**
     * Load the content when it should be displayed
     */
    public abstract void loadContent();

    /**
     * Get the type of the content view
     *
     * @return The type of the content view
     */
    public abstract SynthesisPageType getSynthesisPageType();

    // *****************************************************************************************
    // Fragment life cycle
    // *****************************************************************************************

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle)
    {
        // We inflate the frame view, then the content view inside it
        final View frameView = inflater.inflate(R.layout.fragment_synthesis, container, false);

        // Reset on every view creation because a fragment instance can outlive its view; a new
        // view has to fetch its data even if an earlier view had already cleared the flag.
        mShouldCallWs = true;
        inflateContentView(inflater, frameView, bundle);

        return frameView;
    }

    /**
     * Asks the subclass for its content view. When one is returned, it replaces whatever the
     * content container already holds. A null return leaves the container's layout-defined
     * children in place.
     */
    public final void inflateContentView(LayoutInflater inflater, View frameView, Bundle bundle)
    {
        FrameLayout contentContainer = frameView.findViewById(R.id.fragment_synthesis_content_container);
        View contentView = onCreateContentView(inflater, contentContainer, bundle);

        if (contentView != null)
        {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initViews, because initViewFlipper sets animations on this
        // flipper.
        mViewFlipper = view.findViewById(R.id.fragment_synthesis_layout);

        // Initialize all the views
        initViews(view);
        // Subscribed here rather than in onCreateView because the subscription captures getView(),
        // which is only non-null once onCreateView has returned.
        subscribeToTabDisplayedSubject();
    }

    @Override
    public void onDestroy()
    {
        destroyPresenter();
        super.onDestroy();
    }

    // *****************************************************************************************
    // View management
    // *****************************************************************************************

    @Override
    public void displayContentView()
    {
        // Once the content is displayed, selecting the tab no longer reloads it.
        mShouldCallWs = false;

        // Finally show the content view
        mViewFlipper.setDisplayedChild(CONTENT_LAYOUT_INDEX);
        tagTabDisplayed();
    }

    /**
     * Unlike displayContentView, this leaves mShouldCallWs untouched, so selecting the tab again
     * still calls loadContent.
     */
    @Override
    public void displayNoContentView()
    {
        mViewFlipper.setDisplayedChild(NO_CONTENT_LAYOUT_INDEX);
        tagNoContent();
    }

    /**
     * Shows the same no-content child as displayNoContentView, but records the regular tab page
     * tag instead of the empty-universe tag.
     */
    public void displayNoContentViewForCredit()
    {
        mViewFlipper.setDisplayedChild(NO_CONTENT_LAYOUT_INDEX);
        tagTabDisplayed();
    }

    /**
     * Compares only against the no-content index, so the error and loading-error screens count as
     * not displayed.
     */
    public final boolean isNoContentViewDisplayed()
    {
        return mViewFlipper.getDisplayedChild() == NO_CONTENT_LAYOUT_INDEX;
    }

    @Override
    public void displayPlaceholderWSErrorView(Throwable throwable)
    {
        // The placeholder is configured before the flip, so its retry action is already in place
        // when it becomes visible.
        setLoadingError(throwable);
        mViewFlipper.setDisplayedChild(LOADING_ERROR_LAYOUT_INDEX);
    }

    @Override
    public void displayErrorView()
    {
        mViewFlipper.setDisplayedChild(ERROR_LAYOUT_INDEX);
    }

    @Override
    public void displayProgressView()
    {
        mViewFlipper.setDisplayedChild(PROGRESS_LAYOUT_INDEX);
    }

    @Override
    public void refreshDrawerMenu()
    {
        BaseActivity baseActivity = getBaseActivity();

        // Only drawer-based host activities have a drawer to refresh; any other activity, or a
        // null one, is left alone.
        if (baseActivity instanceof BaseDrawerActivity)
        {
            ((BaseDrawerActivity) baseActivity).refreshDrawer();
        }
    }

    // *****************************************************************************************
    // Views initialization
    // *****************************************************************************************

    public void initViews(View view)
    {
        initViewFlipper();
        initLoadingView(view);
        initLoadingErrorView(view);
        initErrorView(view);
        initNoContentView(view);
    }

    private void initViewFlipper()
    {
        // Every later setDisplayedChild call cross-fades between the old and new child.
        mViewFlipper.setInAnimation(getContext(), android.R.anim.fade_in);
        mViewFlipper.setOutAnimation(getContext(), android.R.anim.fade_out);
    }

    /**
     * Picks the placeholder animation asset by page type. Accounts and savings share one asset,
     * while cards and credits each have their own. Any other type leaves animation null.
     */
    public final void initLoadingView(View view)
    {
        String animation = null;

        switch (getSynthesisPageType())
        {
            case ACCOUNTS:
            case SAVINGS:
                animation = "animations/synthesis/accountPlaceholder.json";
                break;
            case CARDS:
                animation = "animations/synthesis/cardsPlaceholder.json";
                break;
            case CREDITS:
                animation = "animations/synthesis/creditPlaceholder.json";
                break;
            default:
                break;
        }

        LottieAnimationView lottieAnimationView = view.findViewById(R.id.synthesis_loading_placeholder_animView);

        // Always the infinite loading view
        if (!TextUtils.isEmpty(animation))
        {
            lottieAnimationView.setAnimation(animation);
            // INFINITE makes the placeholder loop instead of stopping after one pass.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    public final void initErrorView(View view)
    {
        mErrorTitleView = view.findViewById(R.id.synthesis_error_title_textView);
        mErrorMessageView = view.findViewById(R.id.synthesis_error_msg_textView);
        mErrorButtonView = view.findViewById(R.id.synthesis_error_contactAdvisor_button);
    }

    /**
     * Fills the error child's texts and wires its button to openContactActivity. It does not flip
     * the ViewFlipper, so displayErrorView is still needed to show the result.
     */
    public void setError(String title, String errorMessage)
    {
        mErrorTitleView.setText(title);
        mErrorMessageView.setText(errorMessage);

        // The technical error contact button
        mErrorButtonView.setOnClickListener((view) -> openContactActivity());
    }

    public final void initLoadingErrorView(View view)
    {
        mWSErrorPlaceHolderView = view.findViewById(R.id.synthesis_ws_error_placeholder);
    }

    public final void setLoadingError(Throwable throwable)
    {
        // loadContent is passed as the retry callback, so a retry goes through the same entry
        // point as the tab subscription.
        mWSErrorPlaceHolderView.setNetworkError(throwable, this::loadContent);
    }

    public void initNoContentView(View view)
    {
        mNoContentTitle = view.findViewById(R.id.synthesis_noContent_title_textView);
        mNoContentMessage = view.findViewById(R.id.synthesis_noContent_message_textView);
        mNoContentButtonView = view.findViewById(R.id.synthesis_noContent_contactAdvisor_button);
        mNoContentImageView = view.findViewById(R.id.synthesis_noContent_icon_imageView);
        mNoContentRecyclerView = view.findViewById(R.id.synthesis_noContent_recyclerView);
        // The recycler cannot lay out items without a layout manager; a vertical
        // LinearLayoutManager is set once here.
        mNoContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // These two views are toggled as a pair. The setNoContentHeaderWithoutIcon overloads show
        // the header and hide the container, and resetContentHeaderVisibility does the reverse.
        mContainer = view.findViewById(R.id.no_content_container);
        mCompanionHeader = view.findViewById(R.id.companion_header);
    }

    public final void openContactActivity()
    {
        // The click is tagged for the current page type before the advisor screen starts.
        tagAdvisorClick();

        AdvisorActivity.startActivity(requireContext(), 1, false);
    }

    @SuppressLint("ResourceType")
    public void setNoContentHeader(@StringRes int titleStringResId, @StringRes int msgStringResId, @DrawableRes int imageDrawableResId)
    {
        // An id of 0 or less skips that view and keeps its current content. For example,
        // setNoContentHeader(R.string.x, 0, 0) changes only the title, though the contact button
        // is wired in every case.
        if (titleStringResId > 0)
        {
            mNoContentTitle.setText(titleStringResId);
        }

        if (msgStringResId > 0)
        {
            mNoContentMessage.setText(msgStringResId);
        }

        if (imageDrawableResId > 0)
        {
            mNoContentImageView.setImageResource(imageDrawableResId);
        }

        mNoContentButtonView.setOnClickListener((view) -> openContactActivity());
    }

    /**
     * description sets the no-content title and titleStringResId supplies the companion bubble
     * text. Both are applied only when description is positive, otherwise titleStringResId is
     * ignored. A null listener leaves the header's click listener unchanged. The header is
     * returned so the caller can adjust it further.
     */
    @SuppressLint("ResourceType")
    public CompanionHeaderView setNoContentHeaderWithoutIcon(@StringRes int description, @StringRes int titleStringResId, @StringRes int msgStringResId, View.OnClickListener onClickListener)
    {
        mCompanionHeader.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.GONE);

        if (description > 0)
        {
            mNoContentTitle.setText(description);
            // titleStringResId must be a valid string id here, because getString resolves it.
            mCompanionHeader.bindView(getString(titleStringResId), R.raw.compagnon_smile_blue, false);
        }

        if (onClickListener != null)
        {
            mCompanionHeader.setOnClickListener(onClickListener);
        }
        return mCompanionHeader;
    }

    /**
     * Same layout switch as the resource-id overload, but the guard is titleStringResId != 0. When
     * it passes, compagnonBubleText must be non-null.
     */
    public CompanionHeaderView setNoContentHeaderWithoutIcon(@StringRes int titleStringResId, SpannableString compagnonBubleText, View.OnClickListener onClickListener)
    {
        mCompanionHeader.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.GONE);

        if (titleStringResId != 0)
        {
            mNoContentTitle.setText(titleStringResId);
            // bindView gets the plain-text form. setTextBody1 then replaces the body with the
            // spanned version, so its styling is kept.
            mCompanionHeader.bindView(compagnonBubleText.toString(), R.raw.compagnon_smile_blue, false);
            mCompanionHeader.bubleView.setTextBody1(compagnonBubleText);
        }

        if (onClickListener != null)
        {
            mCompanionHeader.setOnClickListener(onClickListener);
        }
        return mCompanionHeader;
    }

    // *****************************************************************************************
    // Utils
    // *****************************************************************************************

    public final void subscribeToTabDisplayedSubject()
    {
        // Without an activity there is nothing to subscribe to, and the cast requires a
        // SynthesisActivity host. The filter keeps only emissions equal to this fragment's page
        // type while mShouldCallWs is true. For example, a CARDS emission reaches loadContent in
        // the cards fragment only until displayContentView clears the flag.
        if (getActivity() == null)
            return;

        // The subscription ends at the first emission after this view is destroyed or replaced.
        final View subscribedView = getView();
        ((SynthesisActivity) getActivity()).getTabDisplayedSubject().takeWhile(
                synthesisPageType -> getView() == subscribedView).filter(
                synthesisPageType -> getSynthesisPageType() != null && getSynthesisPageType().equals(synthesisPageType) && mShouldCallWs).subscribe(
                synthesisPageType -> loadContent());
    }

    // *****************************************************************************************
    // XITI
    // *****************************************************************************************

    public final void tagTabDisplayed()
    {
        // Maps the four known page types to a page name; any other type returns without sending a
        // tag.
        String page;

        switch (getSynthesisPageType())
        {
            case ACCOUNTS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Comptes";
                break;

            case SAVINGS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Epargne";
                break;

            case CARDS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Cartes";
                break;

            case CREDITS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits";
                break;

            default:
                return;
        }

        getXitiManager().sendPage(page);
    }

    public final void tagNoContent()
    {
        // Same mapping as tagTabDisplayed with an empty-universe suffix; unknown types send
        // nothing.
        String page;

        switch (getSynthesisPageType())
        {
            case ACCOUNTS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Comptes::Univers_Vide";
                break;

            case SAVINGS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Univers_Vide";
                break;

            case CARDS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Univers_Vide";
                break;

            case CREDITS:
                page = "Synthese_Comptes_et_Cartes::Accueil_Credits::Univers_Vide";
                break;

            default:
                return;
        }

        getXitiManager().sendPage(page);
    }

    private void tagAdvisorClick()
    {
        // Builds the advisor-click name from the page type's empty-universe path; unknown types
        // send nothing.
        String click;

        switch (getSynthesisPageType())
        {
            case ACCOUNTS:
                click = "Synthese_Comptes_et_Cartes::Accueil_Comptes::Univers_Vide::Clic_Contacter_Conseiller";
                break;

            case SAVINGS:
                click = "Synthese_Comptes_et_Cartes::Accueil_Epargne::Univers_Vide::Clic_Contacter_Conseiller";
                break;

            case CARDS:
                click = "Synthese_Comptes_et_Cartes::Accueil_Cartes::Univers_Vide::Clic_Contacter_Conseiller";
                break;

            case CREDITS:
                click = "Synthese_Comptes_et_Cartes::Accueil_Credits::Univers_Vide::Clic_Contacter_Conseiller";
                break;

            default:
                return;
        }

        // Recorded as an action rather than a page view.
        getXitiManager().sendAction(click);
    }

    public void needToRefreshWSCalls()
    {
        // Re-arms loading, so the next tab-displayed event for this page type calls loadContent
        // again.
        mShouldCallWs = true;
    }

    public void setNoRefreshWSCalls()
    {
        // Stops later tab events from loading without showing any content.
        mShouldCallWs = false;
    }

    public void resetContentHeaderVisibility()
    {
        // Undoes the switch made by the setNoContentHeaderWithoutIcon overloads and shows the
        // regular no-content container again.
        mCompanionHeader.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
    }
}
