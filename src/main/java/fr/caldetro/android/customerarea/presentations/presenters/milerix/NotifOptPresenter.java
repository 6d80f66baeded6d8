package fr.caldetro.android.customerarea.presentations.presenters.milerix;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.data.milerix.MileRixRepository;
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte;
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.milerix.NotifOptViewModel;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Implémentation du NotifOptContract.Presenter.
 *
 * @param <V> la vue de notre présentation.
 */
public abstract class NotifOptPresenter<V extends NotifOptContract.NotifOptView> extends BasePresenter<V> implements NotifOptContract.Presenter
{
    /**
     * Set by the members injector only after the constructor has finished, so it is still null
     * inside the constructor and in field initializers.
     */
    @Inject
    protected NewsFeedManager newsFeedManager;

    /**
     * Field initializers run right after super() returns, so wsRequestManager must already be set
     * by the BasePresenter constructor at this point.
     */
    protected MileRixRepository mileRixRepository = wsRequestManager.getMileRixRepository();
    /**
     * Read once at construction. It stays null if no profile exists then, and it does not follow a
     * later profile change.
     */
    protected String hashId;

    /**
     * Constructeur.
     */
    public NotifOptPresenter()
    {
        super();
        final Profile profile = userSession.getCurrentProfile();
        if (profile != null)
        {
            hashId = profile.getHashId();
        }
    }

    @Override
    public boolean canOptNotif()
    {
        // With no profile, opting is not offered. With no strong-auth data, opting is allowed.
        // Otherwise it is allowed unless the enrolment flag equals the enrollment-proposal value,
        // and a null flag counts as allowed.
        final Profile profile = getUserSession().getCurrentProfile();
        if (profile != null)
        {
            final AuthentificationForte authentificationForte = profile.getStrongAuthData();

            return authentificationForte == null || !TopEnrollmentEnum.ENROLLMENT_PROPOSAL.getValue()
                                                                                           .equals(authentificationForte.getTopEnrolement());
        }
        return false;
    }

    @Override
    public void loadNotifOptState(final boolean isCountable, @NotificationOrigin final int origin, final boolean optinUpdated)
    {
        // When opting is not possible, no request is sent. The synthesis screen is shown once a
        // view is attached, whatever the origin or isCountable.
        if (canOptNotif())
        {
            // The error itself is dropped; only isCountable decides whether the view shows an
            // error.
            start("load_notif_opt_state",
                  loadNotifOptStateSingle(optinUpdated),
                  (view, item) -> loadNotifOptStateOnNext(view, item, isCountable, origin),
                  (view, error) -> loadNotifOptStateOnError(view, isCountable));
        }
        else
        {
            startOnViewAttached("", NotifOptContract.NotifOptView::displaySynthesis);
        }

    }

    /**
     * Retourne l'action à exécuter afin de récupérer l'état de l'opt in/out notification et de prendre une décision en fonction de cet état.
     *
     * @return Single
     */
    public Single<NotifOptViewModel> loadNotifOptStateSingle(boolean optinUpdated)
    {
        // The profile given to the view model is read when the response arrives. It may not be the
        // one hashId was taken from.
        return mileRixRepository.postAssociations(hashId, optinUpdated).map(
                mileRixResponse -> NotifOptViewModel.build(mileRixResponse, userSession.getCurrentProfile()));
    }

    /**
     * Consumer appelé lorsque l'état de l'opt notification a été récupéré, traité selon le point d'origine.
     *
     * @param view la vue
     * @param item le view model
     * @param isCountable indique si le résultat doit être traité
     * @param origin point d'origine
     */
    public void loadNotifOptStateOnNext(@NonNull final V view, @NonNull final NotifOptViewModel item, final boolean isCountable, @NotificationOrigin final int origin)
    {
        // A non-countable result is dropped for every origin.
        if (isCountable)
        {
            final int opinOnBoardingType = item.getNotifOnBoardingType();

            if (origin == NotificationOrigin.FROM_DSP2_ENROLMENT)
            {
                loadNotifOptStateOnNextFromDsp2Enrolment(view, item, opinOnBoardingType);
            }
            else if (origin == NotificationOrigin.FROM_SWITCH)
            {
                loadNotifOptStateOnNextFromSwitch(view, item, opinOnBoardingType, origin);
            }
            else if (origin == NotificationOrigin.AFTER_20_STARTUP)
            {
                loadNotifOptStateOnNextAfter20Startup(opinOnBoardingType);
            }
            else if (origin == NotificationOrigin.FROM_MEMORIZE)
            {
                loadNotifOptStateOnNextFromMemorize(view, item, opinOnBoardingType, origin);
            }
            else
            {
                // FROM_LAUNCH_SETTINGS and any unlisted origin end up here. The int third argument
                // selects the four-argument int overload below, not this method.
                loadNotifOptStateOnNext(view, item, opinOnBoardingType, origin);
            }
        }
    }

