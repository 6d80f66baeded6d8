/*
 * Lets the user pick a higher temporary payment ceiling for a card and returns the updated limits
 * to the caller. The intent carries the card id, the card page position and a parcelable
 * CardCeilingWrapper. onCreate turns the wrapper's thresholds into a list of options above the
 * current ceiling, sorted from highest to lowest. It finishes at once when no option remains, and
 * otherwise shows a number picker sheet. The picker's positive button sends the chosen code and
 * amount to the presenter. onCeilingRaised writes the mutation response back into the wrapper and
 * returns it with RESULT_OK. The selected option is tracked through picker changes and kept as an
 * index across state saves.
 */
package fr.caldetro.android.customerarea.activities.synthesis.card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;

import com.shawnlin.numberpicker.NumberPicker;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.RoundedBottomSheetActivity;
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.models.card.CardCeilingWrapper;
import fr.caldetro.android.customerarea.core.network.models.card.DerogatoryThresholdWrapper;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateCardLimitMutation;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.card.RaiseCeilingContract;
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.card.RaiseCeilingPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RaiseCeilingActivity extends RoundedBottomSheetActivity<RaiseCeilingPresenter> implements RaiseCeilingContract.View, NumberPicker.OnValueChangeListener {

    public static final String EXTRA_RAISE_CEILING_BUNDEL = "activity_raise_ceiling_data";
    public static final String EXTRA_CARD_ID = "activity_raise_ceiling_cardId";
    public static final String EXTRA_PAGE_POSITION = "activity_raise_ceiling_position";
    private static final String STATE_SELECTED_INDEX = "activity_raise_ceiling_selected_index";
    /**
     * Parcelled ceiling data from the caller; updated in place on success and sent back as the
     * result.
     */
    public CardCeilingWrapper mCardCeilingWrapper;
    /**
     * Currently chosen option; always an element of mDerogatoryThresholds while the activity is
     * running.
     */
    public GetCardLimitQuery.DerogatoryThreshold mSelectedDerogatoryThreshold;
    /**
     * Options above the current ceiling, highest amount first; rebuilt from the wrapper on every
     * onCreate.
     */
    public List<GetCardLimitQuery.DerogatoryThreshold> mDerogatoryThresholds;
    public String mCardId;
    public int mCardDetailPagePosition;

    @NonNull
    public static Intent newIntent(@NonNull Context context, @NonNull String cardId, int cardDetailPagePosition, @NonNull CardCeilingWrapper wrapper) {
        Intent intent = new Intent(context, RaiseCeilingActivity.class);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        intent.putExtra(EXTRA_RAISE_CEILING_BUNDEL, wrapper);
        intent.putExtra(EXTRA_PAGE_POSITION, cardDetailPagePosition);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCardId = intent.getStringExtra(EXTRA_CARD_ID);
        mCardCeilingWrapper = IntentCompat.getParcelableExtra(intent, EXTRA_RAISE_CEILING_BUNDEL, CardCeilingWrapper.class);
        mCardDetailPagePosition = intent.getIntExtra(EXTRA_PAGE_POSITION, 0);
        initCeilings();
        // With no higher threshold there is nothing to offer, so the activity finishes without
        // setting a result.
        if (mDerogatoryThresholds.isEmpty()) {
            finish();
        } else {
            if (savedInstanceState == null) {
                // The list is sorted highest first, so the last entry is the smallest raise and
                // becomes the default.
                mSelectedDerogatoryThreshold = mDerogatoryThresholds.get(mDerogatoryThresholds.size() - 1);
                createPickerChooseAmountBottomSheetDialog();
            } else {
                // The picker sheet is restored by the fragment manager, so only the selection is
                // recovered here. The saved index falls back to the smallest option.
                mSelectedDerogatoryThreshold = mDerogatoryThresholds.get(savedInstanceState.getInt(STATE_SELECTED_INDEX, mDerogatoryThresholds.size() - 1));
            }
        }
        getXitiManager().sendPage("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mSelectedDerogatoryThreshold != null) {
            // An index is saved rather than the object because the list is rebuilt from the
            // wrapper after recreation.
            outState.putInt(STATE_SELECTED_INDEX, mDerogatoryThresholds.indexOf(mSelectedDerogatoryThreshold));
        }
    }

    /**
     * Initialize the ceilings.
     */
    public final void initCeilings() {
        List<DerogatoryThresholdWrapper> derogatoryThresholds = mCardCeilingWrapper.getDerogatoryThresholds();
        int currentModifiedCeiling = mCardCeilingWrapper.getModifiedCeiling();
        mDerogatoryThresholds = new ArrayList<>();
        for (DerogatoryThresholdWrapper threshold : derogatoryThresholds) {
            // Only thresholds strictly above the current modified ceiling are kept. With a ceiling
            // of 1000 and thresholds 800, 1500 and 2000, the options are 1500 and 2000.
            if (threshold.getPaymentAmount() > currentModifiedCeiling) {
                GetCardLimitQuery.DerogatoryThreshold derogatoryThreshold = new GetCardLimitQuery.DerogatoryThreshold("DerogatoryThreshold", threshold.getCode(), threshold.getPaymentAmount());
                mDerogatoryThresholds.add(derogatoryThreshold);
            }
        }
        // Subtracting the amounts sorts in descending order, so the example becomes [2000, 1500]
        // and the default selection is 1500.
        Collections.sort(mDerogatoryThresholds, (o1, o2) -> o2.getPaymentAmount() - o1.getPaymentAmount());
    }

    /**
     * Call the presenter to raise the ceiling
     * After success, the activity finishes
     */
    public final void raiseCeiling(@NonNull RoundedBottomSheetDialogFragment dialog) {
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Valider");
        showProgressDialog();
        // The selection must be non-null here; onCreate sets it before the picker can be clicked.
        getPresenter().raiseCeiling(mCardId, mSelectedDerogatoryThreshold.getCode(), mSelectedDerogatoryThreshold.getPaymentAmount());
        dialog.dismiss();
    }

    @Override
    @NonNull
    public RaiseCeilingPresenter instantiatePresenter() {
        return new RaiseCeilingPresenter();
    }

    /**
     * Updates the ceiling data with the mutation response and returns it as the activity result
     *
     * @param updateCardLimitResponse data from mutation
     */
    @Override
    public void onCeilingRaised(UpdateCardLimitMutation.UpdateCardLimit updateCardLimitResponse) {
        Intent intent = new Intent();
        mCardCeilingWrapper.setStandardThresholdPayment(updateCardLimitResponse.getStandardThreshold().getStandardThresholdPayment());
        mCardCeilingWrapper.setCurrentAmountThreshold(updateCardLimitResponse.getStandardThreshold().getCurrentAmountThreshold());
        // The modified ceiling is set to the new current amount, so a later initCeilings on this
        // wrapper offers only thresholds above the raised ceiling.
        mCardCeilingWrapper.setmModifiedCeiling(updateCardLimitResponse.getStandardThreshold().getCurrentAmountThreshold());
        mCardCeilingWrapper.setEligibleModificationThreshold(updateCardLimitResponse.isEligibleModificationThreshold());
        List<UpdateCardLimitMutation.DerogatoryThreshold> responseList = updateCardLimitResponse.getDerogatoryThreshold();
        List<GetCardLimitQuery.DerogatoryThreshold> derogatoryThresholdList = new ArrayList<>();
        // The mutation's thresholds are copied into the query type so the wrapper keeps a single
        // threshold type.
        for (int nbResponse = 0; nbResponse < responseList.size(); nbResponse++) {
            GetCardLimitQuery.DerogatoryThreshold derogatoryThreshold = new GetCardLimitQuery.DerogatoryThreshold(responseList.get(nbResponse).get__typename(), responseList.get(nbResponse).getCode(), responseList.get(nbResponse).getPaymentAmount());
            derogatoryThresholdList.add(derogatoryThreshold);
        }
        mCardCeilingWrapper.setDerogatoryThresholds(derogatoryThresholdList);
        intent.putExtra(EXTRA_PAGE_POSITION, mCardDetailPagePosition);
        // The whole updated wrapper goes back, so the caller receives the new limits along with
        // the card id and page position.
        intent.putExtra(EXTRA_RAISE_CEILING_BUNDEL, mCardCeilingWrapper);
        intent.putExtra(EXTRA_CARD_ID, mCardId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * create chooseAmount BottomSheetDialog with a number picker
     */
    public final void createPickerChooseAmountBottomSheetDialog() {
        RoundedBottomSheetDialogFragment.Builder builder = new RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.increase_ceiling_title))
                .setPositiveButton(getString(R.string.increase_ceiling_validate));
        String[] values = new String[mDerogatoryThresholds.size()];
        for (int position = 0; position < values.length; position++) {
            // Labels follow list order, highest first, formatted in euros without decimals.
            values[position] = AmountHelper.formatAmountSpaceWithoutDecimals(mDerogatoryThresholds.get(position).getPaymentAmount(), "EUR");
        }
        // Picker values are 1-based: list index 1 (1500 in the example) is shown as value 2.
        // onValueChange subtracts 1 to map back.
        builder.setPicker(values, mDerogatoryThresholds.indexOf(mSelectedDerogatoryThreshold) + 1);
        builder.create()
                .show(getSupportFragmentManager(), "CHOOSE_CELLING");
    }

    @Override
    public void onCancel(@NonNull RoundedBottomSheetDialogFragment dialog) {
        super.onCancel(dialog);
        // Closing the sheet is only tracked here; the base class handles the cancellation itself.
        getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Accueil_Cartes::Popin_Augmenter_Plafond::Clic_Fermer");
    }

    @Override
    public void onClick(@NonNull RoundedBottomSheetDialogFragment dialog, int which) {
        super.onClick(dialog, which);
        // Sheets are routed by the fragment registered under each tag, and only positive clicks
        // act.
        if (dialog == this.getSupportFragmentManager().findFragmentByTag("CHOOSE_CELLING") && which == DialogInterface.BUTTON_POSITIVE) {
            raiseCeiling(dialog);
        } else if (dialog == this.getSupportFragmentManager().findFragmentByTag("INCREASE_CELLING_DONE") && which == DialogInterface.BUTTON_POSITIVE) {
            inCreaseCellingDone(dialog);
        }
    }

    /**
     * Call when the ceiling was changed
     * Dialog is closed
     *
     * @param dialog Fragment creating the dialog
     */
    public final void inCreaseCellingDone(@NonNull RoundedBottomSheetDialogFragment dialog) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAGE_POSITION, mCardDetailPagePosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is 1-based, matching the offset in setPicker. Value 1 selects the highest
        // threshold.
        mSelectedDerogatoryThreshold = mDerogatoryThresholds.get(newVal - 1);
    }
}
