/*
 * Hosts the shared confirmation layout: a three-child flipper, plus labels and buttons whose texts
 * and click actions come from the subclass. onCreate sets the layout, sends back presses to
 * onBackAction and calls initViews once. Subclasses call initViews again after their data changes,
 * so the labels reflect it. The show methods switch the flipper child; the success and error ones
 * also hide any progress dialog.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Base of the end-of-operation screens (transfer, beneficiary, deletion, options). It opens on a
 * loading state; subclasses then show the success or the error layout, whose texts and actions
 * they give through the abstract methods. A null label hides its view.
 */
public abstract class ConfirmationAbstractActivity<P extends BasePresenter<?>> extends BaseActivity<P> {

    /**
     * Indexes must match the child order in transfers_activity_confirmation.
     */
    private static final int CHILD_LOADING = 0;
    private static final int CHILD_SUCCESS = 1;
    private static final int CHILD_ERROR = 2;

    protected ViewFlipper mViewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_activity_confirmation);
        mViewFlipper = findViewById(R.id.activity_confirmation_view_flipper);
        // Registered with this activity as owner and enabled from the start, so every back press
        // goes to onBackAction instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackAction();
            }
        });
        // Runs before a subclass sets its own fields after calling super, so getters that read
        // such fields see their initial values here.
        initViews();
    }

    /**
     * Sets the toolbar, the labels and the click actions from the subclass answers.
     */
    protected void initViews() {
        initToolbar(R.id.activity_confirmation_toolbar, 0, getToolbarTitle());

        setLabel(R.id.activity_confirmation_success_header, getSuccessHeaderLabel());
        setLabel(R.id.activity_confirmation_success_description, getSuccessDescriptionLabel());
        setLabel(R.id.activity_confirmation_success_footer, getSuccessFooterLabel());
        setLabel(R.id.activity_confirmation_success_button, getSuccessButtonLabel());
        setLabel(R.id.activity_confirmation_success_link, getSuccessLinkLabel());
        setLabel(R.id.activity_confirmation_error_description, getErrorDescriptionLabel());
        setLabel(R.id.activity_confirmation_error_link, getErrorLinkLabel());

        // Listeners are set again on each call; setOnClickListener replaces the previous one, so
        // repeated calls do not stack.
        Button retryButton = findViewById(R.id.activity_confirmation_retry_button);
        retryButton.setVisibility(showRetryButton() ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden; a GONE view receives no clicks.
        retryButton.setOnClickListener(v -> onRetryClicked());
        findViewById(R.id.activity_confirmation_success_button).setOnClickListener(v -> onSuccessButtonClicked());
        findViewById(R.id.activity_confirmation_success_link).setOnClickListener(v -> onSuccessLinkClicked());
        findViewById(R.id.activity_confirmation_error_link).setOnClickListener(v -> onErrorLinkClicked());
    }

    private void setLabel(int viewId, @Nullable String label) {
        TextView textView = findViewById(viewId);
        textView.setText(label);
        // Null and empty both hide the view, using TextUtils.isEmpty.
        textView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void showLoadingLayout() {
        mViewFlipper.setDisplayedChild(CHILD_LOADING);
    }

    public void showSuccessLayout() {
        // Success and error end the operation, so any progress dialog a subclass opened is hidden.
        // showLoadingLayout leaves dialogs as they are.
        hideProgressDialog();
        mViewFlipper.setDisplayedChild(CHILD_SUCCESS);
    }

    /**
     * Success layout with an extra line about the next operation.
     */
    public void showSuccessLayout(@Nullable String nextDescription) {
        // initViews never touches this view; only this overload sets its text and visibility.
        setLabel(R.id.activity_confirmation_success_next, nextDescription);
        showSuccessLayout();
    }

    public void showErrorLayout() {
        hideProgressDialog();
        mViewFlipper.setDisplayedChild(CHILD_ERROR);
    }

    @StringRes
    protected abstract int getToolbarTitle();

    protected abstract void onBackAction();

    protected abstract void onSuccessButtonClicked();

    protected abstract void onSuccessLinkClicked();

    protected abstract void onErrorLinkClicked();

    protected abstract void onRetryClicked();

    protected abstract boolean showRetryButton();

    @Nullable
    protected abstract String getSuccessHeaderLabel();

    @Nullable
    protected abstract String getSuccessFooterLabel();

    @Nullable
    protected abstract String getSuccessDescriptionLabel();

    @Nullable
    protected abstract String getSuccessLinkLabel();

    @Nullable
    protected abstract String getSuccessButtonLabel();

    @Nullable
    protected abstract String getErrorDescriptionLabel();

    @Nullable
    protected abstract String getErrorLinkLabel();
}
