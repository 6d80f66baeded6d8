package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;

/**
 * Row of circles showing the progress of a screen in steps: one circle per step, the steps
 * already reached filled.
 */
public class StepCircles extends LinearLayout
{
	private int stepCount;
	private int stepActivate;

	public StepCircles(Context context)
	{
		this(context, null);
	}

	public StepCircles(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/**
	 * @param stepCount the number of circles
	 */
	public void setStepCount(int stepCount)
	{
		this.stepCount = stepCount;
		removeAllViews();
		int margin = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < stepCount; i++)
		{
			ImageView circle = new ImageView(getContext());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(circle, params);
		}
		updateCircles();
	}

	/**
	 * @param stepActivate the number of steps reached: the circles up to this one are filled
	 */
	public void setStepActivate(int stepActivate)
	{
		this.stepActivate = stepActivate;
		updateCircles();
	}

	public int getStepCount()
	{
		return stepCount;
	}

	public int getStepActivate()
	{
		return stepActivate;
	}

	private void updateCircles()
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			((ImageView) getChildAt(i)).setImageResource(i < stepActivate
					? R.drawable.shape_circle_small_filled_white
					: R.drawable.shape_circle_small_white);
		}
	}
}
