/*
 * Static helpers that sort loan contracts by family product code and CNE: they filter out or
 * detect given codes, find the first contract carrying CNE_SEP, and test whether a list holds only
 * code "00014" entries. The three getCreditType overloads funnel a wrapper, a product or raw
 * strings into one mapping to integer types, where the CNE check always wins over the code. The
 * rest derives a display label, reformats an ISO date and copies a query contract into a
 * LoanContractWrapper.
 */
package fr.caldetro.android.customerarea.core.network.requests.credit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.credit.Credit;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProduct;
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class CreditWsHelper {

    /**
     * Fixed label that getLibelleProduct returns instead of the contract's own label when its CNE
     * equals CNE_SEP.
     */
    public static final String LIBELLE_SEP = "Solution enveloppe PRO";
    public static final String CNE_SEP = "2588602";

    @NonNull
    public static List<LoansQuery.Contract> getFilteredCredits(@NonNull List<LoansQuery.Contract> credits) {
        // Builds a new list in input order, dropping null entries along with every contract whose
        // family product code is "00008"; the input list is left unchanged.
        List<LoansQuery.Contract> filteredCredits =  new ArrayList<>();
        for (LoansQuery.Contract credit : credits) {
            if (credit != null) {
                if (!"00008".equals(credit.getFamilyProductCode())) {
                    filteredCredits.add(credit);
                }
            }
        }

        return filteredCredits;
    }

    /**
     * Returns true at the first non-null contract with code "00008"; an empty list or one holding
     * only nulls gives false.
     */
    public static Boolean hasRevolvingCredit(@NonNull List<LoansQuery.Contract> credits) {
        if (!credits.isEmpty()) {
            for (LoansQuery.Contract credit : credits) {
                if (credit != null) {
                    if ("00008".equals(credit.getFamilyProductCode())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static Boolean hasPersonalCredit(@NonNull List<LoansQuery.Contract> credits) {
        for (LoansQuery.Contract credit : credits) {
            if (credit != null) {
                if ("00005".equals(credit.getFamilyProductCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans in list order and returns the first non-null contract whose CNE equals CNE_SEP, or
     * null when none matches.
     */
    @Nullable
    public static LoansQuery.Contract getFirstSEPApollo(@NonNull List<LoansQuery.Contract> credits) {
        for (LoansQuery.Contract credit : credits) {
            if (credit != null && CNE_SEP.equals(credit.getCne())) {
                return credit;
            }
        }

        return null;
    }

    /**
     * return true if all credits are overdraft
     */
    public static boolean isOverdraftCredits(@NonNull final List<Credit> credits) {
        // An empty list gives false, so true means at least one credit and every product type code
        // equal to "00014".
        if (credits.isEmpty()) {
            return false;
        }

        for (Credit credit : credits) {
            if (!"00014".equals(credit.getProduct().getTypeCode())) {
                return false;
            }
        }

        return true;
    }

    /**
     * return true if all credits are overdraft
     */
    public static boolean isOverdraftCreditsApollo(@NonNull final List<LoansQuery.Contract> credits) {
        // Same rule as isOverdraftCredits, reading the family product code of query contracts
        // instead.
        if (credits.isEmpty()) {
            return false;
        }

        for (LoansQuery.Contract credit : credits) {
            if (!"00014".equals(credit.getFamilyProductCode())) {
                return false;
            }
        }

        return true;
    }

    public static int getCreditType(@NonNull final LoanContractWrapper creditLine) {
        return getCreditType(creditLine.getFamilyProductCode(), creditLine.getCne());
    }

    public static int getCreditType(@NonNull final CreditProduct product, final String cne) {
        return getCreditType(product.getTypeCode(), cne);
    }

    /**
     * The CNE check comes first, so ("00005", CNE_SEP) gives 3 while ("00005", another CNE) gives
     * 4 and an unlisted code gives 6; familyProductCode must be non-null when cne differs from
     * CNE_SEP, since switching on a null String throws NullPointerException.
     */
    public static int getCreditType(final String familyProductCode, final String cne) {
        if (CNE_SEP.equals(cne)) {
            return 3;
        }

        switch (familyProductCode) {
            case "00005":
                return 4;
            case "00006":
            case "00057":
                return 5;
            case "00014":
                return 1;
            default:
                return 6;
        }
    }

    @NonNull
    public static String getLibelleProduct(@NonNull final LoanContractWrapper creditItem) {
        if (CNE_SEP.equals(creditItem.getCne())) {
            return LIBELLE_SEP;
        } else {
            // Upper-cases with the device's default locale, so the resulting text can differ from
            // one locale to another.
            return creditItem.getProductLabel().toUpperCase(Locale.getDefault());
        }
    }

    @Nullable
    public static String getDateWithFormat(final String startDate) {
        try {
            // The ISO parser accepts a date or a date-time, the result is rewritten as
            // day/month/year with slashes, and text it cannot parse yields null instead of an
            // exception.
            final DateTimeFormatter parser = ISODateTimeFormat.dateTimeParser();
            final DateTime dateTime = parser.parseDateTime(startDate);
            return dateTime.toString("dd/MM/yyyy");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @NonNull
    public static LoanContractWrapper getLoanContractWrapper(@NonNull LoansQuery.Contract contractWS) {
        // Arguments are passed by position, so their order must match the LoanContractWrapper
        // constructor's parameter order.
        return new LoanContractWrapper(contractWS.getId(),
                contractWS.getAccount(),
                contractWS.getAmount(),
                contractWS.getBranch(),
                contractWS.getCne(),
                contractWS.getCurrency(),
                contractWS.getFamilyProductCode(),
                contractWS.getKeyLetter(),
                contractWS.getProductCode(),
                contractWS.getProductLabel(),
                contractWS.getSourceCode());
    }
}
