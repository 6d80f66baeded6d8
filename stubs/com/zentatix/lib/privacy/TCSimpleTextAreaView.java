// Stand-in for the consent vendor's free-text block of the privacy pop-up: the text, with the first
// occurrence of linkText (any case) made clickable, coloured from the customisation.
package com.zentatix.lib.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.privacy.models.json.privacy.Customisation;

public class TCSimpleTextAreaView extends LinearLayout {

    public final TextView tv;

    public TCSimpleTextAreaView(Context context, String content, String linkText, ClickableSpan clickableSpan, Customisation customisation) {
        super(context);
        tv = new TextView(context);
        String text = content != null ? content : "";
        SpannableString spannable = new SpannableString(text);
        if (clickableSpan != null && linkText != null && !linkText.isEmpty()) {
            int start = text.toLowerCase().indexOf(linkText.toLowerCase());
            if (start >= 0) {
                spannable.setSpan(clickableSpan, start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(spannable);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        if (customisation != null && customisation.getContent() != null && customisation.getContent().getFontcolor() != null) {
            tv.setTextColor(Color.parseColor(customisation.getContent().getFontcolor()));
        }
        if (customisation != null && customisation.getButton() != null && customisation.getButton().getLinkcolor() != null) {
            tv.setLinkTextColor(Color.parseColor(customisation.getButton().getLinkcolor()));
        }
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
