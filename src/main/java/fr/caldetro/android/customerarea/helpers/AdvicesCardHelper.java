/*
 * Builds the fixed list of card advice entries. Each entry is a title and a content, both read
 * from string resources through the held context, and the list keeps the order in which they are
 * added.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.Context;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosAdvice;

import java.util.ArrayList;
import java.util.List;

public class AdvicesCardHelper {
    public final Context mContext;

    public AdvicesCardHelper(Context context) {
        mContext = context;
    }

    /**
     * Each call makes a new list of eleven entries. The first and fifth entries carry an empty
     * content string, and every other entry pairs a title with its content.
     */
    public List<SosAdvice> getAdvices() {
        List<SosAdvice> advices = new ArrayList<>();
        advices.add(new SosAdvice(getResources(R.string.advices_in_case_of_foreign_travel), ""));
        advices.add(new SosAdvice(getResources(R.string.before_travel), getResources(R.string.before_travel_content)));
        advices.add(new SosAdvice(getResources(R.string.in_case_of_lost_or_stolen), getResources(R.string.in_case_of_lost_or_stolen_content)));
        advices.add(new SosAdvice(getResources(R.string.assistance_support), getResources(R.string.assistance_support_content)));
        advices.add(new SosAdvice(getResources(R.string.advices_in_case_of_blocking_of_my_card), ""));
        advices.add(new SosAdvice(getResources(R.string.you_cant_use_your_card), getResources(R.string.you_cant_use_your_card_content)));
        advices.add(new SosAdvice(getResources(R.string.you_cant_withdraw_cash), getResources(R.string.you_cant_withdraw_cash_content)));
        advices.add(new SosAdvice(getResources(R.string.card_swallowed_by_a_distributor), getResources(R.string.card_swallowed_by_a_distributor_content)));
        advices.add(new SosAdvice(getResources(R.string.you_typed_a_wrong_code), getResources(R.string.you_typed_a_wrong_code_content)));
        advices.add(new SosAdvice(getResources(R.string.you_forgotten_your_code), getResources(R.string.you_forgotten_your_code_content)));
        advices.add(new SosAdvice(getResources(R.string.verify_you_dont_receive_a_sms), getResources(R.string.verify_you_dont_receive_a_sms_content)));
        return advices;
    }

    /**
     * Looks the id up in the context's current configuration, so the text follows the device
     * language. An unknown id makes Resources throw NotFoundException.
     */
    public final String getResources(int id) {
        return mContext.getResources().getString(id);
    }
}
