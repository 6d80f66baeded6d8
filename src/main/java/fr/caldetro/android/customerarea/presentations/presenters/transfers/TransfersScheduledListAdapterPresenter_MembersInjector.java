/*
 * Sets the Context field of a TransfersScheduledListAdapterPresenter from a Provider. create wraps
 * the provider in an injector; injectMembers asks the provider for a Context on each call and
 * hands it to injectMContext, which writes the public mContext field directly.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransfersScheduledListAdapterPresenter_MembersInjector implements MembersInjector<TransfersScheduledListAdapterPresenter> {
    public final Provider<Context> mContextProvider;

    public TransfersScheduledListAdapterPresenter_MembersInjector(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<TransfersScheduledListAdapterPresenter> create(Provider<Context> mContextProvider) {
        return new TransfersScheduledListAdapterPresenter_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(TransfersScheduledListAdapterPresenter instance) {
        // A new get is made for each injected instance, so the presenter keeps whatever the
        // provider returns at that moment.
        injectMContext(instance, mContextProvider.get());
    }

    @InjectedFieldSignature("fr.caldetro.android.customerarea.presentations.presenters.transfers.TransfersScheduledListAdapterPresenter.mContext")
    public static void injectMContext(TransfersScheduledListAdapterPresenter instance, Context mContext) {
        instance.mContext = mContext;
    }
}
