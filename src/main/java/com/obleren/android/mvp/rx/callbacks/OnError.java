/*
 * Narrows RxJava's BiConsumer to a callback that receives a non-null source and the throwable that
 * was raised.
 */
package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.BiConsumer;

public interface OnError<U> extends BiConsumer<U, Throwable> {
	@Override
	void accept (@NonNull U source, Throwable throwable) throws Exception;
}
