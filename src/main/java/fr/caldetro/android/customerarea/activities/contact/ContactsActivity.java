package fr.caldetro.android.customerarea.activities.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseDrawerActivity;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.fragments.appointment.AppointmentsFragment;
import fr.caldetro.android.customerarea.fragments.bankadvisor.BankAdvisorFragment;
import fr.caldetro.android.customerarea.fragments.messaging.MessagingFragment;
import fr.caldetro.android.customerarea.helpers.FragmentHelper;
import fr.caldetro.android.customerarea.helpers.animations.AnimatorBuilder;
import fr.caldetro.android.customerarea.presentations.contracts.contact.ContactContract;
import fr.caldetro.android.customerarea.presentations.presenters.contact.ContactPresenter;

/**
 * Activity de la rubrique contact.
 */
public class ContactsActivity extends BaseDrawerActivity<ContactPresenter> implements ContactContract.View, RadioGroup.OnCheckedChangeListener {
    /**
     * Page index carried by this extra: 2 selects appointments, 3 messaging, and any other value
     * the bank advisor page.
     */
    public static final String EXTRA_TARGET_PAGE = "targetPage";
    private RadioGroup mRadioGroup;
    private ImageView mArrowSelector;
    /**
     * -1 means no page shown yet, so the first show call always goes through. Otherwise it holds
     * 1, 2 or 3 and stops the same fragment from being shown twice.
     */
    private int mCurrentPage = -1;
    private TextView mNbMailTextView;
    private ProgressBar mProgressBar;

