package fr.caldetro.android.customerarea.viewmodels.synthesis.card;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;

/**
 * The city store entry of the synthesis (partner shop of the bank's customers): its title.
 */
public class CityStoreViewModel {

    private final String mTitle;

    public CityStoreViewModel(@NonNull String title) {
        mTitle = title;
    }

    @NonNull
    public static CityStoreViewModel build(@NonNull Context context) {
        return new CityStoreViewModel(context.getString(R.string.cards_city_store_title));
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }
}
