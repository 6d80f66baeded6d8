/*
 * Calls the rules on the GetAdvisorAgencyInfoUseCase companion directly with hand-built query
 * results, week days and schedules, so no network call or screen is involved. Each test feeds one
 * edge case and asserts the single value the rule returns.
 */
package fr.caldetro.android.customerarea.advisor.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.SparseArray;

import fr.caldetro.android.customerarea.core.network.models.advisor.AgencySchedule;
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorAgencyInfoQuery;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the advisor and agency card: phone fallback, opening hours, next opening day. */
@RunWith(RobolectricTestRunner.class)
public class AgencyRulesTest {

    private static final GetAdvisorAgencyInfoUseCase.Companion RULES = GetAdvisorAgencyInfoUseCase.Companion;

    @Test
    public void advisorWithoutOwnPhoneGivesTheAgencyPhoneButNoContactToAdd() {
        // The advisor's own phone is a single space, so parsing falls back to the agency's ten
        // digits, grouped in pairs, and turns off adding the advisor as a contact.
        AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo info = new AdvisorAgencyInfoQuery.GetAdvisorAgencyInfo("GetAdvisorAgencyInfoResult",
                new AdvisorAgencyInfoQuery.Advisor("AdvisorInfo", "Claire", "Martin", " "),
                new AdvisorAgencyInfoQuery.Agency("AgencyDetails", "Agence", null, null, null, null, null, "0100000001", null, null, null, null));

        AdvisorModel advisor = RULES.parseAdvisor(info);

        assertEquals("01 00 00 00 01", advisor.getPhoneNumber());
        assertFalse(advisor.getAddContactEnabled());
    }

    @Test
    public void splitDayIsClosedAtMiddayAndOpenAtTheAfternoonOpening() {
        InnerWeekDay day = new InnerWeekDay("Lundi", true, new InnerOpeningHours("09:00", "12:00", "14:00", "18:00"));

        // Half past twelve lies between the morning close and the afternoon opening, so the day
        // reads closed; two o'clock, the afternoon opening itself, reads open, which makes the
        // opening bound inclusive.
        assertEquals(Boolean.FALSE, RULES.isOpened(day, new DateTime(2026, 12, 14, 12, 30)));
        assertEquals(Boolean.TRUE, RULES.isOpened(day, new DateTime(2026, 12, 14, 14, 0)));
    }

    @Test
    public void nextOpeningDayAfterSaturdaySkipsAClosedSundayToMonday() {
        SparseArray<InnerWeekDay> week = new SparseArray<>();
        // Keys 1 to 7 stand for the week days, and only key 7 is closed; a search starting after
        // key 6 must wrap past 7 back to key 1.
        for (int day = 1; day <= 7; day++) {
            week.put(day, new InnerWeekDay("day" + day, day != 7, null));
        }

        assertEquals("day1", RULES.findNextOpeningWeekDay(week, 6).getDay());
    }

    @Test
    public void morningOnlyAgencyScheduleIsOpenInTheMorningOnly() {
        AgencySchedule schedule = new AgencySchedule();
        schedule.setHeurOuvMat("0900");
        schedule.setHeurFermMat("1230");

        // Only morning hours are set, as four-digit strings: 1000 falls inside 0900 to 1230, and
        // 1500 has no afternoon interval to fall into.
        assertEquals(Boolean.TRUE, schedule.isInOpeningInterval("1000"));
        assertEquals(Boolean.FALSE, schedule.isInOpeningInterval("1500"));
    }
}
