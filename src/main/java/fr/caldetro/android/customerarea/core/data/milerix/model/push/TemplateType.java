/*
 * Restricts push template type strings to the six values listed below. As a source-retained
 * StringDef, it lets lint flag any other string where the annotation is applied, but it is gone
 * after compilation, so nothing checks the value at runtime. Matching is exact, including spaces
 * and hyphens.
 */
package fr.caldetro.android.customerarea.core.data.milerix.model.push;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type du template
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({
        TemplateType.TEMPLATE_TYPE_STANDARD,
        TemplateType.TEMPLATE_ACTION,
        TemplateType.TEMPLATE_ANIMATION,
        TemplateType.TEMPLATE_COMMERCIAL_OFFER,
        TemplateType.TEMPLATE_FEATURE_PROMO,
        TemplateType.TEMPLATE_FEATURE_PROMO_FONCTION
})
public @interface TemplateType {
    /** Template standard */
    String TEMPLATE_TYPE_STANDARD = "standard";
    /** Template action */
    String TEMPLATE_ACTION = "action";
    /** Template animation */
    String TEMPLATE_ANIMATION = "animation";
    /** Template animation commerciale */
    String TEMPLATE_COMMERCIAL_OFFER = "animation commerciale";
    /** Template promo */
    String TEMPLATE_FEATURE_PROMO = "promotion";
    /** Template promo fonction */
    String TEMPLATE_FEATURE_PROMO_FONCTION = "promo-fonction";
}
