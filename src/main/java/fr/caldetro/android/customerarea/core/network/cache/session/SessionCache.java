/*
 * Owns one instance of each domain cache for the session and hands it out through lazy getters.
 * Each getter creates its cache on the first call and returns that same instance afterwards, so
 * data saved in a domain cache lasts as long as this SessionCache. Fields stay null until their
 * getter runs, and the public ones can be read directly while still null. The clear methods go
 * through those getters, so a cache that was never created is created just to be cleared. Login
 * cookies are kept as a plain string beside the caches.
 */
package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.requests.alerting.AlertingCache;
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanCache;

public class SessionCache {

    /**
     * Public fields bypass the lazy getters. Reading one directly gives null if its getter has
     * never been called.
     */
    public DigiConsoCache mDigiConsoCache;
    public MobilePaymentCache mMobilePaymentCache;
    public AggregationEnrolmentCache mAggregationEnrolmentCache;
    public AggregationCache mAggregationCache;
    public CardsSynthesisCache mCardsSynthesisCache;
    public TransferCache mTransferCache;
    public TransferOptionsCache mTransferOptionsCache;
    public PaylibCache mPaylibCache;
    public InsurancesCache mInsurancesCache;
    public AppointmentCache mAppointmentCache;
    public BankWithdrawalsCache mBankWithdrawalsCache;
    public ConnectionHistoryCache mConnectionHistoryCache;
    public DialogBoxCache mDialogBoxCache;
    public RevolvingCreditCache mRevolvingCreditCache;
    public UnpaidCache mUnpaidCache;
    /**
     * Because this field is private, the only way to reach it is getContractListCache, which never
     * returns null.
     */
    private ContractListCache contractListCache;
    public ApolloCache mApolloCache;
    public StrongAuthenticationCache mStrongAuthenticationCache;
    public CreditCache mCreditCache;
    public CreditCacheApollo mCreditCacheApollo;
    public MessagingCache mMessagingCache;
    /**
     * This field is named differently from the others. It is created and returned by
     * getMandateManagementCache.
     */
    public MandateManagementCache mandateCache;
    /**
     * This field is private. Besides its getter, clearSynthesisCache reaches it so it is cleared
     * along with the synthesis data.
     */
    private CityExplorerCache cityExplorerCache;
    public DocumentsCache mDocumentsCache;
    private PispTransferCache pispTransferCache;
    private OppositionCache oppositionCache;
    private AdvisorCache advisorCache;
    public NewsFeedCache newsFeedCache;
    private AlertingCache alertingCache;
    private IbanCache ibanCache;
    public BankAdvisorCache mBankAdvisorCache;

    /**
     * Cache for the messaging domain
     *
     * @return a MessagingCache object for the session
     */
    @NonNull
    public MessagingCache getMessagingCache() {
        // The cache is created on first use only. Later calls return the same MessagingCache, so
        // its session id, token and cached observable persist across callers.
        if (mMessagingCache == null) {
            mMessagingCache = new MessagingCache();
        }
        return mMessagingCache;
    }

    @NonNull
    public BankAdvisorCache getBankAdvisorCache() {
        if (mBankAdvisorCache == null) {
            mBankAdvisorCache = new BankAdvisorCache();
        }
        return mBankAdvisorCache;
    }

    @NonNull
    public UnpaidCache getUnpaidCache() {
        // Reusing the instance lets UnpaidCache.isCached report a response saved by an earlier
        // caller.
        if (mUnpaidCache == null) {
            mUnpaidCache = new UnpaidCache();
        }
        return mUnpaidCache;
    }

    @NonNull
    public StrongAuthenticationCache getStrongAuthenticationCache() {
        if (mStrongAuthenticationCache == null) {
            mStrongAuthenticationCache = new StrongAuthenticationCache();
        }
        return mStrongAuthenticationCache;
    }

    @NonNull
    public AppointmentCache getAppointmentCache() {
        if (mAppointmentCache == null) {
            mAppointmentCache = new AppointmentCache();
        }
        return mAppointmentCache;
    }

    @NonNull
    public BankWithdrawalsCache getBankWithdrawalsCache() {
        if (mBankWithdrawalsCache == null) {
            mBankWithdrawalsCache = new BankWithdrawalsCache();
        }
        return mBankWithdrawalsCache;
    }

    @NonNull
    public CreditCache getCreditCache() {
        if (mCreditCache == null) {
            mCreditCache = new CreditCache();
        }
        return mCreditCache;
    }

    @NonNull
    public CreditCacheApollo getCreditCacheApollo() {
        if (mCreditCacheApollo == null) {
            mCreditCacheApollo = new CreditCacheApollo();
        }
        return mCreditCacheApollo;
    }

    @NonNull
    public DocumentsCache getDocumentsCache() {
        // The same DocumentsCache is returned on every call, so responses stored in its contract
        // and family maps stay available for the whole session.
        if (mDocumentsCache == null) {
            mDocumentsCache = new DocumentsCache();
        }
        return mDocumentsCache;
    }

    @NonNull
    public AggregationEnrolmentCache getAggregationEnrolmentCache() {
        if (mAggregationEnrolmentCache == null) {
            mAggregationEnrolmentCache = new AggregationEnrolmentCache();
        }
        return mAggregationEnrolmentCache;
    }

    @NonNull
    public AggregationCache getAggregationCache() {
        if (mAggregationCache == null) {
            mAggregationCache = new AggregationCache();
        }
        return mAggregationCache;
    }

