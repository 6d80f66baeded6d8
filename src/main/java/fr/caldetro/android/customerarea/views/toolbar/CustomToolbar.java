/*
 * A Toolbar that inflates its own layout of back, drawer, title, step-circle and right-side
 * controls and configures them per screen. build resets the controls, installs the toolbar as the
 * activity's support action bar with its built-in title and up arrow turned off, then shows a
 * preset chosen by an integer type. Each title setter hides the other two of plain title, rounded
 * title and step circles, and the remaining setters change the text, icon, listener or visibility
 * of single controls.
 */
package fr.caldetro.android.customerarea.views.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.StepCircles;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CustomToolbar extends Toolbar
{
	public View backBtn;
	public View drawerBtn;
	public TextView rightBtn;
	public ImageView rightIcon;
	public TextView roundedTitle;
	public StepCircles stepCircles;
	public View stickerView;
	public TextView title;

	public CustomToolbar(Context context)
	{
		super(context);
		init();
	}

	public CustomToolbar(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public final void init()
	{
		// The layout is attached under this toolbar, and the lookups that follow find children
		// inside it.
		inflate(getContext(), R.layout.view_custom_toolbar, this);
		drawerBtn = findViewById(R.id.toolbar_menu_btn);
		stickerView = findViewById(R.id.toolbar_menu_sticker);
		backBtn = findViewById(R.id.toolbar_back_btn);
		rightIcon = findViewById(R.id.toolbar_icon_right);
		title = findViewById(R.id.toolbar_title);
		roundedTitle = findViewById(R.id.toolbar_title_rounded);
		rightBtn = findViewById(R.id.toolbar_btn_right);
		stepCircles = findViewById(R.id.toolbar_stepCircles);

		// Removes the Toolbar's default start and end content insets so the inflated layout is not
		// offset from the edges.
		setContentInsetsRelative(0, 0);
	}

	public void build(AppCompatActivity context, int toolbarType, String title)
	{
		build(context, toolbarType);
		// Must run after build, because hideViews in build hides the title; this shows it again
		// with the text.
		setPageTitle(title);
	}

	public void build(AppCompatActivity context, int toolbarType)
	{
		// hideViews leaves the back button as it was, so types that do not set it (1, 8, 9, 10 and
		// any unlisted value) keep its earlier visibility.
		hideViews();
		setSupportActionBar(context);
		setDebugView(context);
		switch (toolbarType)
		{
			case 0:
				this.hideLeftButton();
				break;
			case 1:
				this.drawerBtn.setVisibility(View.VISIBLE);
				this.rightIcon.setVisibility(View.VISIBLE);
				this.rightIcon.setImageResource(R.drawable.ic_setting);
				break;
			case 2:
				this.showLeftButton();
				this.rightIcon.setVisibility(View.INVISIBLE);
				break;
			case 3:
				showLeftButton();
				hideRigthButton();
				this.rightIcon.setVisibility(View.VISIBLE);
				rightIcon.setContentDescription(getContext().getString(R.string.content_description_toolbar_close_button));
				this.rightIcon.setImageResource(R.drawable.ic_close_cross);
				break;
			case 4:
				this.showLeftButton();
				this.showRightButton();
				break;
			case 5:
				this.showLeftButton();
				this.stepCircles.setVisibility(View.VISIBLE);
				break;
			case 7:
				this.hideLeftButton();
				this.rightIcon.setVisibility(View.VISIBLE);
				rightIcon.setContentDescription(getContext().getString(R.string.content_description_toolbar_close_button));
				this.rightIcon.setImageResource(R.drawable.ic_close_cross);
				break;
			case 8:
				this.showRightButton();
				break;
			case 9:
				this.stepCircles.setVisibility(View.VISIBLE);
				break;
			case 10:
				this.rightIcon.setVisibility(View.VISIBLE);
				this.rightIcon.setContentDescription(getContext().getString(R.string.content_description_toolbar_share_button));
				this.rightIcon.setImageResource(R.drawable.ico_share);
				break;
			case 12:
				this.showLeftButton();
				this.hideRigthButton();
				this.rightIcon.setVisibility(View.VISIBLE);
				rightIcon.setContentDescription(getContext().getString(R.string.content_description_toolbar_search_button));
				this.rightIcon.setImageResource(R.drawable.chuck_ic_search_white_24dp);
				break;
			default:
				break;
		}
	}


	public void showSticker()
	{
		// The sticker is only shown over a visible drawer button, so this has effect only after a
		// build that shows the drawer, such as type 1.
		if (this.drawerBtn.getVisibility() == View.VISIBLE)
		{
			this.stickerView.setVisibility(View.VISIBLE);
		}
	}

	public void hideSticker()
	{
		this.stickerView.setVisibility(View.GONE);
	}

	public void setHomeButtonListener(OnClickListener clickListener)
	{
		this.drawerBtn.setOnClickListener(clickListener);
	}

	public void setRightButton(String textButton, OnClickListener clickListener)
	{
		this.rightBtn.setText(textButton);
		this.rightBtn.setOnClickListener(clickListener);
	}

	public void setRightIcon(@DrawableRes int iconId, OnClickListener clickListener)
	{
		this.rightIcon.setImageResource(iconId);
		this.rightIcon.setOnClickListener(clickListener);
	}

	public void setRightIconVisibility(int iconVisibility)
	{
		this.rightIcon.setVisibility(iconVisibility);
	}

	/**
	 * Sets the same listener slot as setRightIconListener; the close cross of types 3 and 7 is the
	 * right icon.
	 */
	public void setCloseButtonListener(OnClickListener clickListener)
	{
		rightIcon.setOnClickListener(clickListener);
	}

	public void setRightIconListener(OnClickListener clickListener)
	{
		this.rightIcon.setOnClickListener(clickListener);
	}

	/**
	 * Step circles replace both titles; the count is set before they are shown.
	 */
	public void setStepCount(int step)
	{
		this.stepCircles.setStepCount(step);
		this.title.setVisibility(View.GONE);
		this.roundedTitle.setVisibility(View.GONE);
		this.stepCircles.setVisibility(View.VISIBLE);
	}

	public void setStepActivate(int stepActivate)
	{
		this.stepCircles.setStepActivate(stepActivate);
	}

	public void setPageTitle(@StringRes int titleId)
	{
		// Zero or a negative id yields null, which clears the text while still showing the title
		// view.
		String title = titleId > 0 ? getContext().getString(titleId) : null;
		setPageTitle(title);
	}

	public void setPageTitle(CharSequence title, boolean forceMaj)
	{
		this.roundedTitle.setVisibility(View.GONE);
		this.stepCircles.setVisibility(View.GONE);
		this.title.setVisibility(View.VISIBLE);
		// forceMaj uppercases with the device's default locale; a null title skips it and clears
		// the text.
		if (title != null && forceMaj)
		{
			this.title.setText(title.toString().toUpperCase(Locale.getDefault()));
		}
		else
		{
			this.title.setText(title);
		}
	}

	public void setPageTitle(CharSequence title)
	{
		setPageTitle(title, false);
	}

	public void setPageRoundedTitle(CharSequence title, String transitionName)
	{
		this.title.setVisibility(View.GONE);
		this.stepCircles.setVisibility(View.GONE);
		this.roundedTitle.setVisibility(View.VISIBLE);
		this.roundedTitle.setText(title);
		// A null or empty name leaves any earlier transition name on the rounded title in place.
		if (!TextUtils.isEmpty(transitionName))
		{
			ViewCompat.setTransitionName(roundedTitle, transitionName);
		}
	}

	public void hideLeftButton()
	{
		this.backBtn.setVisibility(View.GONE);
	}

	public void showLeftButton()
	{
		this.backBtn.setVisibility(View.VISIBLE);
	}

	public void hideRigthButton()
	{
		this.rightBtn.setVisibility(GONE);
	}

	public void showRightButton()
	{
		this.rightBtn.setVisibility(VISIBLE);
	}

	public void setPageRoundedTitle(CharSequence title)
	{
		setPageRoundedTitle(title, null);
	}

	private void setSupportActionBar(AppCompatActivity activity)
	{
		activity.setSupportActionBar(this);
		// The bar's own title and up arrow are turned off so they do not appear alongside the
		// inflated title and back button.
		if (activity.getSupportActionBar() != null)
		{
			activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		}
		// Going through the OnBackPressedDispatcher lets enabled back callbacks take the press
		// before the fallback handling; each build installs this listener again.
		backBtn.setOnClickListener((view) -> activity.getOnBackPressedDispatcher().onBackPressed());
	}

	public final void hideViews()
	{
		// The back button and rounded title are not changed here.
		this.drawerBtn.setVisibility(View.GONE);
		this.hideSticker();
		this.rightIcon.setVisibility(View.GONE);
		this.title.setVisibility(View.GONE);
		this.rightBtn.setVisibility(View.GONE);
		this.stepCircles.setVisibility(View.GONE);
	}

	// Emits the clicks grouped per second, only when more than one click happened in that second
	private Observable<List<View>> getDebugClickListenerObservable()
	{
		// Subscribing sets this toolbar's own click listener, replacing any earlier one; for
		// example three taps within one window give a list of three, while a single tap gives a
		// list of one that the filter drops.
		return Observable
				.<View>create(emitter -> setOnClickListener(emitter::onNext))
				.buffer(1, TimeUnit.SECONDS)
				.filter(list -> list.size() > 1)
				.observeOn(AndroidSchedulers.mainThread());
	}

	private void setDebugView(AppCompatActivity context){
	}
}
