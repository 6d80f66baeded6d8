package fr.caldetro.android.customerarea.core.common.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArrayUtils {

    @SafeVarargs
    public static <T> List<T> unmodifiableList(T... items) {
        // Read-only view over the given array. Writes to that array still show through.
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
