/*
 * Builds, for a given card type, the ordered list of SOS contact rows shown to a customer. Each
 * row pairs a card type with a reason text from the constants here, a phone number and a label
 * read from Android string resources. getNumberList creates an empty list and passes it to the one
 * fill method picked by the card type, which appends that card's rows in a fixed order.
 * getPartCardsList and getProCardsList return two groupings of card types, and every type in
 * either grouping has a case in getNumberList, so lookups for those types never return an empty
 * list. The class keeps no state, and its list-returning methods build a new list on each call.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.SosCardNumber;
import fr.caldetro.android.customerarea.core.common.models.enums.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe utilitaire de la fonctionnalité Carte SOS.
 */
public class InfoMenuHelper {

    /** Motifs à choisir. */
    public static final String CARD_LOST_STOLEN = "Je veux faire opposition sur ma carte";
    /**
     * Reason texts go into the rows verbatim, so any equality check against them must match
     * exactly, including the trailing space kept in this value and in PURCHASE_GUARANTEE.
     */
    public static final String CARD_NOT_WORKING = "Ma carte ne fonctionne pas ";
    public static final String WARNING_FRAUD_RECEPTION = "J'ai reçu une alerte fraude Banque Alpha par SMS / Mail";
    public static final String CONTEST_OPERATION = "Je veux contester une opération carte débitée sur mon compte";
    public static final String ASSISTANCE_SUPPORT = "J’ai besoin d’assistance (accident, poursuite judiciaire à l’étranger…)";
    public static final String INSURANCE_SUPPORT = "Je veux faire appel aux services d'assurance de ma carte";
    public static final String PURCHASE_GUARANTEE = "Je veux faire appel à la garantie achat de ma carte ";
    public static final String ACCESS_AIRPORT_PROBLEM = "Je n'arrive pas à accéder aux salons d'aéroport";
    /**
     * Only the MA_CARTE and INVENTIVE lists use this combined reason, and they have no separate
     * ASSISTANCE_SUPPORT or INSURANCE_SUPPORT rows.
     */
    public static final String CONTACT_PERSONAL_ASSISTANT_INSURANCE = "Je veux faire appel aux services d'assurance et d'assistance de ma carte (accident, poursuite judiciaire à l'étranger, ...)";
    /**
     * Used only by the PLATINUM_PLUS list.
     */
    public static final String CONTACT_PERSONNAL_ASSISTANT = "Je veux contacter mon assistant personnel";
    /**
     * Used only by the INFINITE list, where it takes the first place that other cards give to the
     * lost/stolen and not-working rows.
     */
    public static final String HELP_SUPPORT = "J'ai besoin d'aide (opposition carte, dysfonctionnement, assistance, assurance, ...)";
    /**
     * Used only by the INFINITE list, with the same hours label as the purchase-guarantee rows.
     */
    public static final String TICKET_SHOW_GUARANTEE = "Je veux faire appel à la garantie annulation de billet de spectacle, achat, manque de neige";
    /**
     * Used only by the BUSINESS and BUSINESS_GOLD lists.
     */
    public static final String BANKING_CEILING_REACHED = "J'ai atteint le plafond de paiement de ma carte";

    /**
     * Renvoi la liste des numéros de téléphones en fonction de la carte
     *
     * @param type Type de la carte
     * @return List
     */
    public static List<SosCardNumber> getNumberList(@NonNull final Context context, @NonNull final CardType type) {
        // A fresh list per call, so a caller can modify the result without affecting later calls
        // or other callers.
        List<SosCardNumber> numbers = new ArrayList<>();
        // A null type throws NullPointerException here, before any fill method runs, because
        // @NonNull is only an annotation and is not checked at run time.
        switch (type) {
            case PREMIER: {
                fillPremierCard(context, numbers);
                break;
            }
            case BUSINESS: {
                fillBusinessCard(context, numbers);
                break;
            }
            case BUSINESS_GOLD: {
                fillBusinessGoldCard(context, numbers);
                break;
            }
            case EXCELLENCE: {
                fillExcellenceCard(context, numbers);
                break;
            }
            case INFINITE: {
                fillInfiniteCard(context, numbers);
                break;
            }
            case PLATINUM_PLUS: {
                fillPlatinumPlusCard(context, numbers);
                break;
            }
            case INVENTIVE: {
                fillInventiveCard(context, numbers);
                break;
            }
            case CLEO: {
                fillCleoCard(context, numbers);
                break;
            }
            case UTILIPRO_MASTERCARD: {
                fillUtiliProMasterCard(context, numbers);
                break;
            }
            case UTILICARTE_MASTERCARD: {
                fillUtiliMasterCard(context, numbers);
                break;
            }
            case UTILICARTE: {
                fillUtiliCard(context, numbers);
                break;
            }
            case MA_CARTE: {
                fillMaCarteCard(context, numbers);
                break;
            }
            // Any card type without a case above falls through to here, so the caller gets an
            // empty list rather than an exception.
            default: {
                // Rien
            }
        }
        // Example: BUSINESS returns six rows in this order: lost/stolen, not working, ceiling
        // reached, fraud alert, assistance, insurance.
        return numbers;
    }

