package com.zentatix.lib.privacy;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.models.ScrollViewListener;
import com.zentatix.lib.privacy.models.TCScrollView;
import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.json.privacy.PrivacyJson;
import com.zentatix.lib.privacy.models.json.privacy.Texts;

import java.util.Arrays;
import java.util.List;

public class TCPopUpFragment extends Fragment
{
    public TCPrivacyUIManager mUIManager;
    public TCPrivacy mTCPrivacy;

    public Button configureButton;
    public Button acceptAllButton, refuseAllButton;
    public TextView titleTv;

    public LinearLayout          mMainContainer;
    public TCScrollView purposes_scroll_view;
    public boolean bottomReached = false;

    public Customisation customisation;

    public TCPopUpFragment()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tc_pc_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mTCPrivacy = TCPrivacy.getInstance();

        // Requires the host activity to be a TCPrivacyCenter; any other host throws
        // ClassCastException. The manager keeps this fragment as its home fragment.
        mUIManager = ((TCPrivacyCenter) getActivity()).getUiManager();
        mUIManager.mHomeFragment = this;

        // Must be set before constructViews, which appends every section to this container.
        mMainContainer = getView().findViewById(R.id.tc_categories_container);

        // constructViews must run before setViewsListeners. The listeners need the button fields,
        // and the fit check needs the appended children.
        constructViews();
        setViewsListeners();
    }

    /**
     * true enables the buttons and latches bottomReached. false only disables them and never
     * clears the flag, so once the bottom was reached bindButtonsBg keeps the enabled colours.
     */
    public void setButtonsState(boolean isClickable)
    {
        if (isClickable)
        {
            if (acceptAllButton != null)
            {
                acceptAllButton.setEnabled(true);
            }

            if (refuseAllButton != null)
            {
                refuseAllButton.setEnabled(true);
            }

            // Latches the flag so that later calls keep the enabled look.
            bottomReached = true;
        }
        else
        {
            if (acceptAllButton != null)
            {
                acceptAllButton.setEnabled(false);
            }

            if (refuseAllButton != null)
            {
                refuseAllButton.setEnabled(false);
            }
        }

        bindButtonsBg();
    }

    public final void constructViews()
    {
        // Must run first: it assigns the three button fields that the text, colour and listener
        // code below read.
        bindButtonsOrder();
        purposes_scroll_view = getView().findViewById(R.id.purposes_scroll_view);

        PrivacyJson privacyJson = mUIManager.getPrivacyJson();
        customisation = privacyJson.getCustomisation();
        Texts texts = privacyJson.getTexts();

        // The IAB sections are built only when enableIAB is set.
        if (mTCPrivacy.enableIAB)
        {
            constructIabViews(texts);
        }

        if (acceptAllButton != null)
        {
            acceptAllButton.setText(texts.getGeneric()
                                         .getAcceptAllButton());
        }
        if (refuseAllButton != null)
        {
            refuseAllButton.setText(texts.getGeneric()
                                         .getRefuseAllButton());
        }
        if (configureButton != null)
        {
            configureButton.setText(texts.getGeneric()
                                         .getDetailButton());
        }

        // titleTv is assigned here because bindCustomisation colours it right after.
        titleTv = getView().findViewById(R.id.title_tv);
        titleTv.setText(texts.getPopup()
                             .getTitle());

        bindCustomisation();
    }

    /**
     * Maps the names in firstLayerButton to left (0), center (1) and right (2) by their index.
     * Example: ["RefuseAll", "Detail"] puts refuse on the left and configure in the center, and
     * acceptAllButton stays null. An index of 3 or more throws from buttons.get. Names are
     * case-sensitive, and indexOf takes the first duplicate.
     */
    public final void bindButtonsOrder()
    {
        Button btn1 = getView().findViewById(R.id.tc_left_button);
        Button btn2 = getView().findViewById(R.id.tc_center_button);
        Button btn3 = getView().findViewById(R.id.tc_right_button);

        if (mUIManager.getPrivacyJson()
                      .getComponents() != null && mUIManager.getPrivacyJson()
                                                            .getComponents()
                                                            .getFirstLayerButton() != null)
        {
            List<String> firstLayerButtons = mUIManager.getPrivacyJson()
                                                       .getComponents()
                                                       .getFirstLayerButton();
            // Fixed-size list indexed by position in firstLayerButton.
            List<Button> buttons = Arrays.asList(btn1, btn2, btn3);


            int acceptAll = firstLayerButtons.indexOf("AcceptAll"); // returns int position else -1
            int refuseAll = firstLayerButtons.indexOf("RefuseAll"); // returns int position else -1
            int configure = firstLayerButtons.indexOf("Detail"); // returns int position else -1

            // The configured order is used only when "Detail" is listed. Otherwise the list is
            // ignored and the default left/center/right order applies.
            if (configure > -1)
            {
                configureButton = buttons.get(configure);
                configureButton.setVisibility(View.VISIBLE);

                if (acceptAll > -1)
                {
                    acceptAllButton = buttons.get(acceptAll);
                    acceptAllButton.setVisibility(View.VISIBLE);
                }

                if (refuseAll > -1)
                {
                    refuseAllButton = buttons.get(refuseAll);
                    refuseAllButton.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                configureButton = btn1;
                configureButton.setVisibility(View.VISIBLE);

                acceptAllButton = btn2;
                acceptAllButton.setVisibility(View.VISIBLE);
                refuseAllButton = btn3;
                refuseAllButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            configureButton = btn1;
            configureButton.setVisibility(View.VISIBLE);

            acceptAllButton = btn2;
            acceptAllButton.setVisibility(View.VISIBLE);
            refuseAllButton = btn3;
            refuseAllButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sections are appended in this order: purposes, special purposes, features, special features,
     * then the free popup text. Empty or null lists add nothing. Every section shares one span
     * that opens the vendors screen.
     */
    public final void constructIabViews(Texts texts)
    {
        List<IABPurpose> purposes = mUIManager.getPurposesIAB();
        List<IABSpecialPurpose> special_purposes = mUIManager.getSpecialPurposesIAB();
        List<IABFeature> features = mUIManager.getFeaturesIAB();
        List<IABSpecialFeature> special_features = mUIManager.getSpecialFeaturesIAB();

        String partnersLinkText = texts.getGeneric()
                                       .getPartnersLinkText();
        String purposesTitle = texts.getPopup()
                                    .getPurposeTitle();
        String specialPurposesTitle = texts.getPopup()
                                           .getSpecialPurposeTitle();
        String featuresTitle = texts.getPopup()
                                    .getFeatureTitle();
        String specialFeatureTitle = texts.getPopup()
                                          .getSpecialFeatureTitle();

        ClickableSpan manageVendorsClickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                popManageVendorsFragment();
            }
        };

        addPurposesView(purposes, purposesTitle, partnersLinkText, manageVendorsClickableSpan);
        addSpecialPurposesView(special_purposes, specialPurposesTitle, partnersLinkText, manageVendorsClickableSpan);
        addFeaturesView(features, featuresTitle, partnersLinkText, manageVendorsClickableSpan);
        addSpecFeaturesView(special_features, specialFeatureTitle, partnersLinkText, manageVendorsClickableSpan);
        addSimpleView(texts.getPopup()
                           .getContent(), partnersLinkText, manageVendorsClickableSpan);
    }

    public final void bindCustomisation()
    {
        if (customisation != null)
        {
            ConstraintLayout hLayout = getView().findViewById(R.id.tc_home_layout_container);
            ConstraintLayout btnLayout = getView().findViewById(R.id.buttons_view);

            // mutate() gives this drawable its own state. Without it, setColor/setStroke would
            // also change other users of the same resource.
            final GradientDrawable d = (GradientDrawable) getResources().getDrawable(R.drawable.tc_stroke_top_only);

            d.mutate();

            if (customisation.getContent() != null)
            {
                if (customisation.getContent()
                                 .getBackgroundcolor() != null)
                {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so a bad colour in the customisation aborts view construction.
                    int color = Color.parseColor(customisation.getContent()
                                                              .getBackgroundcolor());
                    hLayout.setBackgroundColor(color);
                    d.setColor(color);
                }

                if (customisation.getContent()
                                 .getBackgroundcolor() != null)
                {
                    // 3 px top stroke in the same colour as the content background.
                    d.setStroke(3, Color.parseColor(customisation.getContent()
                                                                 .getBackgroundcolor()));

                }
            }

            if (customisation.getButton() != null)
            {
                if (customisation.getButton()
                                 .getBackgroundcolor() != null)
                {
                    int color = Color.parseColor(customisation.getButton()
                                                              .getBackgroundcolor());
                    // The title takes the button colours, not the content colours.
                    titleTv.setBackgroundColor(color);

                    if (configureButton != null)
                    {
                        configureButton.setBackgroundColor(color);
                    }

                }

                if (customisation.getButton()
                                 .getFontcolor() != null)
                {
                    int color = Color.parseColor(customisation.getButton()
                                                              .getFontcolor());
                    titleTv.setTextColor(color);

                    if (acceptAllButton != null)
                    {
                        acceptAllButton.setTextColor(color);
                    }

                    if (refuseAllButton != null)
                    {
                        refuseAllButton.setTextColor(color);
                    }

                    if (configureButton != null)
                    {
                        configureButton.setTextColor(color);
                    }
                }
            }
            d.invalidateSelf();
            btnLayout.setBackground(d);
        }
        else
        {
            // Without customisation, the theme accent colours the configure button and the title.
            int color = mUIManager.getSystemColorAccent(getActivity());
            if (configureButton != null)
            {
                configureButton.setBackgroundColor(color);
            }
            titleTv.setBackgroundColor(color);
        }

        // Runs last so the accept/refuse backgrounds match the current bottomReached state.
        bindButtonsBg();
    }

    /**
     * Accept/refuse backgrounds follow bottomReached. When enabled they use the button background,
     * or else the theme accent. When disabled they use disabledBackground, or else light grey
     * #EEEEEE.
     */
    public final void bindButtonsBg()
    {
        if (bottomReached)
        {
            if (customisation != null && customisation.getButton() != null && customisation.getButton()
                                                                                           .getBackgroundcolor() != null)
            {
                int color = Color.parseColor(customisation.getButton()
                                                          .getBackgroundcolor());

                if (acceptAllButton != null)
                {
                    acceptAllButton.setBackgroundColor(color);
                }

                if (refuseAllButton != null)
                {
                    refuseAllButton.setBackgroundColor(color);
                }
            }
            else
            {
                int color = mUIManager.getSystemColorAccent(getContext());
                if (acceptAllButton != null)
                {
                    acceptAllButton.setBackgroundColor(color);
                }

                if (refuseAllButton != null)
                {
                    refuseAllButton.setBackgroundColor(color);
                }
            }
        }
        else
        {
            if (customisation != null && customisation.getButton() != null && customisation.getButton()
                                                                                           .getDisabledBackground() != null)
            {
                int color = Color.parseColor(customisation.getButton()
                                                          .getDisabledBackground());

                if (acceptAllButton != null)
                {
                    acceptAllButton.setBackgroundColor(color);
                }

                if (refuseAllButton != null)
                {
                    refuseAllButton.setBackgroundColor(color);
                }
            }
            else
            {
                int color = Color.parseColor("#EEEEEE");
                if (acceptAllButton != null)
                {
                    acceptAllButton.setBackgroundColor(color);
                }

                if (refuseAllButton != null)
                {
                    refuseAllButton.setBackgroundColor(color);
                }
            }
        }
    }

    /**
     * Adds nothing for a null or empty list, so absent categories leave no empty header.
     */
    public final void addSpecFeaturesView(List<IABSpecialFeature> specFeatures, String specialFeatures, String partnersLinkText, ClickableSpan manageVendorsClickableSpan)
    {
        if (specFeatures == null || specFeatures.isEmpty())
        {
            return;
        }

        TCCategoriesView<IABSpecialFeature> categoriesView = new TCCategoriesView<IABSpecialFeature>(getActivity(), specFeatures, specialFeatures, partnersLinkText, manageVendorsClickableSpan, customisation);

        mMainContainer.addView(categoriesView);
    }

    public final void addFeaturesView(List<IABFeature> features, String featuresTitle, String partnersLinkText, ClickableSpan manageVendorsClickableSpan)
    {
        if (features == null || features.isEmpty())
        {
            return;
        }

        TCCategoriesView<IABFeature> categoriesView = new TCCategoriesView<IABFeature>(getActivity(), features, featuresTitle, partnersLinkText, manageVendorsClickableSpan, customisation);

        mMainContainer.addView(categoriesView);
    }

    public final void addPurposesView(List<IABPurpose> purposes, String purposesTitle, String partnersLinkText, ClickableSpan manageVendorsClickableSpan)
    {
        if (purposes == null || purposes.isEmpty())
        {
            return;
        }

        TCCategoriesView<IABPurpose> categoriesView = new TCCategoriesView<IABPurpose>(getActivity(), purposes, purposesTitle, partnersLinkText, manageVendorsClickableSpan, customisation);

        mMainContainer.addView(categoriesView);
    }

    public final void addSpecialPurposesView(List<IABSpecialPurpose> special_purposes, String specialPurposesTitle, String partnersLinkText, ClickableSpan manageVendorsClickableSpan)
    {
        if (special_purposes == null || special_purposes.isEmpty())
        {
            return;
        }

        TCCategoriesView<IABSpecialPurpose> categoriesView = new TCCategoriesView<IABSpecialPurpose>(getActivity(), special_purposes, specialPurposesTitle, partnersLinkText, manageVendorsClickableSpan, customisation);

        mMainContainer.addView(categoriesView);
    }

    /**
     * Always appends, even if the content is empty, so the container ends with this view.
     */
    public final void addSimpleView(String content, String partnersLinkText, ClickableSpan manageVendorsClickableSpan)
    {
        TCSimpleTextAreaView textAreaView = new TCSimpleTextAreaView(getActivity(), content, partnersLinkText, manageVendorsClickableSpan, customisation);

        mMainContainer.addView(textAreaView);
    }

    public final void setViewsListeners()
    {
        // Scrolling to the bottom is what unlocks accept/refuse when the content is taller than
        // the scroll view.
        purposes_scroll_view.setScrollViewListener(new ScrollViewListener()
        {

            @Override
            public void onBottomReached()
            {
                if (acceptAllButton != null)
                {
                    acceptAllButton.setEnabled(true);
                }
                if (refuseAllButton != null)
                {
                    refuseAllButton.setEnabled(true);
                }

                bottomReached = true;
                bindButtonsBg();
            }
        });

        if (configureButton != null)
        {
            configureButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popManagePurposssFragment();
                }
            });
        }

        if (acceptAllButton != null)
        {
            acceptAllButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // The choice is recorded before the host activity is finished.
                    mUIManager.onAcceptAll();
                    exitPrivacyCenter();
                }
            });
        }
        if (refuseAllButton != null)
        {
            refuseAllButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    mUIManager.onRefuseAll();
                    exitPrivacyCenter();
                }
            });
        }

        // Runs after the listeners and children exist; it measures the last appended child.
        isLayoutFullyDisplayed();
    }

    /**
     * Enables accept/refuse right away when the content fits without scrolling, since the scroll
     * listener would never report a bottom in that case. Once bottomReached is set, it only
     * re-applies the enabled state.
     */
    public final void isLayoutFullyDisplayed()
    {
        if (bottomReached)
        {
            setButtonsState(true);
            return;
        }

        Rect visibleRect = new Rect();
        purposes_scroll_view.getDrawingRect(visibleRect); // store scroll visible rect into Rect object

        // Requires at least one child in mMainContainer; with none, getChildAt(-1) returns null.
        // When enableIAB is set, addSimpleView always appends one, so that child is there.
        final View lastView = mMainContainer.getChildAt(mMainContainer.getChildCount() - 1);

        // define boolean result to get result from (globalLayoutListener)
        final boolean result[] = {true};

        // wait for the layout pass before measuring the last view
        lastView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // remove this global layout listener
                        lastView.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        // get y position of the last view in the linear layout
                        float y = lastView.getY() + lastView.getHeight(); // y will hold the last view bottom location now

                        // lastView.getY() is relative to mMainContainer, so its bottom is compared
                        // with the scroll view's height. Example: height 800, child at y 600 with
                        // height 150 gives 750 <= 800, so the buttons are enabled at once. With
                        // height 250 it gives 850, and they stay disabled until onBottomReached.
                        if (purposes_scroll_view.getHeight() >= y) // check if the y bottom of the last view is less than or equals to ScrollView height
                        {
                            result[0] = true; // last view is fully displayed inside scroll view
                        }
                        else
                        {
                            result[0] = false; // last view is partially or not displayed in the ScrollView
                        }

                        setButtonsState(result[0]);
                    }
                });
    }

    public final void popManageVendorsFragment()
    {
        ((TCPrivacyCenter) getActivity()).popVendorsFragment();
    }

    public final void popManagePurposssFragment()
    {
        ((TCPrivacyCenter) getActivity()).popPurposesFragment();
    }

    public final void exitPrivacyCenter()
    {
        // Closes the whole privacy center, not just this fragment.
        getActivity().finish();
    }
}
