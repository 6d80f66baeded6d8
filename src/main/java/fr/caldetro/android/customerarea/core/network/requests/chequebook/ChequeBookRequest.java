/*
 * Declares the cheque book order calls as RxJava Singles, each emitting one parsed response or an
 * error. Listing accounts takes no input, while choosing an account, initialising the order and
 * executing it each take a form token value. getInit and getExecute both yield a
 * ChequeBookInitResponse, and the cheque count and place are passed as plain strings.
 */
package fr.caldetro.android.customerarea.core.network.requests.chequebook;

import fr.caldetro.android.customerarea.core.common.models.enums.ChequeBookType;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountChooseSubmitResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccountsResponse;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookInitResponse;

import io.reactivex.Single;

public interface ChequeBookRequest {
     Single<ChequeBookAccountsResponse> getAccountList();

     Single<ChequeBookAccountChooseSubmitResponse> getSubmitAccountChoice(final   int   accountId,
                                                  final   String    formTokenValue);

    Single<ChequeBookInitResponse> getInit(final ChequeBookType type,
                                          final String agencyCode,
                                          final String nbCheques,
                                          final String place,
                                          final String formTokenValue);
    Single<ChequeBookInitResponse> getExecute(final  String formTokenValue);
}