    /**
     * Gère l'OnNext de la PUSH Opt journey from Dsp2 Enrolement
     */
    public final void loadNotifOptStateOnNextFromDsp2Enrolment(@NonNull final V view, @NonNull final NotifOptViewModel item, final int opinOnBoardingType)
    {
        // The synthesis is shown only when no onboarding is needed and the user is already opted
        // in. Type 0 while opted out still shows the activation screen.
        if (opinOnBoardingType == 0 && item.isOptIn())
        {
            view.displaySynthesis();
        }
        else
        {
            view.displayActivateNotifications(opinOnBoardingType);
        }
    }

    /**
     * Le PUSH Opt journey de FromSwitch
     */
    public final void loadNotifOptStateOnNextFromSwitch(@NonNull final V view, @NonNull final NotifOptViewModel item, final int opinOnBoardingType, @NotificationOrigin final int origin)
    {
        if (opinOnBoardingType != 0)
        {
            view.displayOptNotifOnboarding(item, origin);
        }
    }

    /**
     * The PUSH Opt journey coming from after 20 startups
     */
    public final void loadNotifOptStateOnNextAfter20Startup(final int opinOnBoardingType)
    {
        if (opinOnBoardingType != 0)
        {
            // Only adds a local news message. Its result and any error are ignored, and the view
            // is never touched.
            start("add_opt_in_message", newsFeedManager.getNewsLocalBuilder().addOptinMessage(), (view, data) -> {
            }, view -> {
            });
        }
    }

    /**
     * The PUSH Opt journey coming from FromMemorize
     */
    public final void loadNotifOptStateOnNextFromMemorize(@NonNull final V view, @NonNull final NotifOptViewModel item, final int opinOnBoardingType, @NotificationOrigin final int origin)
    {
        // Onboarding affiché uniquement pour les types 101 et 104
        if (opinOnBoardingType == 101 || opinOnBoardingType == 104)
        {
            view.displayOptNotifOnboarding(item, origin);
        }
    }

    /**
     * On next
     */
    public final void loadNotifOptStateOnNext(@NonNull final V view, @NonNull final NotifOptViewModel item, final int onBoardingType, @NotificationOrigin final int origin)
    {
        if (onBoardingType != 0)
        {
            view.displayOptNotifOnboarding(item, origin);
        }
    }

    /**
     * Consumer en cas d'erreur lors de l'appel MileRix.
     *
     * @param view la vue.
     * @param isCountable indique si l'erreur doit être affichée.
     */
    public void loadNotifOptStateOnError(@NonNull final V view, final boolean isCountable)
    {
        if (isCountable)
        {
            view.displayOptNotifError(true);
        }
    }

    @Override
    public void optInNotif()
    {
        start("opt_in_notif", optInNotifSingle(), this::optInNotifOnNext, (view, error) -> optInNotifOnError(view));
    }

    /**
     * Retourne l'action à effectuer lorsqu'on opt in.
     *
     * @return Single
     */
    public final Single<MileRixResponse> optInNotifSingle()
    {
        // The association must be posted before the opt-in. Its response is discarded, and if it
        // fails the opt-in call is never made.
        return mileRixRepository.postAssociations(hashId, true)
                                  .flatMap(mileRixResponse -> mileRixRepository.postOptin(hashId, true));
    }

    /**
     * Méthode appelé lorsque l'opt in a réussi.
     *
     * @param view la vue.
     * @param mileRixResponse la response de l'appel MileRix
     */
    public void optInNotifOnNext(@NonNull final V view, @NonNull final MileRixResponse mileRixResponse)
    {
        // Aucun traitement par défaut
    }

    /**
     * Consumer en cas d'erreur lors de l'appel MileRix.
     *
     * @param view la vue.
     */
    public void optInNotifOnError(@NonNull final V view)
    {
        view.displayOptNotifError(true);
    }

    @Override
    public void optOutNotif()
    {
        start("opt_out_notif", optOutNotifSingle(), this::optOutNotifOnNext, (view, error) -> optOutNotifOnError(view));
    }

    /**
     * Retourne l'action à effectuer lorsqu'on opt out.
     *
     * @return Single
     */
    public final Single<MileRixResponse> optOutNotifSingle()
    {
        // Unlike opt-in, no association call comes before opt-out.
        return mileRixRepository.postOptin(hashId, false);
    }

    /**
     * Méthode appelé lorsque l'opt out a réussi.
     *
     * @param view la vue.
     * @param mileRixResponse la response de l'appel MileRix
     */
    public void optOutNotifOnNext(@NonNull final V view, @NonNull final MileRixResponse mileRixResponse)
    {
        // Aucun traitement par défaut
    }

    /**
     * Consumer en cas d'erreur lors de l'appel MileRix.
     *
     * @param view la vue.
     */
    public void optOutNotifOnError(@NonNull final V view)
    {
        // The flag tells the view which kind of call failed: true for opt-in or loading, false for
        // opt-out.
        view.displayOptNotifError(false);
    }
}
