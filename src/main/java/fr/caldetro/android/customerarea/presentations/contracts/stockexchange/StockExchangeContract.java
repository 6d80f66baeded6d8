package fr.caldetro.android.customerarea.presentations.contracts.stockexchange;


public interface StockExchangeContract {
}
