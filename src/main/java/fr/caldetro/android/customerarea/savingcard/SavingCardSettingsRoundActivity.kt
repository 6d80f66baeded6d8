/*
 * Shows a radio group with the one-euro option checked in advance and, on validate, returns the
 * chosen rounding code with RESULT_OK and closes, so a caller must start it for a result to read
 * the code. The presenter is only created here and the screen makes no call on it.
 */
package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioGroup
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * Choice of the rounding of the saving card: to the next euro ("01") or to the next 5 euros
 * ("05"). The choice goes back to the settings screen under [KEY_CHANGE_ROUND].
 */
class SavingCardSettingsRoundActivity : BaseActivity<SavingCardSettingsRoundPresenter>() {

    companion object {
        const val KEY_CHANGE_ROUND = "KEY_CHANGE_ROUND"
        const val ROUND_1_EURO = "01"
        const val ROUND_5_EUROS = "05"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SavingCardSettingsRoundActivity::class.java)
    }

    override fun instantiatePresenter(): SavingCardSettingsRoundPresenter = SavingCardSettingsRoundPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cards_activity_saving_card_round)
        initToolbar(R.id.cards_saving_round_toolbar, 2, R.string.cards_saving_round_title)

        val group = findViewById<RadioGroup>(R.id.cards_saving_round_group)
        // Checking one option in advance means validate never sees an empty group, and any checked
        // id other than the five-euro button still falls back to the one-euro code.
        group.check(R.id.cards_saving_round_1)
        findViewById<Button>(R.id.cards_saving_round_validate).setOnClickListener {
            val round = if (group.checkedRadioButtonId == R.id.cards_saving_round_5) ROUND_5_EUROS else ROUND_1_EURO
            // The code rides on a fresh result intent, so the caller reads it from the intent it
            // gets back, never from the one that started this screen.
            setResult(RESULT_OK, Intent().putExtra(KEY_CHANGE_ROUND, round))
            finish()
        }
    }
}
