/*
 * Computes three values once for the pending-contracts part of the documents home screen. The
 * first is the message from the mandatory check of the VADD_ACCESS right. The second is whether
 * the pending-contracts button shows, which VaddHelper decides from the current profile. The third
 * is whether contracts may be displayed for that profile. The values are read from the manager and
 * session at build time, so a later change to the session is not reflected until the model is
 * rebuilt.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.helpers.VaddHelper;

public class DocumentsHomePendingContractsViewModel {
    public boolean mShouldShowPendingContractsButton;
    public boolean mCanDisplayContracts;
    public String mVaddEligibilityError;

    public static DocumentsHomePendingContractsViewModel build(@NonNull AccessRightManager accessRightManager, @NonNull UserSession userSession) {
        DocumentsHomePendingContractsViewModel viewModel = new DocumentsHomePendingContractsViewModel();
        viewModel.mVaddEligibilityError = DocumentsHomePendingContractsViewModel.buildEligibilityError(accessRightManager, AccessRight.VADD_ACCESS);
        viewModel.mShouldShowPendingContractsButton = VaddHelper.canDisplayVadd(userSession.getCurrentProfile(), accessRightManager);
        viewModel.mCanDisplayContracts = DocumentsHomePendingContractsViewModel.buildCanDisplayContracts(userSession);
        return viewModel;
    }

    public static String buildEligibilityError(AccessRightManager accessRightManager, AccessRight right) {
        // The message is taken from the check result as it is, without looking at whether the
        // right was granted.
        return accessRightManager.checkMandatoryAccessRight(right).getMessage();
    }

    public static boolean buildCanDisplayContracts(UserSession userSession) {
        // With no current profile, contracts are allowed. Otherwise the profile must be a physical
        // person outside the CLA market; for example, a physical person in CLA gets false.
        return userSession.getCurrentProfile() == null
                || (MarketTypeEnum.CLA != userSession.getCurrentProfile().getMarketChoice()
                && userSession.getCurrentProfile().isPhysicalPerson());
    }

    public boolean shouldShowPendingContractsButton() {
        return mShouldShowPendingContractsButton;
    }

    public String getVaddEligibilityError() {
        return mVaddEligibilityError;
    }

    public boolean canDisplayContracts() {
        return mCanDisplayContracts;
    }
}
