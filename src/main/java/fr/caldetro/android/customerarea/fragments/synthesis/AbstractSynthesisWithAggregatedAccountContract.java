package fr.caldetro.android.customerarea.fragments.synthesis;


public interface AbstractSynthesisWithAggregatedAccountContract {
}
