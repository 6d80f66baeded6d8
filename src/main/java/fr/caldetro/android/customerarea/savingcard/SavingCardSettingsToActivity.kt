/*
 * The caller packs the eligible beneficiaries into the launch intent through newIntent. The screen
 * lists their display labels in a multiple-choice list and, on validate, returns with RESULT_OK
 * the beneficiaries whose rows are checked, in list order. Row positions match indices in the
 * available list because the adapter is built by mapping that same list in order.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * Choice of the beneficiaries of the saving card among the eligible accounts and associations.
 * The checked ones go back to the settings screen under [KEY_ADD_BENEFICIARY].
 */
class SavingCardSettingsToActivity : BaseActivity<SavingCardSettingsToPresenter>() {

    companion object {
        const val KEY_ADD_BENEFICIARY = "addBeneficiary"
        private const val EXTRA_AVAILABLE_BENEFICIARIES = "availableBeneficiaries"

        @JvmStatic
        fun newIntent(context: Context, availableBeneficiaries: List<SavingCardSettingsBeneficiaryModel>): Intent =
            Intent(context, SavingCardSettingsToActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_AVAILABLE_BENEFICIARIES, ArrayList(availableBeneficiaries))
    }

    override fun instantiatePresenter(): SavingCardSettingsToPresenter = SavingCardSettingsToPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cards_activity_saving_card_to)
        initToolbar(R.id.cards_saving_to_toolbar, 2, R.string.cards_saving_to_title)

        // A missing extra gives an empty list, so the screen shows no rows and validating returns
        // an empty list.
        val available = IntentCompat.getParcelableArrayListExtra(
            intent, EXTRA_AVAILABLE_BENEFICIARIES, SavingCardSettingsBeneficiaryModel::class.java
        ) ?: arrayListOf()

        val list = findViewById<ListView>(R.id.cards_saving_to_list)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_multiple_choice,
            available.map { it.getFullDisplayLabel(this) }
        )

        findViewById<Button>(R.id.cards_saving_to_validate).setOnClickListener {
            val checked = list.checkedItemPositions
            // checkedItemPositions is indexed by list position and get returns false for rows
            // never checked; with rows 0 and 2 checked out of three, the result holds the first
            // and third beneficiaries.
            val chosen = ArrayList(available.filterIndexed { index, _ -> checked.get(index) })
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(KEY_ADD_BENEFICIARY, chosen))
            finish()
        }
    }
}
