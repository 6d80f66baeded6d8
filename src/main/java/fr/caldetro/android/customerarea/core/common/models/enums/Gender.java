/*
 * Derives a gender from a civility title by normalising the text and looking it up in a male list
 * and a female list. Null and unmatched titles both fall back to MALE.
 */
package fr.caldetro.android.customerarea.core.common.models.enums;

import java.util.Arrays;
import java.util.Locale;

public enum Gender {
    MALE,
    FEMALE;

    private static final String CIVILITY_MR = "mr";
    private static final String CIVILITY_MM = "mm";
    private static final String CIVILITY_M = "m";
    private static final String CIVILITY_M_DOT = "m.";
    private static final String CIVILITY_MME = "mme";
    private static final String CIVILITY_MMES = "mmes";
    private static final String CIVILITY_MLLE = "mlle";
    private static final String CIVILITY_MLLES = "mlles";
    private static final String CIVILITY_MADAME = "madame";

    /**
     * Entries are all lowercase because the input is lowercased before the lookup.
     */
    private static final String[] CIVILITIES_MONSIEUR = {
            CIVILITY_M,
            CIVILITY_M_DOT,
            CIVILITY_MM,
            CIVILITY_MR
    };
    private static final String[] CIVILITIES_MADAME = {
            CIVILITY_MME,
            CIVILITY_MMES,
            CIVILITY_MLLE,
            CIVILITY_MLLES,
            CIVILITY_MADAME
    };

    public static Gender getGenderFromCivility(String civility) {
        if (civility == null) {
            return MALE;
        }
        // Spaces are removed everywhere, not only at the ends, and case is lowered with the
        // default locale, so " M me " becomes "mme" and gives FEMALE.
        String adaptedString = civility
                .trim()
                .replace(" ", "")
                .toLowerCase(Locale.getDefault());

        if (Arrays.asList(CIVILITIES_MONSIEUR).contains(adaptedString)) {
            return MALE;
        } else if (Arrays.asList(CIVILITIES_MADAME).contains(adaptedString)) {
            return FEMALE;
        } else {
            // Unlisted titles such as "dr" also give MALE.
            return MALE;
        }
    }
}
