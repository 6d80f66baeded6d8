/*
 * Shows one consent category as a box with its name as heading and its legal description as body,
 * reusing the same category layout as the list view. The constructor stores the category and
 * customisation, inflates, then initView fills the texts and calls bindCustomisation, which
 * recolours border, background and text. Each colour is applied only when its own value is
 * present.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.json.privacy.Content;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.ui.TCConsentElement;

public class TCCategoryView extends LinearLayout {

    // UI
    public TCConsentElement category;
    public TextView titleTv;
    public TextView bodyTv;


    // Data
    public final Customisation customisation;

    /**
     * Class constructor
     * @param context Context
     * @param category The category to display
     * @param fragment Fragment whose context is used to inflate the layout
     * @param customisation The customisation for UI elements
     */
    public TCCategoryView(Context context, TCConsentElement category, TCPurposesDetailsFragment fragment, Customisation customisation) {

        super(context);

        this.category = category;
        this.customisation = customisation;
        // Inflation uses the fragment's context, not the constructor's, and attaches the views to
        // this layout so initView can find them.
        View.inflate(fragment.getContext(), R.layout.tc_pc_category_layout, this);
        initView();
    }


    public final void initView() {

        titleTv = findViewById(R.id.purposes_group_header);
        bodyTv = findViewById(R.id.category_description);

        // A null category leaves the layout's texts unchanged; colours are still applied
        // afterwards.
        if (category != null) {
            titleTv.setText(category.getCategory().getName());
            bodyTv.setText(category.getCategory().getDescriptionLegal());
        }
        bindCustomisation();
    }


    public final void bindCustomisation() {

        // Each early return leaves the layout's default colours in place.
        if (customisation == null) {
            return;
        }

        LinearLayout category_stroke_container = findViewById(R.id.categories_stroke_container);
        LinearLayout categories_layout_container = findViewById(R.id.categories_layout_container);
        Content content = customisation.getContent();

        if (content == null) {
            return;
        }

        if (content.getBordercolor() != null) {

            int parsedBorderColor = Color.parseColor(content.getBordercolor());
            // The border is drawn on the outer container's GradientDrawable, mutated first so
            // other views sharing the resource keep their stroke; the width is 3 pixels.
            GradientDrawable drawable_stroke = (GradientDrawable) categories_layout_container.getBackground();
            drawable_stroke.mutate();
            drawable_stroke.setStroke(3, parsedBorderColor);
            drawable_stroke.invalidateSelf();
        }

        if (content.getBackgroundcolor() != null) {
            // Unlike the border, the background is set as a plain colour on the view, replacing
            // its drawable rather than tinting it.
            category_stroke_container.setBackgroundColor(Color.parseColor(content.getBackgroundcolor()));
        }

        if (content.getFontcolor() != null) {
            int parsedFontColor = Color.parseColor(content.getFontcolor());
            titleTv.setTextColor(parsedFontColor);
            bodyTv.setTextColor(parsedFontColor);
        }
    }
}
