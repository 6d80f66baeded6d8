/*
 * Holds the localite block of DepartmentsResponse: a libBlocProc string, a nbDepartement count and
 * a listDepartements list of Department entries. The count is stored as received and is never
 * derived from the list, so the two can disagree. As in DepartmentsResponse, unmatched keys are
 * kept in additionalProperties and written back as top-level keys on serialization.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops null fields from serialized output, such as a missing nbDepartement, but an empty
 * listDepartements is still written as []. The property order puts libBlocProc first, then the
 * list, then the count.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"libBlocProc", "listDepartements", "nbDepartement"})
public class Locality {
   @JsonProperty("libBlocProc")
   private String libBlocProc;
   @JsonProperty("nbDepartement")
   private Integer nbDepartement;
   // Starts as an empty list, so callers can iterate it without a null check unless the setter or
   // a JSON null replaces it with null.
   @JsonProperty("listDepartements")
   private List<Department> listDepartements = new ArrayList<Department>();
   @JsonIgnore
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();

   @JsonProperty("libBlocProc")
   public String getLibBlocProc() {
      return libBlocProc;
   }

   @JsonProperty("libBlocProc")
   public void setLibBlocProc(String libBlocProc) {
      this.libBlocProc = libBlocProc;
   }

   @JsonProperty("listDepartements")
   public List<Department> getListDepartements() {
      return listDepartements;
   }

   @JsonProperty("listDepartements")
   public void setListDepartements(List<Department> listDepartements) {
      this.listDepartements = listDepartements;
   }

   @JsonProperty("nbDepartement")
   public Integer getNbDepartement() {
      return nbDepartement;
   }

   @JsonProperty("nbDepartement")
   public void setNbDepartement(Integer nbDepartement) {
      this.nbDepartement = nbDepartement;
   }

   @JsonAnyGetter
   public Map<String, Object> getAdditionalProperties() {
      return this.additionalProperties;
   }

   @JsonAnySetter
   public void setAdditionalProperty(String name, Object value) {
      this.additionalProperties.put(name, value);
   }
}
