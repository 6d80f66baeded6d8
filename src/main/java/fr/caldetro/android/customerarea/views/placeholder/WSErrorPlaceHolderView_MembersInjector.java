/*
 * Dagger members injector that fills the cachesProvider field of a WSErrorPlaceHolderView. It
 * takes a fresh value from the Provider at each injectMembers call and writes it straight into the
 * field.
 */
package fr.caldetro.android.customerarea.views.placeholder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WSErrorPlaceHolderView_MembersInjector implements MembersInjector<WSErrorPlaceHolderView> {
    public final Provider<CachesProvider> cachesProvider;

    public WSErrorPlaceHolderView_MembersInjector(Provider<CachesProvider> cachesProvider) {
        this.cachesProvider = cachesProvider;
    }

    public static MembersInjector<WSErrorPlaceHolderView> create(
            Provider<CachesProvider> cachesProvider) {
        return new WSErrorPlaceHolderView_MembersInjector(cachesProvider);
    }

    @Override
    public void injectMembers(WSErrorPlaceHolderView instance) {
        // Whether repeated calls get the same CachesProvider depends on how the Provider is bound.
        injectCachesProvider(instance, cachesProvider.get());
    }

    @InjectedFieldSignature("fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView.cachesProvider")
    public static void injectCachesProvider(WSErrorPlaceHolderView instance,
            CachesProvider cachesProvider) {
        // Direct field write, so the field must be visible from this package.
        instance.cachesProvider = cachesProvider;
    }
}
