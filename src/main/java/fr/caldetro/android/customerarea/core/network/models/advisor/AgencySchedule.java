/*
 * One opening schedule for a range of week days, with a code that chooses which of its morning and
 * afternoon times apply. getScheduleStringOpened turns the code and the times into display text
 * and falls back to Indisponible. isInOpeningInterval tests an "HHmm" time against the stored
 * intervals, and AgencyInfo uses both methods for the week text and the open-now check. Hours are
 * four-character strings such as "0930".
 */
package fr.caldetro.android.customerarea.core.network.models.advisor;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class AgencySchedule {
    /**
     * The first two characters of an hour string are the hour and the rest are the minutes.
     */
    public static final int HOUR_END_INDEX = 2;
    public static final String INDISPONIBLE = "Indisponible";

    private String codeOuvert;
    private Integer jourDebut;
    private Integer jourFin;
    private String heurOuvMat;
    private String heurFermMat;
    private String heurOuvSoir;
    private String heurFermSoir;

    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getCodeOuvert() {
        return codeOuvert;
    }

    public void setCodeOuvert(String codeOuvert) {
        this.codeOuvert = codeOuvert;
    }

    public Integer getJourDebut() {
        return jourDebut;
    }

    public void setJourDebut(Integer jourDebut) {
        this.jourDebut = jourDebut;
    }

    public Integer getJourFin() {
        return jourFin;
    }

    public void setJourFin(Integer jourFin) {
        this.jourFin = jourFin;
    }

    public String getHeurOuvMat() {
        return heurOuvMat;
    }

    public void setHeurOuvMat(String heurOuvMat) {
        this.heurOuvMat = heurOuvMat;
    }

    public String getHeurFermMat() {
        return heurFermMat;
    }

    public void setHeurFermMat(String heurFermMat) {
        this.heurFermMat = heurFermMat;
    }

    public String getHeurOuvSoir() {
        return heurOuvSoir;
    }

    public void setHeurOuvSoir(String heurOuvSoir) {
        this.heurOuvSoir = heurOuvSoir;
    }

    public String getHeurFermSoir() {
        return heurFermSoir;
    }

    public void setHeurFermSoir(String heurFermSoir) {
        this.heurFermSoir = heurFermSoir;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Inclusive at both ends, e.g. start 2 and end 6 cover Tuesday to Saturday. Both bounds are
     * unboxed, so neither may be null when this is called.
     */
    public boolean isBetweenStartEnd(int weekDay) {
        return weekDay >= jourDebut && weekDay <= jourFin;
    }

    public String getScheduleStringOpened() {

        String codeOuvertString = null;
        // Code "1" shows only the morning times, "2" only the afternoon times, and "3" both joined
        // by " puis ". Code "4" and any other code, including null, give Indisponible.
        if ("1".equals(codeOuvert)) {
            codeOuvertString = handleCodeOpen1();
        } else if ("2".equals(codeOuvert)) {
            codeOuvertString = handleCodeOpen2();
        } else if ("3".equals(codeOuvert)) {
            codeOuvertString = handleCodeOpen3();
        } else if ("4".equals(codeOuvert)) {
            codeOuvertString = handleCodeOpen4();
        }

        if (codeOuvertString == null) {
            codeOuvertString = INDISPONIBLE;
        }

        return codeOuvertString;
    }

    private String handleCodeOpen1() {
        String handledCodeOpen = null;

        // Text is built when at least one of the two morning times is non-blank; otherwise the
        // method returns Indisponible.
        if (!lclTextEmpty(heurOuvMat) || !lclTextEmpty(heurFermMat)) {
            handledCodeOpen = getMorningString();
        }

        if (handledCodeOpen == null) {
            handledCodeOpen = INDISPONIBLE;
        }

        return handledCodeOpen;
    }

    private String handleCodeOpen2() {
        String handledCodeOpen = null;

        if (!lclTextEmpty(heurOuvSoir) || !lclTextEmpty(heurFermSoir)) {
            handledCodeOpen = getAfternoonString();
        }

        if (handledCodeOpen == null) {
            handledCodeOpen = INDISPONIBLE;
        }

        return handledCodeOpen;
    }

    private String handleCodeOpen3() {
        String handledCodeOpen = null;

        // Any one of the four times being non-blank is enough to build both parts, e.g. "09h00 à
        // 12h00 puis 14h00 à 18h00".
        if (!lclTextEmpty(heurOuvMat) || !lclTextEmpty(heurFermMat)
                || !lclTextEmpty(heurOuvSoir) || !lclTextEmpty(heurFermSoir)) {
            handledCodeOpen = getMorningString() + " puis " + getAfternoonString();
        }

        if (handledCodeOpen == null) {
            handledCodeOpen = INDISPONIBLE;
        }

        return handledCodeOpen;
    }

    private String getAfternoonString() {
        return formatHour(heurOuvSoir) + " à " + formatHour(heurFermSoir);
    }

    private String getMorningString() {
        return formatHour(heurOuvMat) + " à " + formatHour(heurFermMat);
    }

    public Boolean isInOpeningInterval(String hourConvert) {
        // Compares strings lexically, which follows time order because all values are zero-padded
        // four digits. For example, "0930" falls inside "0900" to "1200" since "0900" <= "0930" <=
        // "1200". Both bounds are inclusive, and an interval with a null bound is skipped.
        return (heurOuvSoir != null && heurFermSoir != null
                && hourConvert.compareTo(heurOuvSoir) >= 0 && hourConvert.compareTo(heurFermSoir) <= 0) ||
                (heurOuvMat != null && heurFermMat != null
                        && hourConvert.compareTo(heurOuvMat) >= 0 && hourConvert.compareTo(heurFermMat) <= 0);
    }

    private String formatHour(String hourConvert) {

        // Splits the string at HOUR_END_INDEX and turns an hour part of "24" into "00", e.g.
        // "2400" becomes "00h00" and "0930" becomes "09h30"; the input needs at least two
        // characters.
        return hourConvert.substring(0, HOUR_END_INDEX).replace("24", "00") + "h" + hourConvert.substring(HOUR_END_INDEX, hourConvert.length());
    }

    private boolean lclTextEmpty(String time) {
        // Null, empty and whitespace-only strings all count as empty.
        return (TextUtils.isEmpty(time) || time.trim().length() <= 0);
    }

    private String handleCodeOpen4() {
        return INDISPONIBLE;
    }
}