    /**
     * The list order follows the order of the adds. CLEO, PREMIER and UTILICARTE also appear in
     * getProCardsList, so one type can belong to both groupings.
     */
    public static List<CardType> getPartCardsList() {
        List<CardType> cards = new ArrayList<>();
        cards.add(CardType.CLEO);
        cards.add(CardType.PREMIER);
        cards.add(CardType.PLATINUM_PLUS);
        cards.add(CardType.INFINITE);
        cards.add(CardType.INVENTIVE);
        cards.add(CardType.UTILICARTE_MASTERCARD);
        cards.add(CardType.UTILICARTE);
        cards.add(CardType.MA_CARTE);
        return cards;
    }

    /**
     * Unlike getPartCardsList, this grouping contains BUSINESS, BUSINESS_GOLD, EXCELLENCE and
     * UTILIPRO_MASTERCARD. It shares CLEO, PREMIER and UTILICARTE, in a different order.
     */
    public static List<CardType> getProCardsList() {
        List<CardType> cards = new ArrayList<>();
        cards.add(CardType.BUSINESS);
        cards.add(CardType.BUSINESS_GOLD);
        cards.add(CardType.EXCELLENCE);
        cards.add(CardType.UTILIPRO_MASTERCARD);
        cards.add(CardType.UTILICARTE);
        cards.add(CardType.CLEO);
        cards.add(CardType.PREMIER);
        return cards;
    }

