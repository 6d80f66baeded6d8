package fr.caldetro.android.customerarea.views.imageviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.utils.TintUtils;

/**
 * View permettant de changer la couleur d'une image
 */
public class CustomImageView extends AppCompatImageView {

    /**
     * Couleur à teinter
     */
    public ColorStateList mTint;

    /**
     * Constructeur de la vue
     *
     * @param pContext Contexte
     */
    public CustomImageView(Context pContext) {
        super(pContext);
    }

    /**
     * Constructeur de la vue
     *
     * @param pContext Contexte
     * @param pAttrs   Arguments
     */
    public CustomImageView(Context pContext,
                           AttributeSet pAttrs) {
        super(pContext, pAttrs);
        init(pContext, pAttrs);
    }

    /**
     * Constructeur de la vue
     *
     * @param pContext  Contexte
     * @param pAttrs    Arguments
     * @param pDefStyle Style par défaut
     */
    public CustomImageView(Context pContext,
                           AttributeSet pAttrs,
                           int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        init(pContext, pAttrs);
    }

    /**
     * Index 0 is the first attribute of the CustomImageView styleable. The tint is only applied
     * when that attribute is set in XML.
     */
    public void init(Context pContext, AttributeSet pAttrs) {
        TypedArray lTypedArray = pContext.obtainStyledAttributes(pAttrs, R.styleable.CustomImageView, 0, 0);

        if (lTypedArray.hasValue(R.styleable.CustomImageView_customImageView_tint)) {
            setSupportImageTintList(lTypedArray.getColorStateList(R.styleable.CustomImageView_customImageView_tint));
        }

        // The TypedArray must be recycled once read, since it is a shared resource.
        lTypedArray.recycle();
    }

    @Override
    public void setSupportImageTintList(final ColorStateList pTint) {
        // Stores the tint, then reapplies the current drawable through the overridden
        // setImageDrawable so the tint takes effect at once.
        mTint = pTint;
        setImageDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(final Drawable pDrawable) {
        // Every drawable set on this view passes through TintUtils with the current tint.
        super.setImageDrawable(TintUtils.applyTint(pDrawable, mTint));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws after a state change so a state-dependent tint shows the colour for the new
        // state.
        invalidate();
    }
}
