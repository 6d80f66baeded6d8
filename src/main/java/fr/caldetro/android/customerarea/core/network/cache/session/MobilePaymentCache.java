/*
 * Keeps, in one list, the secured phone numbers saved for mobile payment.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import fr.caldetro.android.customerarea.core.network.models.mobilepayment.SecuredPhoneNumber;

import java.util.List;

public class MobilePaymentCache extends AuthorizationCache {

    public List<SecuredPhoneNumber> mSecuredPhoneNumbers;

    /**
     * True once any list is saved, even an empty one. It is false only when nothing was saved yet
     * or when null was saved.
     */
    public boolean hasReliablePhones() {
        return mSecuredPhoneNumbers != null;
    }

    public void saveReliablePhones(List<SecuredPhoneNumber> securedPhoneNumbers) {
        mSecuredPhoneNumbers = securedPhoneNumbers;
    }

    public List<SecuredPhoneNumber> getSecuredPhoneNumbers() {
        return mSecuredPhoneNumbers;
    }
}
