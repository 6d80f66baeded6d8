/*
 * A ViewFlipper that, only in the layout editor, drops the first few children added to it so that
 * a chosen child appears first in the preview. Only the two-argument constructor reads the count,
 * and outside the editor every child is added as usual.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import fr.caldetro.android.customerarea.R;

public class CustomViewFlipper extends ViewFlipper {

	public int mInitChild = -1;

	/* ------------------------------  Constructors  ------------------------------ */

	public CustomViewFlipper(Context context) {
		super(context);
	}

	public CustomViewFlipper(Context context, AttributeSet attrs) {

		super(context, attrs);

		if (isInEditMode()){
			initDefaultChild(context, attrs);
		}
	}

	/* ------------------------------  Public Methods  ------------------------------ */

	/**
	 * Reads how many children are skipped when shown in the layout editor.
	 */
	public final void initDefaultChild(Context context, AttributeSet attrs){

		TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.CustomViewFlipper);

		// The count is read with getResourceId. A missing attribute yields -1, so no child is
		// skipped.
		int initChild = styleAttrs.getResourceId(R.styleable.CustomViewFlipper_customViewFlipper_initChild, -1);
		mInitChild = initChild;

		styleAttrs.recycle();
	}

	/* ------------------------------  Superclass Methods  ------------------------------ */

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {

		// The post-decrement tests the old value. With 2, the first two children added are dropped
		// and the count reaches 0. After that, every child is added. Outside the editor the
		// decrement never runs.
		if (isInEditMode() && mInitChild-- > 0){
			return;
		}

		super.addView(child, index, params);
	}
}
