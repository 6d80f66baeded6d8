/*
 * A check box that reports state changes to its own one-method listener and lets code change the
 * state without that listener firing. Each constructor makes the view its own platform listener,
 * and setCheckedNoTrigger raises a one-shot flag that the next onCheckedChanged clears.
 */
package fr.caldetro.android.customerarea.views.switchviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;

public class TriggerCheckBox extends MaterialCheckBox implements CompoundButton.OnCheckedChangeListener
{
	public CheckedChangeListener mCheckedChangeListener;
	public boolean mIgnoreListener;

	public TriggerCheckBox(Context context)
	{
		super(context);
		setOnCheckedChangeListener(this);
	}

	public TriggerCheckBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOnCheckedChangeListener(this);
	}

	public TriggerCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (!mIgnoreListener && mCheckedChangeListener != null)
		{
			mCheckedChangeListener.onCheckedChanged(isChecked);
		}
		// Cleared after every change, so one raised flag mutes exactly one callback.
		mIgnoreListener = false;
	}

	public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener)
	{
		mCheckedChangeListener = checkedChangeListener;
	}

	public void setCheckedNoTrigger(boolean isChecked)
	{
		// Without this return, setChecked would fire no callback, the flag would stay raised and
		// the next real change would be muted.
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
