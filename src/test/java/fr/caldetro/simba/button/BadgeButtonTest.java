/*
 * Builds a BadgeButton through its three-argument constructor, with actionBarTheme as the style
 * attribute, under a light Material theme. It compares the textColorPrimary resource resolved by
 * the inner button's context with that resolved by a context wrapped directly in the dark
 * action-bar overlay.
 */
package fr.caldetro.simba.button;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import fr.caldetro.simba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeButtonTest {

    /** A style attribute given to the three-argument constructor themes the inner button with the style it names. */
    @Test
    public void styleAttributeThemesTheInnerButton() {
        // The base theme is light, so its primary text colour differs from the dark overlay's.
        // Without that difference, the assertion could pass even if no overlay were applied.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_DarkActionBar);
        // Attributes are null, so only the third argument can bring in the style.
        BadgeButton button = new BadgeButton(context, null, R.attr.actionBarTheme);
        Context overlay = new ContextThemeWrapper(context, R.style.ThemeOverlay_MaterialComponents_Dark_ActionBar);

        assertEquals(textColorPrimary(overlay), textColorPrimary(button.buttonView.getContext()));
    }

    /**
     * Resolving with references followed and returning resourceId compares which resource the
     * attribute ends at, not a raw colour value.
     */
    private static int textColorPrimary(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        return value.resourceId;
    }
}
