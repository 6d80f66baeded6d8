/*
 * Keeps one presenter across the activity's recreations. The presenter's cache key is written to
 * the saved state, so a recreated activity finds the same presenter in the cache instead of making
 * a new one. The activity attaches itself as the view in onResume and detaches in onPause, so
 * results only reach a resumed screen.
 */
package fr.caldetro.android.customerarea.mvp.basecompatviews;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import fr.caldetro.android.customerarea.mvp.HasPresenter;
import fr.caldetro.android.customerarea.mvp.Presenter;
import fr.caldetro.android.customerarea.mvp.PresenterCache;

/**
 * Activity that owns a presenter: it takes it from the presenter cache or makes it, attaches itself
 * as the presenter's view while resumed, and destroys the presenter when it finishes.
 */
public abstract class BasePresenterActivity<P extends Presenter> extends AppCompatActivity implements HasPresenter<P> {

    private static final String PRESENTER_ID = "presenter_id";

    private P presenter;
    private String presenterId;

    @NonNull
    public abstract PresenterCache getPresenterCache();

    @NonNull
    protected abstract P instantiatePresenter();

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved key, or a key the cache no longer holds, the branch below makes a fresh
        // presenter under a new key built from the class name and this instance's identity hash.
        presenterId = savedInstanceState != null ? savedInstanceState.getString(PRESENTER_ID) : null;
        presenter = presenterId != null ? getPresenterCache().getPresenter(presenterId) : null;
        if (presenter == null) {
            presenterId = getClass().getName() + "@" + System.identityHashCode(this);
            presenter = instantiatePresenter();
            getPresenterCache().putPresenter(presenterId, presenter);
            // Only a newly made presenter gets onCreate; a presenter reused from the cache keeps
            // its running tasks and state.
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        presenter.onViewAttached(this);
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause, so no task result is delivered to the activity once it
        // starts pausing.
        presenter.onViewDetached();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_ID, presenterId);
    }

    @Override
    protected void onDestroy() {
        // On a configuration change the activity is not finishing, so the presenter stays cached
        // for the next instance to find through the saved key.
        if (isFinishing()) {
            getPresenterCache().removePresenter(presenterId);
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
