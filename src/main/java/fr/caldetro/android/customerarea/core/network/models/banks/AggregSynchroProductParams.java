/*
 * Request body that pairs a connection id with an aggregation product. Jackson serializes them
 * under the keys "id_connexion" and "produit".
 */
package fr.caldetro.android.customerarea.core.network.models.banks;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AggregSynchroProductParams {

    @JsonProperty("produit")
    private AggregProduct mProduct;

    @JsonProperty("id_connexion")
    private String mConnexionId;

    /**
     * The connection id comes first here, the opposite of the field declaration order.
     */
    public AggregSynchroProductParams(String iConnexionId, AggregProduct iProduct) {
        mConnexionId = iConnexionId;
        mProduct = iProduct;
    }

    public String getConnexionId() {
        return mConnexionId;
    }

    public void setConnexionId(String idConnexionId) {
        mConnexionId = idConnexionId;
    }

    public AggregProduct getProduct() {
        return mProduct;
    }

    public void setProduct(AggregProduct type) {
        mProduct = type;
    }
}
