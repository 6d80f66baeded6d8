/*
 * Builds a bordered box with a heading and a bulleted list of category names, inflated from a
 * shared category layout. The constructor stores every input before calling initView, since
 * initView reads the title, link text and span. initView then calls bindCustomisation, which
 * applies colours from the customisation. When a span is given, only the first case-insensitive
 * match of the link text in the title becomes tappable.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.json.iab.TCCategory;
import com.zentatix.lib.privacy.models.json.privacy.Customisation;

import java.util.List;

/**
 * T lets the list hold any TCCategory subtype; only getName is read from each item.
 */
public class TCCategoriesView<T extends TCCategory> extends LinearLayout {

    /* UI */
    public TextView tv_header; // title
    /**
     * Both text views stay null until initView looks them up in the inflated layout.
     */
    public TextView tv; // body

    /* Data */
    public List<T> objects;
    public final Customisation customisation;
    public final String title;
    /**
     * Matched against the title without regard to case in makeClickableSpan, so it must be
     * non-null whenever both the span and the title are set.
     */
    public final String partnersLinkText;
    public final ClickableSpan clickableSpan;

    /**
     * Class constructor
     * @param context
     * @param objects The TCCategory array to display
     * @param title The title of the TextView
     * @param linkText Portion of the title to be underlined as a clickable link
     * @param clickableSpan Clickable span handler
     * @param customisation Customisation object
     */
    public TCCategoriesView(Context context, List<T> objects, String title, String linkText, ClickableSpan clickableSpan, Customisation customisation) {

        super(context);

        // These fields are assigned before initView runs, because initView and makeClickableSpan
        // read every one of them.
        this.objects = objects;
        this.title = title;
        this.partnersLinkText = linkText;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.clickableSpan = clickableSpan;
        this.customisation = customisation;
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout, so findViewById in initView can find them.
        inflater.inflate(R.layout.tc_pc_category_layout, this, true);

        initView();
    }


    /**
     * This method initialise all TCCategoriesView
     * - Bind UI elements to view
     * - Setup common callbacks and data
     */
    public final void initView() {

        tv = findViewById(R.id.category_description);
        tv_header = findViewById(R.id.purposes_group_header);

        // A null span or title gets plain text; otherwise the title is wrapped so that part of it
        // can be tapped.
        if (clickableSpan == null || title == null) {
            tv_header.setText(title);
        } else {
            tv_header.setText(makeClickableSpan(title));
        }
        // Without LinkMovementMethod the ClickableSpan in the header would not receive taps.
        tv_header.setMovementMethod(LinkMovementMethod.getInstance());

        // With no title the header text shrinks to 5sp, so the empty header takes little vertical
        // space.
        if (title == null || title.isEmpty()) {
            tv_header.setTextSize(5); // small
        }

        // Appends one bullet line per category, e.g. names Ads and Analytics give "• Ads.\n•
        // Analytics.\n"; an empty list leaves the body text as the layout set it.
        for (T category :
                objects) {
            tv.append("\u2022 " + category.getName() + ".\n");
        }
        bindCustomisation();
    }


    /**
     * This method set layout color from customisation
     */
    public final void bindCustomisation() {

        // Without a customisation the layout's own colours remain.
        if (customisation != null) {

            LinearLayout category_stroke_container = findViewById(R.id.categories_stroke_container);
            LinearLayout categories_layout_container = findViewById(R.id.categories_layout_container);

            // Every colour below, including the link colour from the button settings, is applied
            // only when content is present.
            if (customisation.getContent() != null) {

                // border color
                GradientDrawable drawable_stroke = (GradientDrawable) categories_layout_container.getBackground();
                // mutate gives this view its own drawable state, so the stroke change does not
                // show on other views built from the same resource.
                drawable_stroke.mutate();

                if (customisation.getContent().getBordercolor() != null) {
                    // Stroke width is 3 pixels; parseColor throws IllegalArgumentException on a
                    // colour string it cannot read.
                    drawable_stroke.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                }

                drawable_stroke.invalidateSelf();

                // background color
                GradientDrawable drawable = (GradientDrawable) category_stroke_container.getBackground();
                drawable.mutate();

                if (customisation.getContent().getBackgroundcolor() != null) {
                    drawable.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                }

                drawable.invalidateSelf();

                // font color
                if (customisation.getContent().getFontcolor() != null) {

                    tv_header.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
                    tv.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
                }

                // button color
                if (customisation.getButton() != null) {

                    // Only the header can carry a link, so the link colour is set on it alone.
                    if (customisation.getButton().getLinkcolor() != null) {

                        int color = Color.parseColor(customisation.getButton().getLinkcolor());
                        tv_header.setLinkTextColor(color);
                    }
                }
            }
        }
    }


    /**
     * Attaches clickableSpan to the first case-insensitive occurrence of partnersLinkText, e.g.
     * title "Our partners list" with link text "Partners" gives index 4 and a span over characters
     * 4 to 12; with no match the title is returned without a span.
     */
    public final SpannableString makeClickableSpan(String title) {

        SpannableString spannableTitle = new SpannableString(title);

        int startSpan = title.toLowerCase().indexOf(partnersLinkText.toLowerCase());
        if (startSpan >= 0) {
            spannableTitle.setSpan(clickableSpan, startSpan, startSpan + partnersLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableTitle;
    }
}
