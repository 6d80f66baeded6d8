/*
 * Checks, with a default Jackson ObjectMapper, that writing a synchronisation status constant to
 * JSON and reading it back gives the same constant, for every constant of the enum.
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

/** An account's synchronisation status written out reads back as the same status. */
public class AggregSynchroAccountStatusEnumTest {

    @Test
    public void everyStatusReadsBackAsItself() throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        for (AggregSynchroAccountStatusEnum status : AggregSynchroAccountStatusEnum.values()) {
            String json = mapper.writeValueAsString(status);
            // The constant's name is the failure message, so a broken round trip reports which
            // status failed.
            assertEquals(status.name(), status, mapper.readValue(json, AggregSynchroAccountStatusEnum.class));
        }
    }
}
