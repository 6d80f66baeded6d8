/*
 * Dagger module that supplies one shared OppositionKeypadConverter, built with its no-argument
 * constructor, for the singleton-scoped graph.
 */
package fr.caldetro.android.customerarea.di.modules

import dagger.Module
import dagger.Provides
import fr.caldetro.android.customerarea.opposition.navigation.keypad.OppositionKeypadConverter
import javax.inject.Singleton

@Module
class ConverterModule {

    @Singleton
    @Provides
    fun provideOppositionKeypadConverter(): OppositionKeypadConverter {
        return OppositionKeypadConverter()
    }
}
