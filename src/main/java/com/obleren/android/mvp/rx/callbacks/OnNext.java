/*
 * Narrows RxJava's BiConsumer to a callback that receives a non-null source and each emitted item.
 */
package com.obleren.android.mvp.rx.callbacks;

import androidx.annotation.NonNull;

import io.reactivex.functions.BiConsumer;

public interface OnNext<U, V> extends BiConsumer<U, V> {
	@Override
	void accept (@NonNull U source, V item) throws Exception;
}
