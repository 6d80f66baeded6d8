/*
 * Groups saving-account and life-insurance view models into two separate mutable lists.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.account

class SavingsViewModel {
	var savingViewModels: MutableList<SynthesisAccountViewModel> = mutableListOf()
	var insuranceViewModels: MutableList<LifeInsuranceViewModel> = mutableListOf()

	companion object {
		fun build(
				synthesisAccountViewModels: List<SynthesisAccountViewModel>?,
				lifeInsuranceViewModels: List<LifeInsuranceViewModel>?
		) = SavingsViewModel().apply {
			// A null input list is skipped and leaves its list empty; the elements are copied in,
			// not the list itself.
			synthesisAccountViewModels?.let {
				this.savingViewModels.addAll(it)
			}
			lifeInsuranceViewModels?.let {
				this.insuranceViewModels.addAll(it)
			}
		}
	}
}
