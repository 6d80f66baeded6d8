/*
 * Lists the synthesis screen's tabs; each constant holds the string resource of its title.
 */
package fr.caldetro.android.customerarea.models.synthesis;

import androidx.annotation.StringRes;

import fr.caldetro.android.customerarea.R;

/**
 * The tabs of the synthesis screen, in their order.
 */
public enum SynthesisPageType {
    /**
     * Declaration order sets ordinal() and values(), so moving a constant changes any use based on
     * position.
     */
    ACCOUNTS(R.string.synthesis_tab_accounts),
    SAVINGS(R.string.synthesis_tab_savings),
    CARDS(R.string.synthesis_tab_cards),
    CREDITS(R.string.synthesis_tab_credits),
    INSURANCES(R.string.synthesis_tab_insurances);

    @StringRes
    private final int pageTitleId;

    SynthesisPageType(@StringRes int pageTitleId) {
        this.pageTitleId = pageTitleId;
    }

    @StringRes
    public int getPageTitleId() {
        return pageTitleId;
    }
}
