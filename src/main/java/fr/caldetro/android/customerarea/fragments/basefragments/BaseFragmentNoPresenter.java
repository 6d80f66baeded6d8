/*
 * Gives subclasses an EmptyPresenter, so BaseFragment's lifecycle still runs and getPresenter
 * still reaches shared services such as the CMS resource manager.
 */
package fr.caldetro.android.customerarea.fragments.basefragments;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

/**
 * Fragment with no presenter logic of its own.
 */
public abstract class BaseFragmentNoPresenter extends BaseFragment<EmptyPresenter> {

    @Override
    @NonNull
    public EmptyPresenter instantiatePresenter() {
        return new EmptyPresenter();
    }
}