    public static void backToActivity(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an instance already on top is reused rather than
        // recreated, so onCreate and the page selection do not run again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @NonNull
    public static Intent createIntent(Context context, int targetPage, boolean clearTop) {
        Intent intent = new Intent(context, ContactsActivity.class);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intent.putExtra(EXTRA_TARGET_PAGE, targetPage);
        return intent;
    }

    public static void startActivity(Context context, int targetPage, boolean clearTop) {
        Intent intent = createIntent(context, targetPage, clearTop);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected ContactPresenter instantiatePresenter() {
        return new ContactPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the content container of the drawer base, not set as the
        // whole content view.
        View.inflate(this, R.layout.activity_contacts, mContentView);
        initBackground(R.id.activity_contact_main_layout);
        initToolbar(R.id.activity_contacts_toolbar, 1, 0);
        initViews();
        loadInfoAndShowPage();
    }

    private void initViews() {
        mNbMailTextView = (TextView) findViewById(R.id.tv_pellet_messaging);
        mArrowSelector = (ImageView) findViewById(R.id.activity_contacts_arrow);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_submenu);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_contacts_progressBar);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void loadInfoAndShowPage() {
        // On affiche le dialog de loading et on lance le service qui va checker les droits d'accès
        showProgressDialog();
        // The requested page goes to the eligibility check instead of being shown here. A page is
        // selected only when showContactPage is called back.
        getPresenter().checkEligibility(loadTargetPageFromExtra());
        // Dès que l'on connaît le nombre de messages non lus, l'affichage se réalise.
        getPresenter().loadNbUnreadMail();
    }

    /**
     * Retourne la page affichée par défaut.
     *
     * @return Numéro de la page.
     */
    private int loadTargetPageFromExtra() {
        // Without the extra, 1 is used, which shows the bank advisor page.
        return getIntent().getIntExtra(EXTRA_TARGET_PAGE, 1);
    }

    @Override
    public void showContactPage(int pageIndex) {
        mProgressBar.setVisibility(View.VISIBLE);
        switch (pageIndex) {
            case 2:
                // Checking a radio button fires onCheckedChanged, which shows the fragment.
                // Checking the button that is already checked fires nothing.
                mRadioGroup.check(R.id.rb_appointment);
                break;
            case 3:
                mRadioGroup.check(R.id.rb_messaging);
                break;
            default:
                mRadioGroup.check(R.id.rb_bank_advisor);
        }
    }

    @Override
    public void updateAccessButtonVisibility(int pageIndex, boolean visibility) {
        View radioButton;
        switch (pageIndex) {
            case 2:
                radioButton = findViewById(R.id.rb_appointment);
                break;
            case 3:
                radioButton = findViewById(R.id.rb_messaging);
                break;
            default:
                radioButton = findViewById(R.id.rb_bank_advisor);
        }

        // GONE removes the button from the layout, so the remaining buttons move and the arrow
        // position read from getX changes.
        radioButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The default branch also covers any id other than messaging or appointment, such as -1
        // when the group is cleared.
        switch (checkedId) {
            case R.id.rb_messaging:
                showMessagingFragment();
                break;
            case R.id.rb_appointment:
                showAppointmentFragment();
                break;
            default:
                showAdvisorFragment();
        }
    }

    /**
     * Méthode affichant le fragment de la Messagerie.
     */
    private void showMessagingFragment() {
        // We should not show it again if the current showing fragment is already this one
        if (mCurrentPage == 3) {
            return;
        }

        AccessRightCheckResult check = getPresenter().getAccessRightManager()
                .checkGlobalAccessRight(AccessRight.WEB_MAIL_ACCESS);
        // When access is refused, the error is shown and the advisor page replaces messaging.
        // mCurrentPage is not set to 3, so a later tap checks again.
        if (!check.hasAccess()) {
            getWsAlertDelegate().showAccessRightError(check.getMessage());
            showAdvisorFragment();
            return;
        }

        mCurrentPage = 3;
        // Opening messaging clears the unread counter.
        getPresenter().resetNbUnreadMail();
        toolbar.setPageTitle(R.string.title_messages);
        FragmentHelper.showFragment(this, MessagingFragment.newInstance(), false);
        animateArrowSelector(R.id.rb_messaging);
    }

    /**
     * Méthode affichant le fragment de la prise de RDV.
     */
    private void showAppointmentFragment() {
        // We should not show it again if the current showing fragment is already this one
        if (mCurrentPage == 2) {
            return;
        }

        mCurrentPage = 2;

        toolbar.setPageTitle(R.string.title_appointment);
        FragmentHelper.showFragment(ContactsActivity.this, AppointmentsFragment.newInstance(), false);
        animateArrowSelector(R.id.rb_appointment);
    }

    /**
     * Méthode affichant le fragment du conseiller bancaire.
     */
    private void showAdvisorFragment() {
        // We should not show it again if the current showing fragment is already this one
        if (mCurrentPage == 1) {
            return;
        }

        mCurrentPage = 1;

        toolbar.setPageTitle(R.string.title_advisor);
        FragmentHelper.showFragment(ContactsActivity.this, BankAdvisorFragment.newInstance(), false);
        animateArrowSelector(R.id.rb_bank_advisor);
    }

    @Override
    public void displayNbUnreadMail(int nbUnreadMail) {
        // Zero or a negative count hides the pellet. INVISIBLE keeps its space, so the menu does
        // not shift.
        if (nbUnreadMail > 0) {
            mNbMailTextView.setVisibility(View.VISIBLE);
            mNbMailTextView.setText(String.valueOf(nbUnreadMail));
        } else {
            mNbMailTextView.setVisibility(View.INVISIBLE);
        }
        // L'affichage du pellet doit être synchronisé avec le pellet du drawer
        refreshDrawer();
    }

    @Override
    public void resetNbUnreadMailView() {
        displayNbUnreadMail(0);
        refreshDrawer();
    }

    /**
     * Animation translation selon l'axe X d'un élément.
     *
     * @param targetId La vue cible.
     */
    private void animateArrowSelector(final int targetId) {
        final View targetView = findViewById(targetId);
        final float targetX = targetView.getX();
        // getX is 0 until the view is laid out, so the animation waits for the next layout pass
        // and the listener removes itself to run once. A button really placed at x 0 also waits
        // for the next layout.
        if (targetX != 0.0F) {
            animateArrowWithDelta(targetX);
        } else {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    animateArrowWithDelta(targetView.getX());
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void animateArrowWithDelta(float targetX) {
        mArrowSelector.setVisibility(View.VISIBLE);

        // Duration comes from the platform's long animation time.
        AnimatorBuilder animatorBuilder = AnimatorBuilder.newInstance(getResources().getInteger(android.R.integer.config_longAnimTime));
        animatorBuilder.buildTranslationXAnimator(mArrowSelector, targetX).start();
    }

    @Override
    public int getNavigationItemType() {
        return 3;
    }
}
