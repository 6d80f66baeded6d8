package fr.caldetro.android.customerarea.core.network.constants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Acceptance-test ("recette") platforms that the test environments can point to. The debug screen
 * lists them in this order, and the saved debug preference is the position in this list.
 */
public final class RctType {

    public static final String RCT1 = "rct1";
    public static final String RCT2 = "rct2";
    public static final String RCT3 = "rct3";

    /**
     * Display order of the debug spinner; a position is an index into this list.
     */
    private static final List<String> RCT_TYPES = Collections.unmodifiableList(Arrays.asList(RCT1, RCT2, RCT3));

    public static final String DEFAULT = RCT1;

    private RctType() {
    }

    @NonNull
    public static List<String> getRctDisplayList() {
        List<String> list = new ArrayList<>();
        for (String rctType : RCT_TYPES) {
            list.add(rctType.toUpperCase(java.util.Locale.ROOT));
        }
        return list;
    }

    /**
     * Position of the type in the display list, 0 (the default) for an unknown type.
     */
    public static int getPosition(@Nullable String rctType) {
        int position = RCT_TYPES.indexOf(rctType);
        return position < 0 ? 0 : position;
    }

    /**
     * Type at a display position; an out-of-range position gives the default.
     */
    @NonNull
    public static String fromPosition(int position) {
        return position >= 0 && position < RCT_TYPES.size() ? RCT_TYPES.get(position) : DEFAULT;
    }
}
