/*
 * Collects the free-text motif of a transfer, with subclasses supplying the toolbar title and the
 * close behaviour. initViews inflates the layout and wires the Next and clear buttons. It then
 * sets the length limit and the starting state of Next from the beneficiary area. Each text change
 * reruns onTextMotifChanged, which toggles Next, the clear icon and the info or error message.
 * Next hands the text to the presenter's updateComment. The presenter answers through
 * displayComment and handleTransferUpdatedSuccess, which either moves forward or returns the
 * transfer to the caller.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.motifs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.TransferCostDistributionActivity;
import fr.caldetro.android.customerarea.activities.transfers.TransferRecapActivity;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferBaseCommentContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferBaseCommentPresenter;
import fr.caldetro.android.customerarea.views.PaletteButton;

public abstract class TransferBaseMotifActivity extends TransferBaseModificationActivity<TransferBaseCommentPresenter> implements TransferBaseCommentContract.View {
    /**
     * Holds a string resource id for the toolbar title; only subclasses read it, for example in
     * TransferAddMotifActivity.getToolbarTitle.
     */
    protected static final String EXTRA_SCREEN_TITLE_KEY      = "fr.caldetro.android.customerarea.activities.transfers.modification.motifs.EXTRA_SCREEN_TITLE_KEY";
    /**
     * Both starters launch with this code, and callers test returned results with isActivityResult
     * rather than comparing against 1000 themselves.
     */
    protected static final int TRANSFER_MOTIF_REQUEST_CODE = 1000;
    // Observies UI
    protected        EditText     mEditTextMotif;
    private          ImageView    mClearInputButton;
    protected        PaletteButton mNextButton;
    /**
     * mTextInfos and mViewSeparator are always restyled together by showInfosMessage and
     * showErrorMessage, so both must be found before either helper runs.
     */
    private          TextView     mTextInfos;
    private          View         mViewSeparator;

    /******************************************************************************
     ***************************** LIFECYCLE METHODS ******************************
     ******************************************************************************/

    protected static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfos, @NonNull Class<? extends TransferBaseMotifActivity> destinationActivity) {
        // Passes no title extra, so a getToolbarTitle that reads EXTRA_SCREEN_TITLE_KEY falls back
        // to its default.
        Intent startIntent = TransferBaseModificationActivity.createIntent(activity, transferInfos, destinationActivity);
        activity.startActivityForResult(startIntent, TRANSFER_MOTIF_REQUEST_CODE);
    }


    protected static void startActivityForResult(@NonNull Activity activity, @NonNull TempTransferInfo transferInfos, @NonNull Class<? extends TransferBaseMotifActivity> destinationActivity, boolean isEditMode, int screenTitle) {
        // The title is added after createIntent has built the intent with the edit flag; it must
        // be a string resource id, because getToolbarTitle returns it as one.
        Intent startIntent = TransferBaseModificationActivity.createIntent(activity, transferInfos, destinationActivity, isEditMode);
        startIntent.putExtra(EXTRA_SCREEN_TITLE_KEY, screenTitle);
        activity.startActivityForResult(startIntent, TRANSFER_MOTIF_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the parsed launch data to the presenter, which reports back through the
        // TransferBaseCommentContract.View methods below.
        getPresenter().parseData(parseBundleData());
    }

    @NonNull
    @Override
    protected TransferBaseCommentPresenter instantiatePresenter() { return new TransferBaseCommentPresenter(); }

    /******************************************************************************
     ****************************** PUBLIC STATIC METHODS *************************
     ******************************************************************************/

    public static boolean isActivityResult(int requestCode) {
        // Matches only 1000. For example, the Paylib recap started from this screen with code 23
        // does not match.
        return requestCode == TRANSFER_MOTIF_REQUEST_CODE;
    }

    /******************************************************************************
     ******************************** BUSINESS LOGIC ******************************
     ******************************************************************************/

    @Override
    protected void initViews(ViewGroup parent) {
        // Attaching to parent inserts the layout at once, so the findViewById calls that follow
        // can find its views.
        LayoutInflater.from(this).inflate(R.layout.include_transfer_motif, parent, true);
        mTextInfos = findViewById(R.id.activity_transfer_motif_infos);
        mViewSeparator = findViewById(R.id.activity_transfer_motif_separator);

        // The order matters: initClickActions sets mNextButton and initInputs sets mEditTextMotif,
        // and the branches below use both; showInfosMessage needs the two views found just above.
        initClickActions();
        initInputs();
        showInfosMessage();
        // Disable or limit next button depending on beneficiary
        TempTransferInfo.BeneficiaryArea beneficiaryArea = getBeneficiaryArea();
        // setFilters replaces every filter from the layout. Outside SEPA and for Paylib, the motif is
        // required, so Next starts disabled until onTextMotifChanged sees valid text.
        if (beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA || beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            findViewById(R.id.activity_transfer_motif_optional_textview).setVisibility(View.INVISIBLE);
            mEditTextMotif.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
            mNextButton.setEnabled(false);
        } else if (beneficiaryArea == TempTransferInfo.BeneficiaryArea.INSIDE_SEPA) {
            // Inside SEPA the motif is optional, so Next starts enabled even with an empty field.
            findViewById(R.id.activity_transfer_motif_optional_textview).setVisibility(View.VISIBLE);
            mEditTextMotif.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
            mNextButton.setEnabled(true);
        } else {
            // Any other area, null included, keeps the motif optional but caps it at 30 characters
            // instead of 140.
            findViewById(R.id.activity_transfer_motif_optional_textview).setVisibility(View.VISIBLE);
            mEditTextMotif.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            mNextButton.setEnabled(true);
        }
    }

    /******************************************************************************
     ***************************** VIEWS INIT METHODS *****************************
     ******************************************************************************/

    private void initInputs() {
        // Because the watcher is attached to the field, every setText also reruns validation,
        // including the ones in displayComment and clearInputAction.
        mEditTextMotif = findViewById(R.id.activity_transfer_motif_name_input);
        mEditTextMotif.addTextChangedListener(
                new LightTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // The button and clear icon are passed in rather than read from fields, so
                        // the check works on whatever views it is given.
                        onTextMotifChanged(s, mNextButton, mClearInputButton);
                    }
                }
        );
    }

    private void initClickActions() {
        mNextButton = findViewById(R.id.activity_transfer_motif_next_button);
        // Sends the text as typed, untrimmed, so leading or inner spaces that the regex allows
        // reach the presenter unchanged.
        mNextButton.setOnClickListener(v -> getPresenter().updateComment(mEditTextMotif.getText().toString()));

        mClearInputButton = findViewById(R.id.activity_transfer_motif_clear_name_button);
        // Clearing goes through setText(""), so the watcher reruns, which hides the clear icon and
        // restores the info message.
        mClearInputButton.setOnClickListener(v -> clearInputAction());
    }

    private void clearInputAction() { mEditTextMotif.setText(""); }

    /******************************************************************************
     ******************************* MVP INTERACTION ******************************
     ******************************************************************************/

    //TransferBaseCommentContract.View
    @Override
    public void displayComment(@Nullable String comment) {
        // A null or empty comment shows as an empty field; the cursor is then moved to the end so
        // that typing appends.
        mEditTextMotif.setText(TextUtils.isEmpty(comment) ? "" : comment);
        mEditTextMotif.setSelection(mEditTextMotif.getText().length());
    }

    @Override
    public void handleTransferUpdatedSuccess(@NonNull TempTransferInfo transferInfos) {
        // Defaults to false, so an intent without this extra, such as one from
        // TransferAddMotifActivity.newIntent, takes the forward-navigation branches.
        boolean isEditMode = getIntent().getBooleanExtra("IsEditMode", false);
        // si hors SEPA et pas en edition : Action next
        if (transferInfos.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA && !isEditMode) {
            // This screen is not finished here and stays beneath the cost-distribution screen.
            startActivity(TransferCostDistributionActivity.newIntent(this, transferInfos));
        }
        // si paylib et pas en edition : Action next
        else if (transferInfos.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB && !isEditMode) {
            // The recap's result comes back to this activity under request code 23, not
            // TRANSFER_MOTIF_REQUEST_CODE.
            startActivityForResult(TransferRecapActivity.newIntent(this, transferInfos), 23);
        }
        // si SEPA ou si en edition : Finish Result Ok
        else {
            // Returns the updated transfer under the same "TempTransferInfo" key that newIntent
            // and isComeFromPaylib use.
            Intent intent = new Intent();
            intent.putExtra("TempTransferInfo", transferInfos);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /******************************************************************************
     **************************** EVENT HANDLERS BUSINESS *************************
     ******************************************************************************/

    protected void onTextMotifChanged(@NonNull CharSequence s, @NonNull Button nextButton,
                                    @NonNull ImageView clearButton) {
        // Worked examples for the regex: "Loyer 12" passes; "Loyer-12" fails on the hyphen; "é"
        // fails, since only ASCII letters match; "   " fails, since after the optional leading
        // spaces at least one letter or digit is needed.
        TempTransferInfo.BeneficiaryArea beneficiaryArea = getBeneficiaryArea();
        // Flag : champs vide
        boolean isInputEmpty = s.length() == 0;
        // /^\s*[\da-zA-Z][\da-zA-Z\s]*$/ => Que chiffres + lettres + espaces autorisés
        boolean isFormatValid = s.toString().matches("^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$");
        // The clear icon is INVISIBLE rather than GONE, so it keeps its space and the layout does
        // not shift.
        clearButton.setVisibility(isInputEmpty ? View.INVISIBLE : View.VISIBLE);

        if (beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA || beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            // Here the motif is required, so empty text disables Next just as invalid text does.
            nextButton.setEnabled(!isInputEmpty && isFormatValid);
        } else {
            // Here empty text is acceptable. Whitespace-only text is not empty and fails the
            // regex, so it still disables Next in every area.
            nextButton.setEnabled(isInputEmpty || isFormatValid);
        }
        // Message infos ou message erreur (si format invalide)
        if (isInputEmpty || isFormatValid) {
            // The info and error helpers share the same two views, so the last call always decides
            // which message and colour are shown.
            showInfosMessage();
        } else {
            showErrorMessage(R.string.error_name_alphanumeric_character);
        }
    }

    /******************************************************************************
     ******************************* HELPER METHODS *******************************
     ******************************************************************************/

    protected void showInfosMessage() {
        // Info state: white separator at 0.3 alpha and white hint text at 0.5, undoing the full
        // opacity set by showErrorMessage.
        int colorWhite = ContextCompat.getColor(this, R.color.white);
        mViewSeparator.setBackgroundColor(colorWhite);
        mViewSeparator.setAlpha(0.3f);
        mTextInfos.setTextColor(colorWhite);
        mTextInfos.setAlpha(0.5f);
        mTextInfos.setText(R.string.transfer_modification_motif_hint);
    }

    /**
     * Error state: the error colour at full opacity on both views, with the given message
     * replacing the hint.
     */
    protected void showErrorMessage(@StringRes int errorMessageRes) {
        int colorError = ContextCompat.getColor(this, R.color.burnt_sienna);
        mViewSeparator.setBackgroundColor(colorError);
        mViewSeparator.setAlpha(1f);
        mTextInfos.setTextColor(colorError);
        mTextInfos.setAlpha(1f);
        mTextInfos.setText(errorMessageRes);
    }

    /******************************************************************************
     ******************************* GETTERS & SETTERS ****************************
     ******************************************************************************/

    protected boolean isComeFromPaylib() {
        // Returns false when there is no intent, no extras, or no parcelable under
        // "TempTransferInfo"; only the launch data is checked, not later updates from the
        // presenter.
        Intent intent = getIntent();
        if (intent != null && getIntent().getExtras() != null) {
            TempTransferInfo transferInfos = getIntent().getExtras().getParcelable("TempTransferInfo");
            return (transferInfos != null && transferInfos.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB);
        }
        return false;
    }
}
