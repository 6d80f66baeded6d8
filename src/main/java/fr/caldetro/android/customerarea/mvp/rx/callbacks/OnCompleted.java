package fr.caldetro.android.customerarea.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * Callbacks called for on success from observables.
 *
 * @param <U> Type of object returned.
 */
public interface OnCompleted<U> extends Consumer<U> {
	/**
	 * Narrows Consumer.accept so the received item is marked non-null.
	 */
	@Override
	void accept(@NonNull U u) throws Exception;
}
