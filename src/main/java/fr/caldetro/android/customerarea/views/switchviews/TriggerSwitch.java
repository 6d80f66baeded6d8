/*
 * A SwitchCompat that forwards check changes to its own one-method listener unless a silent set is
 * in progress, and applies an optional font from its styleable attributes. Each constructor
 * funnels into initViews, which registers the view as its own check listener before reading
 * attributes. setCheckedNoTrigger raises a one-shot ignore flag that the resulting
 * onCheckedChanged consumes.
 */
package fr.caldetro.android.customerarea.views.switchviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import fr.caldetro.android.customerarea.R;

public class TriggerSwitch extends SwitchCompat implements CompoundButton.OnCheckedChangeListener
{
	public CheckedChangeListener mCheckedChangeListener;
	public boolean mIgnoreListener;

	public TriggerSwitch(Context context)
	{
		super(context);
		initViews(context, null);
	}

	public TriggerSwitch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context, attrs);
	}

	public TriggerSwitch(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	public final void initViews(Context context, AttributeSet attrs)
	{
		setOnCheckedChangeListener(this);
		TypedArray value = context.obtainStyledAttributes(attrs, R.styleable.TriggerSwitch, 0, 0);
		// The typeface is only replaced when the font attribute is set; otherwise the inherited one
		// stays.
		if (value.hasValue(R.styleable.TriggerSwitch_triggerSwitch_font))
		{
			Typeface font = ResourcesCompat
					.getFont(context, value.getResourceId(R.styleable.TriggerSwitch_triggerSwitch_font, R.font.montserrat_regular));
			// getFont may return null; the bundled regular font is then used instead so the
			// typeface is still replaced.
			if (font == null)
			{
				font = ResourcesCompat.getFont(context, R.font.montserrat_regular);
			}
			setTypeface(font);
		}
		// The TypedArray must be recycled once read and is not used after this.
		value.recycle();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (!mIgnoreListener && mCheckedChangeListener != null)
		{
			mCheckedChangeListener.onCheckedChanged(isChecked);
		}
		// Reset after every callback, so one setCheckedNoTrigger call mutes exactly one change.
		mIgnoreListener = false;
	}

	public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener)
	{
		mCheckedChangeListener = checkedChangeListener;
	}

	public void setCheckedNoTrigger(boolean isChecked)
	{
		// When the state already matches, setChecked fires no callback, so raising the flag here
		// would leave it armed and mute the next real change.
		if (isChecked() == isChecked)
		{
			return;
		}
		mIgnoreListener = true;
		setChecked(isChecked);
	}

	public interface CheckedChangeListener
	{
		void onCheckedChanged(boolean isChecked);
	}
}
