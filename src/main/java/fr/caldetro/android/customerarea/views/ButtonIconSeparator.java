/*
 * A horizontal button made of an icon, a coloured separator and a title, inflated from the layout
 * that getLayout returns. The constructor inflates, caches the three child views, reads the XML
 * attributes, then applies colour, size, icon and title to them. After that, each setter updates a
 * field and its view together, so the field and the screen stay in step.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import fr.caldetro.android.customerarea.R;

public class ButtonIconSeparator extends LinearLayoutCompat {

	@ColorInt public int mTextColor;
	@ColorInt public int mSeparatorColor;
	@Dimension public float mTextSize;
	public Drawable mIconSrc;
	public String mTitle;

	public ImageView mIconView;
	public View mSeparatorView;
	public TextView mTitleView;

	/* ------------------------------  Constructors  ------------------------------ */

	public ButtonIconSeparator(Context context){
		this(context, null);
	}

	public ButtonIconSeparator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ButtonIconSeparator(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		initLayouts(context, attrs);
	}

	/* ------------------------------  Public Methods  ------------------------------ */

	public final void initLayouts(Context context, AttributeSet attrs){

		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.background_white30_rounded_corner);
		LayoutInflater inflater = LayoutInflater.from(context);

		// getLayout is public, non-final and called from the constructor. A subclass can supply
		// another layout, but its override runs before the subclass's own fields are set. That
		// layout must contain the three ids looked up below.
		int layout = getLayout();
		inflater.inflate(layout, this, true);

		mIconView = findViewById(R.id.button_icon_separator_icon);
		mSeparatorView = findViewById(R.id.button_icon_separator_separator);
		mTitleView = findViewById(R.id.button_icon_separator_title);

		// Attributes are read after the lookups and before the values are applied. With null attrs
		// the fields stay at 0 and null, so the text size becomes 0 px and both colours become 0,
		// fully transparent.
		parseAttributeSet(context, attrs);

		/* Set the base settings in view */

		mIconView.setImageDrawable(mIconSrc);
		mSeparatorView.setBackgroundColor(mSeparatorColor);
		mTitleView.setText(mTitle);
		mTitleView.setTextColor(mTextColor);
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

		invalidate();
	}

	public void parseAttributeSet(@NonNull Context context, @Nullable AttributeSet attrs){

		if (attrs == null){
			return;
		}

		TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonIconSeparator);
		if (attributeArray == null || attributeArray.length() <= 0){
			return;
		}

		try {

			// The regular text size resource is the fallback for a missing textSize, in whole
			// pixels.
			float defaultTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_regular);

			// As an ARGB int, -1 is 0xFFFFFFFF, opaque white, for both colour fallbacks.
			mTextColor = attributeArray.getColor(R.styleable.ButtonIconSeparator_buttonIconSeparator_textColor, -1);

			// The size is stored in pixels, which is why every setTextSize call here uses
			// COMPLEX_UNIT_PX.
			mTextSize = attributeArray.getDimensionPixelSize(R.styleable.ButtonIconSeparator_buttonIconSeparator_textSize, (int)defaultTextSize);

			mSeparatorColor = attributeArray.getColor(R.styleable.ButtonIconSeparator_buttonIconSeparator_separatorColor, -1);

			mIconSrc = attributeArray.getDrawable(R.styleable.ButtonIconSeparator_buttonIconSeparator_icon);
			mTitle = attributeArray.getString(R.styleable.ButtonIconSeparator_buttonIconSeparator_title);


		} finally {
			// Recycled in finally so a failing read still releases the array.
			attributeArray.recycle();
		}
	}

	public int getLayout(){
		return R.layout.include_button_separator_icon;
	}

	public void setTextColor(@ColorInt int textColor){
		mTextColor = textColor;
		mTitleView.setTextColor(mTextColor);

		invalidate();
	}

	/**
	 * textSize is taken in pixels, not scaled sp, matching how mTextSize was parsed.
	 */
	public void setTextSize(float textSize){
		mTextSize = textSize;

		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		invalidate();
	}

	public void setSeparatorColor(@ColorInt int separatorColor){
		mSeparatorColor = separatorColor;
		mSeparatorView.setBackgroundColor(mSeparatorColor);

		invalidate();
	}

	public void setIconSrc(Drawable iconSrc){
		mIconSrc = iconSrc;
		mIconView.setImageDrawable(mIconSrc);

		invalidate();
	}

	public void setTitle(String title){
		mTitle = title;
		mTitleView.setText(mTitle);

		invalidate();
	}
}
