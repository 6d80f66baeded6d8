/*
 * A toggle button that sends check changes to a one-method listener, can be set silently, and
 * takes an optional font from its styleable attributes. All constructors call initViews, which
 * makes the view its own check listener and then reads the font attribute. setCheckedNoTrigger
 * arms a one-shot ignore flag that the next onCheckedChanged disarms.
 */
package fr.caldetro.android.customerarea.views.switchviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.content.res.ResourcesCompat;

import fr.caldetro.android.customerarea.R;

public class TriggerToggleButton extends AppCompatToggleButton implements CompoundButton.OnCheckedChangeListener
{
	public CheckedChangeListener mCheckedChangeListener;
	public boolean mIgnoreListener;

	public TriggerToggleButton(Context context)
	{
		super(context);
		initViews(context, null);
	}

	public TriggerToggleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context, attrs);
	}

	public TriggerToggleButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	public final void initViews(Context context, AttributeSet attrs)
	{
		setOnCheckedChangeListener(this);
		// Only attributes of the TriggerToggleButton styleable are read, with no default style
		// attribute or resource.
		TypedArray value = context.obtainStyledAttributes(attrs, R.styleable.TriggerToggleButton, 0, 0);
		// Only an explicitly set font attribute changes the typeface; otherwise the default stays.
		if (value.hasValue(R.styleable.TriggerToggleButton_triggerToggleButton_font))
		{
			Typeface font = ResourcesCompat
					.getFont(context,
							value.getResourceId(R.styleable.TriggerToggleButton_triggerToggleButton_font, R.font.montserrat_regular));
			// If the resolved font cannot be loaded and getFont gives null, the bundled regular
			// font is used instead.
			if (font == null)
			{
				font = ResourcesCompat.getFont(context, R.font.montserrat_regular);
			}
			setTypeface(font);
		}
		// Recycling returns the TypedArray for reuse, so it must not be read after this.
		value.recycle();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (!mIgnoreListener && mCheckedChangeListener != null)
		{
			mCheckedChangeListener.onCheckedChanged(isChecked);
		}
		// Disarmed after each callback, so a silent set mutes only its own change.
		mIgnoreListener = false;
	}

	public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener)
	{
		mCheckedChangeListener = checkedChangeListener;
	}

	public void setCheckedNoTrigger(boolean isChecked)
	{
		// An unchanged state fires no callback, so the flag must not be armed here or it would
		// swallow the next user toggle.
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
