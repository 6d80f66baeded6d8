/*
 * Adapter that lists the vendors returned by the UI manager for one category in a RecyclerView,
 * each row either a vendor consent card or a plain text label. The constructor fetches the element
 * list, the customisation colours and the accent colour once. getItemViewType maps each element's
 * class to a view type, onCreateViewHolder picks the holder for it, and onBindViewHolder hands the
 * element to that holder's bindItem. Customisation colours are applied once per holder when it is
 * created, while texts, switch state and drop-down visibility are reset on every bind because
 * holders are recycled. Consent switch changes go back through uiManager.setVendorConsentState,
 * and the drop-down open state is kept on the vendor object itself.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.privacy.models.json.iab.IABFeature;
import com.zentatix.lib.privacy.models.json.iab.IABPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.privacy.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.privacy.models.json.iab.IABVendor;
import com.zentatix.lib.privacy.models.json.iab.TCCategory;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.json.privacy.Generic;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.privacy.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.privacy.models.json.privacy.TCVendor;
import com.zentatix.lib.privacy.models.json.privacy.Vendors;
import com.zentatix.lib.privacy.models.ui.TCSettingsViewElement;
import com.zentatix.lib.privacy.models.ui.TCSimpleLabelElement;

import java.util.List;

public class TCVendorsViewsListAdapter extends RecyclerView.Adapter<TCVendorsViewsListAdapter.TCViewHolder> {


    /**
     * Read by getItemViewType, onBindViewHolder and getItemCount, so a position always refers to
     * this list.
     */
    public List<TCSettingsViewElement> elements ;
    public final TCPrivacyUIManager uiManager ;
    public final LayoutInflater mInflater;
    public final Customisation customisation ;
    /**
     * Accent colour from the UI manager, used for the details link when the customisation gives no
     * link colour.
     */
    public final int color;

    public TCVendorsViewsListAdapter(Context c, TCCategory category, TCPrivacyUIManager uiManager) {

        mInflater = LayoutInflater.from(c);
        this.uiManager = uiManager;
        this.customisation = uiManager.getPrivacyJson().getCustomisation();
        // The element list is built once here; the adapter does not rebuild it after construction.
        this.elements = uiManager.generateVendorsViewElements(category);
        this.color = uiManager.getSystemColorAccent(c);
    }

    /**
     * Base for both row holders so onBindViewHolder can call bindItem without knowing the row
     * kind.
     */
    public abstract class TCViewHolder extends RecyclerView.ViewHolder {
        public TCViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindItem(TCSettingsViewElement element);
    }

    public class SimpleLabelViewHolder extends TCViewHolder{

        public final TextView tv ;
        public SimpleLabelViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.simple_label_text) ;
            // Colours are set once at creation, since they do not depend on the bound element.
            bindCustomisation(customisation);
        }

        @Override
        public void bindItem(TCSettingsViewElement element) {
            // Any element that is neither an IABVendor nor a TCCustomVendor gets view type 2, so
            // it must be a TCSimpleLabelElement or this cast throws.
            TCSimpleLabelElement labelElement = (TCSimpleLabelElement) element ;
            tv.setText(labelElement.getText());
        }

        public final void  bindCustomisation(Customisation customisation) {
            // Each colour is applied only when present; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (customisation != null && customisation.getContent() != null ) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int colorInt = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    tv.setBackgroundColor(colorInt);
                }
                if (customisation.getContent().getFontcolor() != null) {
                    int colorInt = Color.parseColor(customisation.getContent().getFontcolor());
                    tv.setTextColor(colorInt);
                }
            }
        }
    }
    public class VendorConsentViewHolder extends TCViewHolder {


        public TextView titleTv ;
        public final TextView consentLabelTv ;
        public final SwitchCompat consentSwitch ;
        public final TextView detailsTv ;
        public final TextView vendorPurposesTv ;
        public final LinearLayout dropDownLayout ;
        public final TextView policyLinkTv ;
        public final TextView policyLinkLabel ;

        public VendorConsentViewHolder(View itemView) {
            super(itemView);

            dropDownLayout = itemView.findViewById(R.id.consent_view_drop_down);
            // The two-argument inflate attaches the drop-down layout to dropDownLayout, and doing
            // it before the lookups below means views it contributes already exist when they are
            // searched for.
            mInflater.inflate(R.layout.vendor_drop_down_layout, dropDownLayout);
            titleTv = itemView.findViewById(R.id.header_tv);
            consentLabelTv = itemView.findViewById(R.id.consent_switch_label_tv);
            consentSwitch = itemView.findViewById(R.id.consent_interests_switch);
            detailsTv = itemView.findViewById(R.id.legales_button);
            vendorPurposesTv = itemView.findViewById(R.id.vendor_purposes_tv);
            policyLinkTv = itemView.findViewById(R.id.vendor_link_tv);
            policyLinkLabel = itemView.findViewById(R.id.vendor_link_label);

            detailsTv.setTextColor(color);
            // The description view of the shared consent layout is hidden for every vendor row.
            itemView.findViewById(R.id.consent_view_description).setVisibility(View.GONE);
            bindCustomisation();
        }

        public final void  bindCustomisation() {
            if (customisation != null ) {
                ConstraintLayout consentViewLayout = itemView.findViewById(R.id.consent_view_layout_container);
                ConstraintLayout layout = itemView.findViewById(R.id.items_container);
                GradientDrawable mutableLayoutDrawable = (GradientDrawable) layout.getBackground();
                // mutate() gives this view its own drawable state, so changing stroke or fill here
                // does not recolour other views built from the same background resource.
                mutableLayoutDrawable = (GradientDrawable) mutableLayoutDrawable.mutate();
                GradientDrawable consentViewLayoutBackground = (GradientDrawable) consentViewLayout.getBackground();
                consentViewLayoutBackground = (GradientDrawable) consentViewLayoutBackground.mutate();

                    if (customisation.getContent() != null ) {
                        if (customisation.getContent().getBordercolor() != null) {
                            // Only the border of the items container changes here; the fill colour
                            // goes on the outer consent container below.
                            mutableLayoutDrawable.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                            mutableLayoutDrawable.invalidateSelf();
                        }
                        if (customisation.getContent().getFontcolor() != null) {
                            int colorInt = Color.parseColor(customisation.getContent().getFontcolor());
                            titleTv.setTextColor(colorInt);
                            consentLabelTv.setTextColor(colorInt);
                            policyLinkLabel.setTextColor(colorInt);
                            vendorPurposesTv.setTextColor(colorInt);
                        }
                        if (customisation.getContent().getBackgroundcolor() != null) {
                            consentViewLayoutBackground.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                            consentViewLayoutBackground.invalidateSelf();
                        }
                    }
                // Link colour overrides the accent colour set in the constructor for both the
                // details button and the policy URL.
                if (customisation.getButton() != null && (customisation.getButton().getLinkcolor() != null) ) {
                    int colorInt = Color.parseColor(customisation.getButton().getLinkcolor());
                    detailsTv.setTextColor(colorInt);
                    detailsTv.setLinkTextColor(colorInt);
                    policyLinkTv.setTextColor(colorInt);
                    policyLinkTv.setLinkTextColor(colorInt);
                }
            }
        }

        @Override
        public void bindItem(TCSettingsViewElement element) {
            final TCVendor vendor = (TCVendor) element ;
            // On a recycled holder the previous listener is still attached when this runs, so the
            // isPressed check below keeps this programmatic change from being reported as a user
            // choice.
            consentSwitch.setChecked(vendor.isConsentSwitchChecked()) ;
            consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only presses by the user update consent state; calls to setChecked from
                    // binding leave the model unchanged.
                    if (consentSwitch.isPressed()) {
                        uiManager.setVendorConsentState(isChecked, vendor);
                    }
                }
            });

            buildLegalButton(vendor);
            titleTv.setText(vendor.getName());
            consentLabelTv.setText(uiManager.getPrivacyJson().getTexts().getGeneric().getConsentDef());
            policyLinkLabel.setText(Html.fromHtml("<b>"+uiManager.getPrivacyJson().getTexts().getVendors().getPrivacyPolicyText()+" : </b>"));
            // Cleared first because appendVendorCategoriesToTv only appends, and a recycled holder
            // would otherwise keep the previous vendor's purposes.
            vendorPurposesTv.setText("");
            policyLinkTv.setText(vendor.getPolicyUrl());
            appendVendorCategoriesToTv(vendor);
            // Visibility comes from the vendor model, so a card opened before scrolling reopens
            // when its row is bound again.
            if (vendor.isDetailsShown()) {
                dropDownLayout.setVisibility(View.VISIBLE);
            } else {
                dropDownLayout.setVisibility(View.GONE);
            }

        }

        /**
         * The listener captures this vendor, and rebinding replaces it, so taps always toggle the
         * vendor currently shown.
         */
        public final void buildLegalButton(final TCVendor vendor) {

            detailsTv.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(uiManager.getPrivacyJson().getTexts().getGeneric().getDetailButton());
            // Underlines the whole label, from index 0 to its length.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            detailsTv.setText(spannableString);
            detailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the model rather than on the view, which is what lets
                    // bindItem restore it later.
                    vendor.setDetailsShown(!vendor.isDetailsShown());
                    if (vendor.isDetailsShown()) {
                        dropDownLayout.setVisibility(View.VISIBLE);
                    } else {
                        dropDownLayout.setVisibility(View.GONE);
                    }
                }
            });

        }

        /**
         * Builds the drop-down text as bold headings, each followed by "* name." lines; for
         * example an IAB vendor with two purposes A and B gives a purposes heading with a line
         * break, then "* A.\n* B.\n".
         */
        public final void appendVendorCategoriesToTv (TCVendor vendor) {
            // Custom vendors only list their custom categories under the "others" purpose title;
            // the IAB branch below lists five groups.
            if (vendor.isCustomVendor()) {
                TCCustomVendor customVendor = (TCCustomVendor) vendor;
                String purposesDef = uiManager.getPrivacyJson().getTexts().getOthers().getTitle_purpose();
                List<TCCustomCategory> customCategories = uiManager.getCustomCategoriesByVendor(customVendor);
                // An empty list adds neither heading nor bullets, and the same rule holds for
                // every group below.
                if (!customCategories.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+purposesDef+" : </b><br>"));
                    for (TCCustomCategory tcCategory : customCategories) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }
            } else {
                IABVendor iabVendor = (IABVendor) vendor;
                String purposesDef = uiManager.getPrivacyJson().getTexts().getGeneric().getPurposeDef();
                String specialPurposesDef = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialPurposeDef();
                String featuresDef = uiManager.getPrivacyJson().getTexts().getGeneric().getFeatureDef();
                String specialFeaturesDef = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialFeatureDef();
                String legitimateInterestsDef = uiManager.getPrivacyJson().getTexts().getGeneric().getLegIntPurposeDef();

                List<IABPurpose> iabPurposes = uiManager.getPurposesByVendor(iabVendor);
                if (!iabPurposes.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+purposesDef+" : </b><br>"));
                    for (TCCategory tcCategory : iabPurposes) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }

                List<IABSpecialPurpose> iabSpecialPurposes = uiManager.getSpecialPurposesByVendor(iabVendor);
                if (!iabSpecialPurposes.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+specialPurposesDef+" : </b><br>"));
                    for (TCCategory tcCategory : iabSpecialPurposes) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }

                List<IABFeature> iabFeatures = uiManager.getFeaturesByVendor(iabVendor);
                if (!iabFeatures.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+featuresDef+" : </b><br>"));
                    for (TCCategory tcCategory : iabFeatures) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }

                List<IABSpecialFeature> iabSpecialFeatures = uiManager.getSpecialFeatureByVendor(iabVendor);
                if (!iabSpecialFeatures.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+specialFeaturesDef+" : </b><br>"));
                    for (TCCategory tcCategory : iabSpecialFeatures) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }

                List<IABPurpose> iabPurposesLegInt = uiManager.getLegInterestsByVendor(iabVendor);
                if (!iabPurposesLegInt.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>"+legitimateInterestsDef+" : </b><br>"));
                    for (TCCategory tcCategory : iabPurposesLegInt) {
                        vendorPurposesTv.append("* "+tcCategory.getName()+".\n");
                    }
                }
                // Storage lines are added only when the device storage cookies text is present in
                // the vendors texts.
                Vendors vendorsTexts= uiManager.getPrivacyJson().getTexts().getVendors() ;
                if (vendorsTexts.getDeviceStorageCookies() != null) {
                    // A missing cookie max age counts as 0, which hides the cookie text and
                    // lifetime lines.
                    long cookiesLifetime = 0;
                    if (iabVendor.getCookieMaxAgeSeconds() != null) {
                        cookiesLifetime = iabVendor.getCookieMaxAgeSeconds();
                    }
                    // The storage title appears if either cookie storage or non-cookie access
                    // applies; non-cookie access is signalled by the string "true", not a boolean.
                    if (cookiesLifetime > 0 || iabVendor.getUsesNonCookieAccess().equals("true")) {
                        vendorPurposesTv.append(Html.fromHtml("<b>" + vendorsTexts.getDeviceStorageTitle() + " </b>"));
                    }
                    if (cookiesLifetime > 0) {
                        vendorPurposesTv.append(vendorsTexts.getDeviceStorageCookies());
                    }
                    if (iabVendor.getUsesNonCookieAccess().equals("true")) {
                        // Comma separates the two storage kinds only when both are shown; lifetime
                        // 3600 with non-cookie access "true" gives "title cookies, other" then a
                        // line break, then "lifetime 1 hours (3600 seconds)." on its own line.
                        if (cookiesLifetime > 0) {
                            vendorPurposesTv.append(", ");
                        }
                        vendorPurposesTv.append(vendorsTexts.getDeviceStorageOther());
                    }
                    if (cookiesLifetime > 0 || iabVendor.getUsesNonCookieAccess().equals("true")) {
                        vendorPurposesTv.append("\n");
                    }
                    if (cookiesLifetime > 0) {
                        vendorPurposesTv.append(Html.fromHtml("<b>" + vendorsTexts.getDeviceStorageCookieLifetime() + " </b>"));
                        vendorPurposesTv.append(getAgeString(cookiesLifetime) + "\n");
                    }
                    // Same visibility rule as bindItem, applied again only on this path.
                    if (iabVendor.isDetailsShown()) {
                        dropDownLayout.setVisibility(View.VISIBLE);
                    } else {
                        dropDownLayout.setVisibility(View.GONE);
                    }

                }
            }
        }

        /**
         * Splits seconds into 30-day months, leftover days and leftover hours, skips any zero
         * part, and always ends with the raw seconds in brackets; 2,700,000 gives 31 days, so 1
         * month, 1 day and 6 hours, followed by "(2700000 seconds).".
         */
        public String getAgeString(long ageSeconds) {
            int days = (int) (ageSeconds / 86400L);
            int month = days / 30;
            // Days left after removing whole 30-day months.
            int day = days - (month * 30);
            // Hours are taken from the remainder within the current day, so full days are not
            // counted twice.
            int hour = (int) (ageSeconds % 86400L / 3600L);
            Generic labels = uiManager.getPrivacyJson().getTexts().getGeneric();
            String age = "";
            if (month > 0) {
                age += month + " " + labels.getMonth() + " ";
            }
            if (day > 0) {
                age += day + " " + labels.getDay() + " ";
            }
            if (hour > 0) {
                age += hour + " " + labels.getHours() + " ";
            }
            // Always added, so an age under one hour shows only the bracketed seconds, e.g. 0
            // gives "(0 seconds).".
            age += "(" + ageSeconds + " " + labels.getSeconds() + ").";
            return age;
        }
    }

    @NonNull
    @Override
    public TCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutToInflate ;
        // Types 0 and 1 share the consent layout and holder, and any other value falls through to
        // the label holder.
        switch (viewType) {
            case 0:
            case 1:
                layoutToInflate = R.layout.tc_pc_consent_element_view;
                View consentVIew = mInflater.inflate(layoutToInflate, parent, false);
                return new VendorConsentViewHolder(consentVIew);
            case 2:
            default:
                layoutToInflate = R.layout.tc_pc_simple_label_view ;
                View simpleLabel = mInflater.inflate(layoutToInflate, parent, false);
                return new SimpleLabelViewHolder(simpleLabel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters if an element matched both classes: IABVendor is tested first and wins
        // type 0.
        if (elements.get(position) instanceof  IABVendor) {
            return 0 ;
        } else if (elements.get(position) instanceof  TCCustomVendor) {
            return 1 ;
        } else {
            return 2 ;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TCViewHolder holder, int position) {
        // Each holder casts the element to its own expected type, so this relies on
        // getItemViewType having picked the matching holder.
        holder.bindItem(elements.get(position));
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }
}
