/*
 * Agency details (name, address parts, opening schedules and advisor fields) plus helpers built on
 * the schedule list. getHoraireForDay picks the schedule that covers a day number from 1 (Monday)
 * to 7 (Sunday). getScheduleString calls it for every day to build a week of text. isOpen calls it
 * for today and then checks the current time against that schedule through AgencySchedule.
 */
package fr.caldetro.android.customerarea.core.network.models.advisor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

@SuppressWarnings("unused")
public class AgencyInfo {
    /**
     * Days run from 1 for Monday to 7 for Sunday, the same numbering as Joda-Time's getDayOfWeek,
     * so isOpen can pass today's value straight to getHoraireForDay.
     */
    public static final int MONDAY = 1;
    public static final int TUESDAY = 2;
    public static final int WEDNESDAY = 3;
    public static final int THURSDAY = 4;
    public static final int FRIDAY = 5;
    public static final int SATURDAY = 6;
    public static final int SUNDAY = 7;

    /**
     * Index 0 is an empty placeholder so that a day constant indexes its label directly, e.g.
     * mDaysLabel[MONDAY] is "Lundi".
     */
    private static final String[] mDaysLabel = {"", "Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche"};

    private String nomAg;
    private String numVoie;
    private String typeVoie;
    private String idTypeVoie;
    private String nomVoie;
    private String codePostal;
    private String localite;
    private String topCedex;
    private String topBp;
    private String topTypeLocal;

    private Integer nbHoraire;
    /**
     * Starts as an empty list. getHoraireForDay iterates it without a null check, so it must not
     * be set to null before that call.
     */
    private List<AgencySchedule> horaires = new ArrayList<>();
    private List<String> listHoraires = new ArrayList<>();

    private Object civilite;

    private Object prenom;

    private Object nom;
    private Boolean binome;

    private String topAgValide;

    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getTopAgValide() {
        return topAgValide;
    }

    public void setTopAgValide(String topAgValide) {
        this.topAgValide = topAgValide;
    }

    public String getNomAg() {
        return nomAg;
    }

    public void setNomAg(String nomAg) {
        this.nomAg = nomAg;
    }

    public String getNumVoie() {
        return numVoie;
    }

    public void setNumVoie(String numVoie) {
        this.numVoie = numVoie;
    }

    public String getTypeVoie() {
        return typeVoie;
    }

    public void setTypeVoie(String typeVoie) {
        this.typeVoie = typeVoie;
    }

    public String getIdTypeVoie() {
        return idTypeVoie;
    }

    public void setIdTypeVoie(String idTypeVoie) {
        this.idTypeVoie = idTypeVoie;
    }

    public String getNomVoie() {
        return nomVoie;
    }

    public void setNomVoie(String nomVoie) {
        this.nomVoie = nomVoie;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getLocalite() {
        return localite;
    }

    public void setLocalite(String localite) {
        this.localite = localite;
    }

    public String getTopCedex() {
        return topCedex;
    }

    public void setTopCedex(String topCedex) {
        this.topCedex = topCedex;
    }

    public String getTopBp() {
        return topBp;
    }

    public void setTopBp(String topBp) {
        this.topBp = topBp;
    }

    public String getTopTypeLocal() {
        return topTypeLocal;
    }

    public void setTopTypeLocal(String topTypeLocal) {
        this.topTypeLocal = topTypeLocal;
    }

    public Integer getNbHoraire() {
        return nbHoraire;
    }

    public void setNbHoraire(Integer nbHoraire) {
        this.nbHoraire = nbHoraire;
    }

    public List<AgencySchedule> getHoraires() {
        return horaires;
    }

    public void setHoraires(List<AgencySchedule> horaires) {
        this.horaires = horaires;
    }

    public List<String> getListHoraires() {
        return listHoraires;
    }

    public void setListHoraires(List<String> listHoraires) {
        this.listHoraires = listHoraires;
    }

    public Object getCivilite() {
        return civilite;
    }

    public void setCivilite(Object civilite) {
        this.civilite = civilite;
    }

    public Object getPrenom() {
        return prenom;
    }

    public void setPrenom(Object prenom) {
        this.prenom = prenom;
    }

    public Object getNom() {
        return nom;
    }

    public void setNom(Object nom) {
        this.nom = nom;
    }

    public Boolean getBinome() {
        return binome;
    }

    public void setBinome(Boolean binome) {
        this.binome = binome;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Stores the value under name; giving the same name again replaces the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * Returns the first schedule in list order whose day range contains day, so when ranges
     * overlap the earlier entry wins. Returns null when nothing matches, e.g. day 7 with a single
     * schedule covering days 1 to 5.
     */
    public AgencySchedule getHoraireForDay(int day) {
        for (AgencySchedule schedule : horaires) {
            if (schedule.isBetweenStartEnd(day)) {
                return schedule;
            }
        }
        return null;
    }

    public String getScheduleString() {
        StringBuilder string = new StringBuilder();
        // Runs over the seven day constants and produces seven lines such as "Lundi : 09h00 à
        // 12h00" or "Dimanche : Fermé", each ending with a newline.
        for (int i = MONDAY; i <= SUNDAY; i++) {
            string.append(mDaysLabel[i]).append(" : ");
            // A day with no schedule prints Fermé. A day whose schedule has an unhandled code
            // prints Indisponible instead, through getScheduleStringOpened.
            if (getHoraireForDay(i)==null){
                string.append("Fermé");
            }
            else {
                string.append(getHoraireForDay(i).getScheduleStringOpened());
            }
            string.append("\n");
        }
        return string.toString();
    }

    public Boolean isOpen(){
        // Uses the current time in the default time zone, formatted as four-digit "HHmm" such as
        // "0930", which is the string form AgencySchedule compares against.
        DateTime dateTime = DateTime.now();
        String hour = DateTimeFormat.forPattern("HHmm").print(dateTime);
        // Open only when today has a schedule, its text is not the Indisponible marker, and the
        // current time falls inside its morning or afternoon interval. The && chain stops at the
        // first false, so a null schedule is never dereferenced.
        return (getHoraireForDay(dateTime.getDayOfWeek())!=null &&
                !AgencySchedule.INDISPONIBLE.equals(getHoraireForDay(dateTime.getDayOfWeek()).getScheduleStringOpened())) &&
                getHoraireForDay(dateTime.getDayOfWeek()).isInOpeningInterval(hour);

    }

    /**
     * "O" and "N" are tested separately, so null or any other value makes both this method and
     * isNotTopAgencyValid return false.
     */
    public boolean isTopAgencyValid() {
        return "O".equals(topAgValide);
    }

    public boolean isNotTopAgencyValid() {
        return "N".equals(topAgValide);
    }

    /**
     * Treats a null list the same as an empty one.
     */
    public boolean isHorairesEmpty() {
        return (horaires == null || horaires.isEmpty());
    }
}
