/*
 * Renames the current profile: saveProfileNewName sets the name, persists profiles and refreshes
 * the widget on an IO thread. It returns before the write finishes and sends nothing back to the
 * view. With no current profile nothing is changed.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.appwidget.WidgetProvider;
import fr.caldetro.android.customerarea.presentations.contracts.settings.SettingsProfileNameContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class SettingsProfileNamePresenter extends BasePresenter<SettingsProfileNameContract.View> implements SettingsProfileNameContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void saveProfileNewName(String newName) {
        Completable.fromAction(() -> {
                    if (getUserSession().getCurrentProfile() != null) {
                        // The current profile is read from the session on each line, so these
                        // lines rely on it staying the same between the null check and the save.
                        getUserSession().getCurrentProfile().setName(newName);
                        // Persisting follows setName so that the new name is written, and the
                        // widget refresh comes last so that it reads the saved name.
                        getUserSession().saveProfiles();
                        WidgetProvider.updateAppWidget(context);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
