/*
 * Jackson-bound response that extends CreditGenericResponse with the product list read from
 * listeProduit. getProducts returns null when that key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CreditProductsResponse extends CreditGenericResponse {

    @JsonProperty("listeProduit")
    private List<CreditProduct> mProducts;

    public CreditProductsResponse() {
        super();
    }

    public List<CreditProduct> getProducts() {
        return mProducts;
    }

}
