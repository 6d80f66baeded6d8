/*
 * Checks how the security scan manager treats a malware check result. A result is stamped and sent
 * to subscribers only while the manager's state is IN_PROGRESS. A list with one app turns the scan
 * to DONE_KO, and a wrapper without a list turns it to DONE_ERROR.
 */
package fr.caldetro.android.customerarea.core.common.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.caldetro.android.customerarea.core.common.models.enums.TalratiaMalwareCheckState;
import fr.caldetro.android.customerarea.core.common.models.MalwareListWrapper;
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules: a scan result counts only while a scan runs, and one risky app turns the scan to DONE_KO. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScanManagerTest {

    @Test
    public void resultCountsOnlyDuringAScan() {
        // The manager starts in NOT_STARTED.
        SecurityScanManager manager = new SecurityScanManager(RuntimeEnvironment.getApplication(), null);
        List<MalwareListWrapper> received = new ArrayList<>();
        // Each wrapper the manager sends out is added to this list, so its size shows how many
        // results were delivered.
        manager.subscribe(received::add);
        MalwareListWrapper found = new MalwareListWrapper();
        found.setMalwares(Collections.singletonList(new Malware("Lampe", "com.example.lampe")));

        // Outside a scan, the result is ignored: the state stays the same and the wrapper gets no
        // check state.
        manager.onMalwareCheckDone(found);
        assertEquals(TalratiaMalwareCheckState.NOT_STARTED, manager.getState());
        assertNull(found.getCheckState());

        // Sets the field directly to put the manager in a running scan without starting a real
        // one.
        manager.mState = TalratiaMalwareCheckState.IN_PROGRESS;
        manager.onMalwareCheckDone(found);
        assertEquals(TalratiaMalwareCheckState.DONE_KO, manager.getState());
        // The list holds the wrapper once, which shows that the earlier call outside a scan
        // delivered nothing.
        assertEquals(Collections.singletonList(found), received);
        assertEquals(TalratiaMalwareCheckState.DONE_KO, found.getCheckState());
    }

    @Test
    public void aScanWithoutMalwareListEndsInError() {
        SecurityScanManager manager = new SecurityScanManager(RuntimeEnvironment.getApplication(), null);
        List<MalwareListWrapper> received = new ArrayList<>();
        manager.subscribe(received::add);
        // No malware list is set on this wrapper, so the result carries no list at all.
        MalwareListWrapper failed = new MalwareListWrapper();

        manager.mState = TalratiaMalwareCheckState.IN_PROGRESS;
        manager.onMalwareCheckDone(failed);
        // A missing list ends the scan in error rather than reading as a clean scan.
        assertEquals(TalratiaMalwareCheckState.DONE_ERROR, manager.getState());
        assertEquals(Collections.singletonList(failed), received);
    }
}
