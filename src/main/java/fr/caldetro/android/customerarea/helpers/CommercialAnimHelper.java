package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSProductCards;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.CommercialOffer;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.DetailedOffer;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.FeaturePromotion;
import fr.caldetro.android.customerarea.core.network.models.commercialoffers.SimplifiedOffer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CommercialAnimHelper {
    public static final String ID_SEPARATOR = ",";

    /**
     * Check if two dates given in parameter are on period and the current date
     *
     * @param startDateString first date
     * @param endDateString   second date
     * @return true if current date between startDateString and endDateString, else return false
     */
    public static boolean checkValidity(@NonNull String startDateString, @NonNull String endDateString) {
        // Both strings must match yyyy-MM-dd. LocalDate.parse throws on any other form, and this
        // method does not catch it.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        LocalDate startDate = LocalDate.parse(startDateString, dtf);
        LocalDate endDate = LocalDate.parse(endDateString, dtf);
        // Today comes from the device's default time zone. The start day is inclusive and the end
        // day exclusive, so an offer ending today is already invalid. An offer whose start equals
        // its end never passes.
        LocalDate today = LocalDate.now();
        boolean firstDatesValid = startDate.isBefore(endDate) || startDate.isEqual(endDate);
        boolean currentAndStartValid = today.isAfter(startDate) || today.isEqual(startDate);
        boolean todayBeforeEnd = today.isBefore(endDate);
        return firstDatesValid && currentAndStartValid && todayBeforeEnd;
    }

    /**
     * Get icon associated to ServiceName in param
     *
     * @param context     context for retrieve resources and package
     * @param serviceName name sent by back
     * @return drawable resource associated to the serviceName, or default if no match
     */
    @DrawableRes
    public static int getActionIcon(@NonNull Context context, @Nullable String serviceName) {
        // A null serviceName gives "ico_actions_null". getIdentifier returns 0 when no drawable
        // has that name, which selects the default icon.
        String base = "ico_actions_";
        String resName = base + serviceName;
        Resources resources = context.getResources();
        int drawableId = resources.getIdentifier(resName, "drawable", context.getPackageName());
        if (drawableId == 0) {
            return R.drawable.ico_actions_default;
        } else {
            return drawableId;
        }
    }

    /**
     * Split a string IDs because back can send multiple IDs separated by a comma
     *
     * @param rawIds ids sent by back
     * @return each id stripped of every character except digits and dots
     */
    public static String[] formatIds(@NonNull String rawIds) {
        // Example: "12, 3.4a,x" becomes ["12", "3.4", ""]. split drops trailing empty pieces, so
        // "12," gives ["12"]. An element can still end up empty after stripping.
        String[] ids = rawIds.split(ID_SEPARATOR);
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].replaceAll("[^0-9.]", "");
        }
        return ids;
    }

    /**
     * Check if there is at least one correct SimplifiedOffer
     *
     * @param rawId      raw id given by CMS
     * @param cmsContent content where are stored offers
     * @return true if one of these SimplifiedOffer is valid according to its start and end date, else false
     */
    public static boolean checkIfAnyIdValid(@Nullable String rawId, @Nullable CMSProductCards cmsContent) {
        List<SimplifiedOffer> offers = getSimplifiedOffers(rawId, cmsContent);
        // Null offers are skipped. The first valid offer ends the search.
        for (CommercialOffer simplifiedOffer : offers) {
            if (simplifiedOffer != null && checkValidity(simplifiedOffer.getStartDate(), simplifiedOffer.getEndDate())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list gives an empty list. Elements must be non-null, because each one goes straight
     * to checkValidity.
     */
    public static List<SimplifiedOffer> getValidSimplifiedOffers(@Nullable List<SimplifiedOffer> simplifiedOffers) {
        List<SimplifiedOffer> simplifiedOfferList = new ArrayList<>();
        if (simplifiedOffers != null) {
            for (SimplifiedOffer simplifiedOffer : simplifiedOffers) {
                if (checkValidity(simplifiedOffer.getStartDate(), simplifiedOffer.getEndDate())) {
                    simplifiedOfferList.add(simplifiedOffer);
                }
            }
        }
        return simplifiedOfferList;
    }

    /**
     * Check if an id is correct or not
     * It will need a detailed CommercialOffer whose start and end date are valid
     *
     * @param rawId      raw id given by CMS
     * @param cmsContent content where are stored offers
     * @return true if the CommercialOffer is valid according to its start and end date, else false
     */
    public static boolean checkIfIdValid(@Nullable String rawId, @Nullable CMSProductCards cmsContent) {
        CommercialOffer offer = getDetailedOffer(rawId, cmsContent);
        return offer != null && checkValidity(offer.getStartDate(), offer.getEndDate());
    }

    /**
     * Strip a string ID of every character except digits and dots
     *
     * @param id id sent by back
     * @return formatted id, or an empty string if id is null
     */
    public static String formatId(@Nullable String id) {
        // Example: "ab1.2-3" becomes "1.23".
        if (id != null) {
            id = id.replaceAll("[^0-9.]", "");
            return id;
        }
        return "";
    }

    @Nullable
    public static DetailedOffer getDetailedOffer(@Nullable String id, @Nullable CMSProductCards cmsContent) {
        // A null or empty id, or missing content, returns null before any lookup.
        if (id == null || id.isEmpty() || cmsContent == null) {
            return null;
        } else {
            return cmsContent.getDetailedOffer(formatId(id));
        }
    }

    /**
     * Return every FeaturePromotion associated to this ID(s)
     *
     * @param rawId      id sent by CMS
     * @param cmsContent Product Cards CMS item
     * @return each FeaturePromotion associated to IDs
     */
    @NonNull
    public static List<FeaturePromotion> getFeaturePromotions(@Nullable String rawId, @Nullable CMSProductCards cmsContent) {
        // Never returns null. Missing input gives a new empty list.
        if (rawId == null || rawId.isEmpty() || cmsContent == null) {
            return new ArrayList<>();
        } else {
            return cmsContent.getFeaturePromotions(formatIds(rawId));
        }
    }

    /**
     * Return every SimplifiedOffer associated to this ID(s)
     *
     * @param rawId      id sent by CMS
     * @param cmsContent Product Cards CMS item
     * @return each SimplifiedOffer associated to IDs
     */
    @NonNull
    public static List<SimplifiedOffer> getSimplifiedOffers(@Nullable String rawId, @Nullable CMSProductCards cmsContent) {
        // Never returns null. Missing input gives a new empty list.
        if (rawId == null || rawId.isEmpty() || cmsContent == null) {
            return new ArrayList<>();
        } else {
            return cmsContent.getSimplifiedOffers(formatIds(rawId));
        }
    }
}
