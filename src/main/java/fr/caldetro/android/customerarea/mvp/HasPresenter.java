package fr.caldetro.android.customerarea.mvp;

/**
 * l'interface qui permet d'obtenir le presenter
 *
 * @param <P> le type de presenter
 */
public interface HasPresenter<P extends Presenter> {
    /**
     * P extends Presenter, so callers get the concrete presenter type without casting.
     */
    P getPresenter();
}
