/*
 * Builds the contracts section of the documents home screen, with one FamilyViewModel per contract
 * family in the response and a flag that tells the screen to show its no-contract view. The flag
 * is derived from the list that was built, so build fills mContracts first and then reads it back
 * through getContracts to compute the flag.
 */
package fr.caldetro.android.customerarea.viewmodels.documents;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamiliesResponse;
import fr.caldetro.android.customerarea.core.network.models.documents.ContractFamily;

import java.util.ArrayList;
import java.util.List;

public class DocumentsHomeContractsViewModel {
    public List<FamilyViewModel> mContracts;
    public boolean mShouldShowNoContractView;

    public static DocumentsHomeContractsViewModel build(@NonNull ContractFamiliesResponse contractFamilies) {
        DocumentsHomeContractsViewModel viewModel = new DocumentsHomeContractsViewModel();
        viewModel.mContracts = DocumentsHomeContractsViewModel.buildContracts(contractFamilies);
        // This reads the list assigned on the line above, so the two lines cannot be swapped.
        viewModel.mShouldShowNoContractView = DocumentsHomeContractsViewModel.buildShouldShowNoContractView(viewModel.getContracts());
        return viewModel;
    }

    public static List<FamilyViewModel> buildContracts(@NonNull ContractFamiliesResponse contractFamilies) {
        List<FamilyViewModel> result = new ArrayList<>();
        // When the response reports no families, the result is an empty list rather than null,
        // which makes the no-contract flag true.
        if (contractFamilies.isNotEmpty()) {
            for (ContractFamily family : contractFamilies.getFamilyList()) {
                result.add(FamilyViewModel.build(family));
            }
        }

        return result;
    }

    public static boolean buildShouldShowNoContractView(List<FamilyViewModel> contracts) {
        // The list must be non-null. buildContracts always returns a new list, so the build path
        // meets this.
        return contracts.isEmpty();
    }

    public List<FamilyViewModel> getContracts() {
        return mContracts;
    }

    public boolean isShouldShowNoContractView() {
        return mShouldShowNoContractView;
    }
}
