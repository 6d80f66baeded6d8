package fr.caldetro.android.customerarea.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.BiConsumer;

/**
 * Callbacks called on every item from observables.
 *
 * @param <U> Type of object returned.
 * @param <V> Event tag
 */
public interface OnNext<U, V> extends BiConsumer<U, V> {
	/**
	 * Only the item is marked non-null; the tag carries no annotation.
	 */
	@Override
	void accept(@NonNull U u, V tag) throws Exception;
}
