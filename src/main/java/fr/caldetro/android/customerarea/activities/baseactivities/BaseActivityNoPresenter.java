/*
 * Specialises BaseActivity for screens without presenter logic, supplying a new EmptyPresenter
 * whenever instantiatePresenter is called.
 */
package fr.caldetro.android.customerarea.activities.baseactivities;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter;

@SuppressWarnings("squid:S2160")
public abstract class BaseActivityNoPresenter extends BaseActivity<EmptyPresenter> {

    @Override
    @NonNull
    public EmptyPresenter instantiatePresenter() {
        return new EmptyPresenter();
    }
}
