/*
 * Static helpers that turn appointment data from the services into display text, icons, calendar
 * intents and a phone-choice view model. Place codes go through one of two switches: a short list
 * label, or a longer label that the summaries and the full place text build on. Dates in yyyyMMdd
 * and hours are reformatted with Joda-Time in French. The calendar overloads gather a title, full
 * place, reason and two timestamps from either a booked appointment's details or the appointment
 * being taken, then pass them to the base calendar intent builder. Apart from one date pattern
 * constant, no state is kept between calls.
 */
package fr.caldetro.android.customerarea.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.cms.CMSDocuments;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.viewmodels.common.PhoneNumberViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.SelectPhoneNumberViewModel;

public class AppointmentHelper {

    /**
     * Prefills the system calendar's event editor through ACTION_EDIT on the event item MIME type.
     * Begin and end are epoch milliseconds, and all-day is forced off so those times are used.
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context.
     */
    public static Intent getCalendarIntent(String title, String location, String description, long beginTime, long endTime) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        return intent;
    }

    /**
     * Opens the system details screen of this app, where its permissions can be changed. The
     * package URI built from the context's package name selects the app.
     */
    public static Intent getCalendarSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    /** Dates of the appointment services are sent as yyyyMMdd. */
    private static final String SERVICE_DATE_PATTERN = "yyyyMMdd";

    /**
     * Icon of an appointment place: the phone for a call, the agency for any meeting place.
     */
    @DrawableRes
    public static int getDetailsIcon(@Nullable AppointmentPlace place) {
        // Only PHONE picks the phone icon. Null and every other place, AT_CUSTOMER included, fall
        // back to the agency icon.
        return place == AppointmentPlace.PHONE ? R.drawable.advisor_ic_appointment_phone : R.drawable.advisor_ic_appointment_agency;
    }

    /**
     * A booked appointment uses the icon rule above through its place code.
     */
    @DrawableRes
    public static int getDetailsIcon(@NonNull Appointment appointment) {
        return getDetailsIcon(appointment.getPlaceCode());
    }

    /**
     * An appointment being taken uses its contact mode as the place for the same rule.
     */
    @DrawableRes
    public static int getDetailsIcon(@NonNull TemporaryAppointmentInfo appointmentInfo) {
        return getDetailsIcon(appointmentInfo.getContactMode());
    }

    /**
     * Short label of the place, as shown in the appointments list.
     */
    public static String getAgencyLightPlaceName(@NonNull Context context, @Nullable AppointmentPlace place) {
        // A null place gets the agency label, the same as the default branch.
        if (place == null) {
            return context.getString(R.string.appointment_list_item_place_agency);
        }
        switch (place) {
            case PHONE:
                return context.getString(R.string.appointment_list_item_place_phone);
            case AT_CUSTOMER:
                return context.getString(R.string.appointment_list_item_place_at_home);
            // OTHER_BANK and OTHER_PLACE share the outside label.
            case OTHER_BANK:
            case OTHER_PLACE:
                return context.getString(R.string.appointment_list_item_place_outside);
            default:
                return context.getString(R.string.appointment_list_item_place_agency);
        }
    }

    /**
     * Full place: the place label, then the agency name and address on their own lines when known.
     */
    public static String getAgencyFullPlaceName(@NonNull Context context, @Nullable AppointmentPlace place,
                                                @Nullable String agencyName, @Nullable String agencyAddress) {
        // Starts from the longer place label, not the list label. A null or empty name or address
        // adds no line, so PHONE with only an address gives the phone label, a newline, then the
        // address.
        final StringBuilder builder = new StringBuilder(getPlaceLabel(context, place));
        if (!TextUtils.isEmpty(agencyName)) {
            builder.append('\n').append(agencyName);
        }
        if (!TextUtils.isEmpty(agencyAddress)) {
            builder.append('\n').append(agencyAddress);
        }
        return builder.toString();
    }

    /**
     * Reads the place code, agency name and address straight from the details response.
     */
    public static String getAgencyFullPlaceName(@NonNull Context context, @NonNull AppointmentDetailsResponse details) {
        return getAgencyFullPlaceName(context, details.getPlaceCode(), details.getAgencyName(), details.getAgencyAddress());
    }

    /**
     * Same mapping as getAgencyLightPlaceName, but with the longer labels. The summaries lowercase
     * its result so it fits inside a sentence.
     */
    private static String getPlaceLabel(@NonNull Context context, @Nullable AppointmentPlace place) {
        if (place == null) {
            return context.getString(R.string.appointment_in_agency);
        }
        switch (place) {
            case PHONE:
                return context.getString(R.string.appointment_by_phone);
            case AT_CUSTOMER:
                return context.getString(R.string.appointment_at_home);
            case OTHER_BANK:
            case OTHER_PLACE:
                return context.getString(R.string.appointment_outside_lcl_agency);
            default:
                return context.getString(R.string.appointment_in_agency);
        }
    }

    /**
     * Day of a yyyyMMdd date in French with a capital first letter, "20240305" gives "Mardi 5 mars".
     * A date that does not parse is returned as it is.
     */
    public static String getDateCapitalized(@Nullable String date) {
        // Null and empty both give an empty string instead of reaching the parser.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            // Parsing uses the service pattern. Printing uses the full weekday, the day without
            // padding and the full month name in French.
            final String text = LocalDate.parse(date, DateTimeFormat.forPattern(SERVICE_DATE_PATTERN))
                .toString(DateTimeFormat.forPattern("EEEE d MMMM").withLocale(Locale.FRENCH));
            // Only the first character is uppercased. A parsed date always prints a weekday, so
            // the text is never empty here.
            return text.substring(0, 1).toUpperCase(Locale.FRENCH) + text.substring(1);
        } catch (IllegalArgumentException e) {
            // Joda-Time throws IllegalArgumentException for text that does not match yyyyMMdd, so
            // the raw input is shown instead.
            return date;
        }
    }

    /**
     * Time slot through the given two-argument format, hours written the French way ("0930" or
     * "09:30" gives "09h30").
     */
    public static String getSlot(@NonNull Context context, @StringRes int format, @Nullable String startHour, @Nullable String endHour) {
        // format must take two string arguments, start then end. A null hour fills its place with
        // an empty string.
        return context.getString(format, formatHour(startHour), formatHour(endHour));
    }

    private static String formatHour(@Nullable String hour) {
        if (hour == null) {
            return "";
        }
        // Colons and the letter h are dropped, so "0930", "09:30" and "09h30" all reduce to "0930"
        // and come out as "09h30".
        final String digits = hour.replace(":", "").replace("h", "");
        // Anything that is not exactly four digits after that is returned unchanged. For example,
        // "9:30" leaves only three digits and comes back as "9:30".
        if (digits.length() == 4 && TextUtils.isDigitsOnly(digits)) {
            return digits.substring(0, 2) + "h" + digits.substring(2);
        }
        return hour;
    }

    /**
     * Nature and reason of the appointment on one line; either may be missing.
     */
    public static String getFullReason(@Nullable String typeLabel, @Nullable String reasonLabel) {
        // With no type, the reason alone is used and a null reason becomes an empty string. For
        // example, type "" and reason "X" give "X".
        if (TextUtils.isEmpty(typeLabel)) {
            return reasonLabel == null ? "" : reasonLabel;
        }
        if (TextUtils.isEmpty(reasonLabel)) {
            return typeLabel;
        }
        // When both are present, type "A" and reason "B" give "A - B".
        return typeLabel + " - " + reasonLabel;
    }

    /**
     * Header of a booked appointment: its place, day and time slot.
     */
    public static String getDetailsSummary(@NonNull Context context, @NonNull Appointment appointment) {
        // The place label and the date are lowercased to sit inside the summary sentence, which
        // removes the capital added by getDateCapitalized. An unparsable date stays as its raw
        // digits.
        return context.getString(R.string.advisor_appointment_summary,
            getPlaceLabel(context, appointment.getPlaceCode()).toLowerCase(Locale.FRENCH),
            getDateCapitalized(appointment.getDate()).toLowerCase(Locale.FRENCH),
            getSlot(context, R.string.appointment_slot_form1, appointment.getStartHour(), appointment.getEndHour()));
    }

    /**
     * Header of the appointment just taken; without a chosen slot only the place is given.
     */
    public static String getConfirmationSummary(@NonNull Context context, @NonNull TemporaryAppointmentInfo appointmentInfo) {
        final AppointmentAdvisorAvailability availability = appointmentInfo.getAvailability();
        final String place = getPlaceLabel(context, appointmentInfo.getContactMode());
        // Without a chosen availability there is no date or slot, so the bare place label is
        // returned with its own case kept.
        if (availability == null) {
            return place;
        }
        return context.getString(R.string.advisor_appointment_summary,
            place.toLowerCase(Locale.FRENCH),
            getDateCapitalized(availability.getDate()).toLowerCase(Locale.FRENCH),
            getSlot(context, R.string.appointment_slot_form1, availability.getStartHour(), availability.getEndHour()));
    }

    /**
     * Documents the customer's market asks to bring for this reason and place, as a bullet list;
     * null when there are none or no profile.
     */
    @Nullable
    public static String getDocumentsToBring(@NonNull Context context, @NonNull AppointmentDetailsResponse details,
                                             @Nullable CMSDocuments documents, @Nullable Profile profile) {
        // Both the CMS documents and the profile are needed. The lookup passes the reason, type
        // and place codes in that order.
        if (documents == null || profile == null) {
            return null;
        }
        return documents.getDocumentsParsed(profile, details.getReasonCode(), details.getTypeCode(), details.getPlaceCode());
    }

    @Nullable
    public static String getDocumentsToBring(@NonNull Context context, @NonNull TemporaryAppointmentInfo appointmentInfo,
                                             @Nullable CMSDocuments documents, @Nullable Profile profile) {
        // A reason is also required here because its code and type are read. The contact mode is
        // passed as the place.
        if (documents == null || profile == null || appointmentInfo.getReason() == null) {
            return null;
        }
        return documents.getDocumentsParsed(profile, appointmentInfo.getReason().getCode(),
            appointmentInfo.getReason().getType(), appointmentInfo.getContactMode());
    }

    /**
     * Choice of the number the advisor calls: one item per number, in list order. From the slot
     * screen the choice goes on to the recap; from the recap it replaces the current number.
     */
    public static SelectPhoneNumberViewModel buildSelectPhoneNumberViewModel(@Nullable List<AppointmentPhoneNumber> phoneNumbers,
                                                                             int selectedIndex, boolean fromSlot) {
        // A null list gives an empty item list, not null.
        final ArrayList<PhoneNumberViewModel> items = new ArrayList<>();
        if (phoneNumbers != null) {
            for (int index = 0; index < phoneNumbers.size(); index++) {
                final PhoneNumberViewModel item = new PhoneNumberViewModel();
                // Each item keeps two indexes: its position in this list, and the index carried by
                // the service's phone number object.
                item.setIndex(index);
                item.setWSIndex(phoneNumbers.get(index).getIndex());
                item.setLabel(phoneNumbers.get(index).getNumber());
                items.add(item);
            }
        }
        final SelectPhoneNumberViewModel viewModel = new SelectPhoneNumberViewModel();
        viewModel.setTitle(R.string.advisor_appointment_select_phone_title);
        viewModel.setMessage(R.string.advisor_appointment_select_phone_message);
        // The tag string depends on the entry point, either the slot screen or the recap.
        viewModel.setXitiTag(fromSlot ? "Prendre_RdV::Choix_Numero" : "Prendre_RdV::Recap::Choix_Numero");
        viewModel.setItems(items);
        // selectedIndex is passed through without being checked against the number of items.
        viewModel.setSelectedItemIndex(selectedIndex);
        return viewModel;
    }

    /**
     * Calendar event of a booked appointment; null before the details are loaded.
     */
    @Nullable
    public static Intent getCalendarIntent(@NonNull Context context, @Nullable AppointmentDetailsResponse details) {
        // Both timestamps use the same date, with the start and end hours. A date or hour that
        // fails to parse becomes 0 through toMillis.
        if (details == null) {
            return null;
        }
        return getCalendarIntent(context.getString(R.string.advisor_appointment_calendar_title, details.getAdvisorDisplayName()),
            getAgencyFullPlaceName(context, details),
            getFullReason(details.getTypeLabel(), details.getReasonLabel()),
            toMillis(details.getDate(), details.getStartHour()), toMillis(details.getDate(), details.getEndHour()));
    }

    /**
     * Calendar event of the appointment just taken; null without its slot.
     */
    @Nullable
    public static Intent getCalendarIntent(@NonNull Context context, @Nullable TemporaryAppointmentInfo appointmentInfo) {
        if (appointmentInfo == null || appointmentInfo.getAvailability() == null) {
            return null;
        }
        final AppointmentAdvisorAvailability availability = appointmentInfo.getAvailability();
        // A missing advisor or reason gives an empty string, so the title format and the
        // description never receive null from these.
        final String advisor = appointmentInfo.getAdvisor() != null ? appointmentInfo.getAdvisor().getDisplayName() : "";
        final String reason = appointmentInfo.getReason() != null
            ? getFullReason(appointmentInfo.getReason().getTypeLabel(), appointmentInfo.getReason().getLabel()) : "";
        // The agency name and address come from the chosen availability, not from the appointment
        // info itself.
        return getCalendarIntent(context.getString(R.string.advisor_appointment_calendar_title, advisor),
            getAgencyFullPlaceName(context, appointmentInfo.getContactMode(), availability.getAgencyName(), availability.getAgencyAddress()),
            reason,
            toMillis(availability.getDate(), availability.getStartHour()), toMillis(availability.getDate(), availability.getEndHour()));
    }

    /**
     * Local time of a yyyyMMdd date and an "HHmm" or "HH:mm" hour; 0 when either does not parse.
     */
    private static long toMillis(@Nullable String date, @Nullable String hour) {
        // A missing date or hour gives 0 instead of throwing.
        if (date == null || hour == null) {
            return 0L;
        }
        try {
            // Only colons are removed, so "09:30" joined to an eight-digit date gives twelve
            // digits that match yyyyMMddHHmm. An hour such as "09h30" does not parse and gives 0.
            // toDateTime places the local time in Joda-Time's default zone.
            return LocalDateTime.parse(date + hour.replace(":", ""), DateTimeFormat.forPattern("yyyyMMddHHmm"))
                .toDateTime().getMillis();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }
}
