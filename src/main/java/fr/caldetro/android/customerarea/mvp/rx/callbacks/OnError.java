package fr.caldetro.android.customerarea.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.BiConsumer;

/**
 * Callbacks called for on error from observables.
 *
 * @param <U> Type of object returned.
 */
public interface OnError<U> extends BiConsumer<U, Throwable> {
	/**
	 * Only the first argument is marked non-null; the throwable is unannotated.
	 */
	@Override
	void accept(@NonNull U u, Throwable throwable) throws Exception;
}
