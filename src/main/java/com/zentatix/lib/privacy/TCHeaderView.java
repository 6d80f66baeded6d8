/*
 * Shows a single category name as a section header, recoloured from the customisation content when
 * one is given.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.json.privacy.Customisation;
import com.zentatix.lib.privacy.models.ui.TCCategoryElement;
import com.zentatix.lib.privacy.models.ui.TCSettingsViewElement;

public class TCHeaderView extends LinearLayout {

    public final TextView tv;
    public final TCCategoryElement casted;

    public TCHeaderView(Context context, TCSettingsViewElement element, Customisation customisation) {

        super(context);

        View.inflate(context, R.layout.tc_pc_header_view, this);
        // The element must be a TCCategoryElement at run time; any other TCSettingsViewElement
        // throws ClassCastException here.
        casted = (TCCategoryElement) element;
        tv = findViewById(R.id.category_name_tv);
        tv.setText(casted.getName());
        bindCustomisation(customisation);

    }

    public final void bindCustomisation(Customisation customisation) {

        // A missing customisation or content keeps the layout's colours; each remaining colour
        // applies only when set, and only to the text view.
        if (customisation == null || customisation.getContent() == null) {
            return;
        }
        if (customisation.getContent().getBackgroundcolor() != null) {
            tv.setBackgroundColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
        }
        if (customisation.getContent().getFontcolor() != null) {
            tv.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
        }
    }
}
