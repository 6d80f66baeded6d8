/*
 * A row with an icon, an edit text, a separator line and a "forget" link, configured from XML
 * attributes for the hint and two icons. setActivated and setDeactivated switch the text,
 * separator and icon together between cyan and dark blue, and the view starts deactivated.
 * setInputViewIncorrect recolors only the text and separator, to red or cyan, and leaves the icon
 * alone. While mClickActivated is true, which is the default, the layout intercepts every touch so
 * none reaches its child views.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

public class LoginPwdView extends RelativeLayout {
    private EditText mloginPwdEditView;
    private TextView mForgetTextView;
    private Drawable mIconActivate;
    private Drawable mIconDeactivate;
    private ImageView mIconImageView;
    /**
     * Read by onInterceptTouchEvent; true keeps touches from the children.
     */
    private boolean mClickActivated = true;
    private View mSeparatorView;

    public LoginPwdView(Context context) {
        super(context);
        // With no attributes both icons stay null, so the activate and deactivate calls never
        // change the icon image.
        init(context, null);
    }

    public LoginPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginPwdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        LayoutInflater.from(ctx).inflate(R.layout.include_loginpwd, this, true);

        mIconImageView = findViewById(R.id.loginpwd_icon);
        mloginPwdEditView = findViewById(R.id.loginpwd_text);
        mSeparatorView = findViewById(R.id.loginpwd_separator);
        mForgetTextView = findViewById(R.id.loginpwd_forget);

        if (attrs != null) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.LoginPwdView, 0, 0);

            if (a != null && a.length() > 0) {
                try {
                    mloginPwdEditView.setHint(a.getString(R.styleable.LoginPwdView_loginPwdView_hint));
                    mIconActivate = a.getDrawable(R.styleable.LoginPwdView_loginPwdView_iconActivate);
                    mIconDeactivate = a.getDrawable(R.styleable.LoginPwdView_loginPwdView_iconDeactivate);
                } finally {
                    // Recycling in finally returns the array even if one of the getters throws.
                    a.recycle();
                }
            }
        }

        // Colors and icon start in the deactivated state, whatever attributes were given.
        setDeactivated();
    }

    public void setViewClickListener(OnClickListener onClickListener) {
        mloginPwdEditView.setOnClickListener(onClickListener);
    }

    public void setActivated() {
        mloginPwdEditView.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
        mSeparatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
        setIconBackground(mIconActivate);
    }

    public void setForgetTextViewVisible(boolean show) {
        if (show) {
            mForgetTextView.setVisibility(VISIBLE);
        } else {
            mForgetTextView.setVisibility(GONE);
        }
    }

    public void setForgetOnClickListener(OnClickListener onClickListener) {
        mForgetTextView.setOnClickListener(onClickListener);
    }

    public void setDeactivated() {
        mloginPwdEditView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
        mSeparatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
        setIconBackground(mIconDeactivate);
    }

    public void setOnClickActivated(boolean isActivated) {
        mClickActivated = isActivated;
    }

    public void setPasswordInput() {
        // A number input type paired with password masking gives a numeric keypad with hidden
        // characters.
        mloginPwdEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
        mloginPwdEditView.setTransformationMethod((PasswordTransformationMethod.getInstance()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The result of super is ignored; returning true takes the whole gesture away from the
        // children, including the edit text and the forget link, while false lets them handle it.
        super.onInterceptTouchEvent(event);
        return mClickActivated;
    }

    public void setLoginPwdText(String text) {
        mloginPwdEditView.setText(text);
    }

    public Editable getLoginPwdText() {
        return mloginPwdEditView.getText();
    }

    /**
     * Only the text and separator change here; the icon keeps whatever setActivated or
     * setDeactivated last set.
     */
    public void setInputViewIncorrect(boolean isIncorrect) {
        //if isIncorrect
        if (isIncorrect) {
            // set text and line in red
            mloginPwdEditView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
            mSeparatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_error));
        } else {
            // set text and line in cyan
            mloginPwdEditView.setTextColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
            mSeparatorView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.custom_cyan));
        }
    }

    private void setIconBackground(Drawable backgroundDrawable) {
        // A null drawable, such as an icon attribute that was not set, leaves the previous icon in
        // place.
        if (backgroundDrawable != null) {
            mIconImageView.setBackground(backgroundDrawable);
        }
    }
}
