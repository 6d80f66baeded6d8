/*
 * Pairs a LoadingState value with a string resource id, both fixed in the constructor, so a list
 * row can show loading progress or its message.
 */
package fr.caldetro.android.customerarea.models;

import androidx.annotation.StringRes;

/**
 * Class to display a loading item in a list
 */

public class LoadingItem {

    public int mLoadingState;
    public @StringRes
    int mMessage;

    public LoadingItem(@LoadingState int pLoadingState, @StringRes int pMessage) {
        mLoadingState = pLoadingState;
        mMessage = pMessage;
    }

    public int getLoadingState() {
        return mLoadingState;
    }

    @StringRes
    public int getMessage() {
        return mMessage;
    }

}