    @NonNull
    public TransferCache getTransferCache() {
        if (mTransferCache == null) {
            mTransferCache = new TransferCache();
        }
        return mTransferCache;
    }

    @NonNull
    public TransferOptionsCache getTransferOptionsCache() {
        if (mTransferOptionsCache == null) {
            mTransferOptionsCache = new TransferOptionsCache();
        }
        return mTransferOptionsCache;
    }

    @NonNull
    public CardsSynthesisCache getCardsSynthesisCache() {
        if (mCardsSynthesisCache == null) {
            mCardsSynthesisCache = new CardsSynthesisCache();
        }
        return mCardsSynthesisCache;
    }

    @NonNull
    public MobilePaymentCache getMobilePaymentCache() {
        // Because the instance is kept, once saveReliablePhones has stored a list,
        // hasReliablePhones keeps returning true for the rest of the session unless null is saved.
        if (mMobilePaymentCache == null) {
            mMobilePaymentCache = new MobilePaymentCache();
        }
        return mMobilePaymentCache;
    }

    @NonNull
    public PaylibCache getPaylibCache() {
        if (mPaylibCache == null) {
            mPaylibCache = new PaylibCache();
        }
        return mPaylibCache;
    }

    public ConnectionHistoryCache getConnectionHistoryCache() {
        if (mConnectionHistoryCache == null) {
            mConnectionHistoryCache = new ConnectionHistoryCache();
        }

        return mConnectionHistoryCache;
    }

    @NonNull
    public DialogBoxCache getDialogBoxCache() {
        if (mDialogBoxCache == null) {
            mDialogBoxCache = new DialogBoxCache();
        }

        return mDialogBoxCache;
    }

    @NonNull
    public RevolvingCreditCache getRevolvingCreditCache() {
        if (mRevolvingCreditCache == null) {
            mRevolvingCreditCache = new RevolvingCreditCache();
        }
        return mRevolvingCreditCache;
    }

    @NonNull
    public DigiConsoCache getDigiConsoCache() {
        if (mDigiConsoCache == null) {
            mDigiConsoCache = new DigiConsoCache();
        }
        return mDigiConsoCache;
    }

    @NonNull
    public ApolloCache getApolloCache() {
        if (mApolloCache == null) {
            mApolloCache = new ApolloCache();
        }
        return mApolloCache;
    }

    @NonNull
    public MandateManagementCache getMandateManagementCache() {
        if (mandateCache == null) {
            mandateCache = new MandateManagementCache();
        }

        return mandateCache;
    }

    @NonNull
    public ContractListCache getContractListCache() {
        if (contractListCache == null) {
            contractListCache = new ContractListCache();
        }

        return contractListCache;
    }

    /**
     * Null until setLoginCookies is called. It is public, so it can also be written directly.
     */
    public String loginCookies;

    @NonNull
    public InsurancesCache getInsurancesCache() {
        if (mInsurancesCache == null) {
            mInsurancesCache = new InsurancesCache();
        }

        return mInsurancesCache;
    }

    public void clearInsurancesCache() {
        // Going through the getter means the call works even if the insurances cache was never
        // created: it is created, then cleared.
        getInsurancesCache().clearCache();
    }

    /**
     * Resets every synthesis-related cache in one step: the aggregation synthesis data, the cards
     * synthesis and the city explorer data.
     */
    public void clearSynthesisCache() {
        getAggregationCache().clearSynthesisCache();
        // The flag is set after the clear, so it ends up true whatever the clear did to it.
        // Swapping these two lines would change that.
        getAggregationCache().setRefreshSynthesisNeeded(true);
        getCardsSynthesisCache().clearCache();
        getCityExplorerCache().clearCache();
    }

    public @NonNull CityExplorerCache getCityExplorerCache() {
        if (cityExplorerCache == null) {
            cityExplorerCache = new CityExplorerCache();
        }

        return cityExplorerCache;
    }

    @NonNull
    public PispTransferCache getPispTransferCache() {
        if (pispTransferCache == null) {
            pispTransferCache = new PispTransferCache();
        }
        return pispTransferCache;
    }

    @NonNull
    public OppositionCache getOppositionCache() {
        if (oppositionCache == null) {
            oppositionCache = new OppositionCache();
        }
        return oppositionCache;
    }

    @NonNull
    public AdvisorCache getAdvisorCache() {
        if (advisorCache == null) {
            advisorCache = new AdvisorCache();
        }
        return advisorCache;
    }

    public void clearAdvisorCache() {
        // Like the other clear methods, it creates the advisor cache if needed before clearing it.
        getAdvisorCache().clear();
    }

    @NonNull
    public NewsFeedCache getNewsFeedCache() {
        if (newsFeedCache == null) {
            newsFeedCache = new NewsFeedCache();
        }
        return newsFeedCache;
    }

    @NonNull
    public AlertingCache getAlertingCache() {
        if (alertingCache == null) {
            alertingCache = new AlertingCache();
        }
        return alertingCache;
    }

    @NonNull
    public IbanCache getIbanCache() {
        if (ibanCache == null) {
            ibanCache = new IbanCache();
        }
        return ibanCache;
    }

    public String getLoginCookies() {
        return loginCookies;
    }

    public void setLoginCookies(String loginCookies) {
        this.loginCookies = loginCookies;
    }
}