    /**
     * Each fill method appends to the list it is given and never clears it. Calling one twice, or
     * two of them on the same list, therefore leaves duplicated or mixed rows. getNumberList
     * avoids this by always passing a new list. This method adds nine rows, the most of any card.
     */
    public static void fillPlatinumPlusCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        // The context is used only to resolve each label with getString when the row is built, so
        // labels take the resource values current at that moment.
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                CARD_LOST_STOLEN, "+33 199 000 018", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        // Every CONTEST_OPERATION row has an empty number and an empty label and passes true as a
        // fifth constructor argument. All other rows use the four-argument form.
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        // This number has the same digits as the lost/stolen row but different spacing, so the two
        // strings are not equal. The insurance and personal-assistant rows below reuse this spaced
        // form.
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                ACCESS_AIRPORT_PROBLEM, "+33 1 99 00 00 18", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                ASSISTANCE_SUPPORT, "+33 199 000 019", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                INSURANCE_SUPPORT, "+33 1 99 00 00 18", context.getString(R.string.cout_local)));
        // The separators here are no-break spaces (U+00A0), not ordinary spaces. As a string, this
        // number therefore differs from the purchase-guarantee numbers of PREMIER and CLEO, even
        // though it prints the same digits.
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                PURCHASE_GUARANTEE, "+33\u00a0199\u00a0000\u00a0007", context.getString(R.string.appel_8_19_12_30)));
        numbers.add(new SosCardNumber(CardType.PLATINUM_PLUS,
                CONTACT_PERSONNAL_ASSISTANT, "+33 1 99 00 00 18", context.getString(R.string.appel_9_21_with_saturday)));
    }

    /**
     * MA_CARTE and INVENTIVE build identical five-row lists with the same numbers and labels,
     * differing only in the card type stored in each row.
     */
    public static void fillMaCarteCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.MA_CARTE,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.MA_CARTE,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.MA_CARTE,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.MA_CARTE,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.MA_CARTE,
                CONTACT_PERSONAL_ASSISTANT_INSURANCE, "+33 199 000 008", context.getString(R.string.cout_local)));
    }

    /**
     * UTILICARTE, UTILICARTE_MASTERCARD and UTILIPRO_MASTERCARD each get the same four rows:
     * lost/stolen, not working, contest, fraud alert. Only the card type field differs, and none
     * of them has an assistance or insurance row.
     */
    public static void fillUtiliCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.UTILICARTE,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.UTILICARTE,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.UTILICARTE,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.UTILICARTE,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
    }

    /**
     * Identical in content to fillUtiliCard apart from the card type.
     */
    public static void fillUtiliMasterCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.UTILICARTE_MASTERCARD,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.UTILICARTE_MASTERCARD,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.UTILICARTE_MASTERCARD,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.UTILICARTE_MASTERCARD,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
    }

    /**
     * Identical in content to fillUtiliCard apart from the card type. This type is reached through
     * getProCardsList, not getPartCardsList.
     */
    public static void fillUtiliProMasterCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.UTILIPRO_MASTERCARD,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.UTILIPRO_MASTERCARD,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.UTILIPRO_MASTERCARD,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.UTILIPRO_MASTERCARD,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
    }

    /**
     * PREMIER has seven rows. Its lost/stolen number is its own, while its not-working and
     * fraud-alert numbers are shared with most other cards. The fraud-alert number is the same in
     * every list.
     */
    public static void fillPremierCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.PREMIER,
                CARD_LOST_STOLEN, "+33 199 000 004", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PREMIER,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.PREMIER,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.PREMIER,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PREMIER,
                ASSISTANCE_SUPPORT, "+33 199 000 005", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.PREMIER,
                INSURANCE_SUPPORT, "+33 199 000 006", context.getString(R.string.cout_local)));
        // PREMIER, CLEO and PLATINUM_PLUS are the only lists with a PURCHASE_GUARANTEE row, and
        // all three use the same hours label.
        numbers.add(new SosCardNumber(CardType.PREMIER,
                PURCHASE_GUARANTEE, "+33 199 000 007", context.getString(R.string.appel_8_19_12_30)));
    }

    /**
     * Same rows, numbers and labels as fillMaCarteCard.
     */
    public static void fillInventiveCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.INVENTIVE,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.INVENTIVE,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.INVENTIVE,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.INVENTIVE,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.INVENTIVE,
                CONTACT_PERSONAL_ASSISTANT_INSURANCE, "+33 199 000 008", context.getString(R.string.cout_local)));
    }

    /**
     * INFINITE has no lost/stolen or not-working rows and opens with HELP_SUPPORT instead. Its
     * five rows still include contest and fraud alert.
     */
    public static void fillInfiniteCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.INFINITE,
                HELP_SUPPORT, "+33 199 000 009", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.INFINITE,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.INFINITE,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        // Same number as the HELP_SUPPORT row, so both reasons lead to one line.
        numbers.add(new SosCardNumber(CardType.INFINITE,
                INSURANCE_SUPPORT, "+33 199 000 009", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.INFINITE,
                TICKET_SHOW_GUARANTEE, "+33 199 000 010", context.getString(R.string.appel_8_19_12_30)));
    }

    /**
     * EXCELLENCE is the only list here without a CONTEST_OPERATION row, so none of its rows carry
     * the true flag. Four of its five rows share one number, and the fraud-alert row is the
     * exception. Its not-working row also differs from the number most other cards use.
     */
    public static void fillExcellenceCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.EXCELLENCE,
                CARD_LOST_STOLEN, "+33 199 000 011", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.EXCELLENCE,
                CARD_NOT_WORKING, "+33 199 000 011", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.EXCELLENCE,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.EXCELLENCE,
                ASSISTANCE_SUPPORT, "+33 199 000 011", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.EXCELLENCE,
                INSURANCE_SUPPORT, "+33 199 000 011", context.getString(R.string.cout_local)));
    }

    /**
     * CLEO has the same seven reasons as PREMIER, in the same order. Its lost/stolen, assistance
     * and insurance numbers are its own, and its purchase-guarantee number is shared with PREMIER.
     */
    public static void fillCleoCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.CLEO,
                CARD_LOST_STOLEN, "+33 199 000 001", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.CLEO,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        numbers.add(new SosCardNumber(CardType.CLEO,
                CONTEST_OPERATION, "", "", true));
        numbers.add(new SosCardNumber(CardType.CLEO,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.CLEO,
                ASSISTANCE_SUPPORT, "+33 199 000 012", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.CLEO,
                INSURANCE_SUPPORT, "+33 199 000 013", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.CLEO,
                PURCHASE_GUARANTEE, "+33 199 000 007", context.getString(R.string.appel_8_19_12_30)));
    }

    /**
     * BUSINESS_GOLD and BUSINESS share a six-row layout with no CONTEST_OPERATION row. In both,
     * the lost/stolen and assistance rows use one number and insurance uses another.
     */
    public static void fillBusinessGoldCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                CARD_LOST_STOLEN, "+33 199 000 014", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        // This row dials the same number as the not-working row above but uses appel_8_19_17_30
        // rather than its card_no_working variant, so the two rows can show different label text.
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                BANKING_CEILING_REACHED, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30)));
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                ASSISTANCE_SUPPORT, "+33 199 000 014", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS_GOLD,
                INSURANCE_SUPPORT, "+33 199 000 015", context.getString(R.string.cout_local)));
    }

    /**
     * Same layout and labels as fillBusinessGoldCard, but with BUSINESS's own lost/stolen,
     * assistance and insurance numbers. The not-working, ceiling and fraud-alert rows use the same
     * numbers in both.
     */
    public static void fillBusinessCard(@NonNull final Context context, @NonNull final List<SosCardNumber> numbers) {
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                CARD_LOST_STOLEN, "+33 199 000 016", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                CARD_NOT_WORKING, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30_card_no_working)));
        // As for BUSINESS_GOLD, the ceiling row dials the not-working number but reads the
        // appel_8_19_17_30 label.
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                BANKING_CEILING_REACHED, "+33 199 000 002", context.getString(R.string.appel_8_19_17_30)));
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                WARNING_FRAUD_RECEPTION, "+33 199 000 003", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                ASSISTANCE_SUPPORT, "+33 199 000 016", context.getString(R.string.cout_local)));
        numbers.add(new SosCardNumber(CardType.BUSINESS,
                INSURANCE_SUPPORT, "+33 199 000 017", context.getString(R.string.cout_local)));
    }
}
