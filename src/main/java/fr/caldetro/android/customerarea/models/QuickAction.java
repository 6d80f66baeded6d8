/*
 * Describes a tappable action by a title string resource and an icon drawable resource, both set
 * at construction. An optional Intent and an optional Runnable are set afterwards through their
 * setters. Both stay null until set, so callers must check which one is present before using it.
 */
package fr.caldetro.android.customerarea.models;

import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class QuickAction {
    public Intent mIntent;
    public Runnable mOnClickAction;
    public @StringRes
    int mTitleId;
    public @DrawableRes
    int mIconId;

    public QuickAction(@StringRes int pTitleId, @DrawableRes int pIconId) {
        mTitleId = pTitleId;
        mIconId = pIconId;
    }

    @StringRes
    public int getTitleId() {
        return mTitleId;
    }

    @DrawableRes
    public int getIconId() {
        return mIconId;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent pIntent) {
        mIntent = pIntent;
    }

    public Runnable getOnClickActionListener() {
        return mOnClickAction;
    }

    public void setOnClickAction(Runnable pRunnable) {
        mOnClickAction = pRunnable;
    }

}
