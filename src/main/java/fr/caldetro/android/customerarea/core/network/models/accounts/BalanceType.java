/*
 * Enum that Jackson writes as an object with a name property and a class type property. It is read
 * back from such an object through create.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public enum BalanceType {
    COMPTABLE_PROVISOIRE,
    COMPTABLE_PROVISOIRE_DEVISE,
    COMPTABLE_ESPECE,
    MAD,
    OPERATIONS_INTRADAY;

    @JsonGetter("name")
    public String getName() {
        return this.name();
    }

    /**
     * Looks up the constant from the object's name member. An unknown name makes valueOf throw
     * IllegalArgumentException, and a missing name member leads to a NullPointerException.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static BalanceType create(final JsonNode type) {
        return BalanceType.valueOf(type.get("name").asText());
    }
}
