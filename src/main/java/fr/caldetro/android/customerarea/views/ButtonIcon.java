/*
 * A horizontal compound button that inflates an icon-and-title layout into itself and fills it
 * from the buttonIcon_icon and buttonIcon_title XML attributes. Construction inflates, then parses
 * attributes, then binds them, in that order, so the child views exist before setupViews looks
 * them up.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import fr.caldetro.android.customerarea.R;

public class ButtonIcon extends LinearLayoutCompat {

	public Drawable mIconSrc;
	public String mTitle;

	/* ------------------------------  Constructors  ------------------------------ */

	public ButtonIcon(Context context){
		this(context, null);
	}

	public ButtonIcon(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ButtonIcon(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		initLayouts(context, attrs);
	}

	/* ------------------------------  Public Methods  ------------------------------ */

	public final void initLayouts(Context context, AttributeSet attrs){

		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.background_white30_rounded_corner);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.include_button_icon, this, true);

		// Attributes must be read before setupViews copies mIconSrc and mTitle into the children.
		// With no attributes both stay null, so the image and text are set empty.
		parseAttributeSet(context, attrs);
		setupViews();
	}

	public final void setupViews(){

		// These ids come from include_button_icon. If that layout lacks them, the lookups return
		// null and the next lines throw.
		ImageView iconSrc = findViewById(R.id.button_icon);
		TextView textUp = findViewById(R.id.button_icon_title);

		iconSrc.setImageDrawable(mIconSrc);
		textUp.setText(mTitle);

		invalidate();
	}

	public void parseAttributeSet(@NonNull Context context, @Nullable AttributeSet attrs){

		if (attrs == null){
			return;
		}

		TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonIcon);
		if (attributeArray == null || attributeArray.length() <= 0){
			return;
		}


		try {

			mIconSrc = attributeArray.getDrawable(R.styleable.ButtonIcon_buttonIcon_icon);

			mTitle = attributeArray.getString(R.styleable.ButtonIcon_buttonIcon_title);

		} finally {
			// The finally block recycles the TypedArray even if reading the drawable throws.
			attributeArray.recycle();
		}
	}
}
