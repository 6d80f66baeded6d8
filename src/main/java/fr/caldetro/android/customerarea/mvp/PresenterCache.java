package fr.caldetro.android.customerarea.mvp;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps presenters by the id of their screen, so that a screen created again finds its presenter.
 */
public class PresenterCache {

    private final Map<String, Presenter<?>> presenters = new HashMap<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <P extends Presenter<?>> P getPresenter(String id) {
        return (P) presenters.get(id);
    }

    public void putPresenter(String id, Presenter<?> presenter) {
        presenters.put(id, presenter);
    }

    public void removePresenter(String id) {
        presenters.remove(id);
    }
}
