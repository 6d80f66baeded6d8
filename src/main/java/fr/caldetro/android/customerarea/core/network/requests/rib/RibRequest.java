/*
 * Declares the RIB calls as RxJava Singles: details for an account, optionally after reloading the
 * list, the list itself, and the PDF bytes.
 */
package fr.caldetro.android.customerarea.core.network.requests.rib;

import fr.caldetro.android.customerarea.core.network.models.rib.RibListResponse;
import fr.caldetro.android.customerarea.core.network.models.rib.RibResponse;

import io.reactivex.Single;

public interface RibRequest {

    Single<RibResponse> getRibDetails(String accountNumber, boolean refreshRibList);

    Single<RibListResponse> getRibList();

    Single<byte[]> getRibPdf();
}
