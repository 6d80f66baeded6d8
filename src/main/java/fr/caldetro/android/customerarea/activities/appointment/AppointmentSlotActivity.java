/*
 * Lets the user pick an advisor, a contact mode, a day and a time slot for an appointment, then
 * routes to the next booking step. The presenter is built from the "temporaryAppointment" intent
 * extra, and onCreate starts loading the advisor contact phone and the advisors for the selected
 * reason under one progress dialog. The presenter answers through the display and hide callbacks,
 * which toggle a header, a calendar, a slot list, an error placeholder and a footer. User actions
 * are forwarded to the presenter: the contact mode choice, the calendar day, the slot and an
 * advisor change. When the presenter calls openSelectSlot, showNextScreen picks the phone picker,
 * the comment screen or the recap. Advisor and phone choices come back through onActivityResult.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.common.SelectPhoneNumberActivity;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.activities.messaging.SendMessageActivity;
import fr.caldetro.android.customerarea.adapters.appointment.AdvisorSlotRecyclerAdapter;
import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarItem;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.appointment.AppointmentSlotContract;
import fr.caldetro.android.customerarea.presentations.presenters.appointment.AppointmentSlotPresenter;
import fr.caldetro.android.customerarea.utils.HtmlCompat;
import fr.caldetro.android.customerarea.utils.TelephonyUtils;
import fr.caldetro.android.customerarea.views.AppointmentCalendarView;
import fr.caldetro.android.customerarea.views.DoubleChoiceView;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSlotActivity extends BaseActivity<AppointmentSlotPresenter> implements AppointmentSlotContract.View, View.OnClickListener, DoubleChoiceView.OnChoiceSelectedListener, AppointmentCalendarView.CalendarItemListener, AdvisorSlotRecyclerAdapter.ItemClickListener {

    private View mDataContainer;
    private AppBarLayout mAppBarLayout;
    private LinearLayout mHeaderView;
    private WSErrorPlaceHolderView mWSErrorPlaceHolderView;
    private TextView mAdvisorTextView;
    private DoubleChoiceView mAgencyPhoneChoiceView;
    private View mJoinByPhoneView;
    private AppointmentCalendarView mAdvisorCalendarView;
    private RecyclerView mAvailabilityRecyclerView;
    private TextView mPhoneAdvisorBtn;
    private TextView mMailAdvisorBtn;
    private View mFooterLayout;
    private TextView mFooterMessageTextView;
    private AdvisorSlotRecyclerAdapter mAvailabilityAdapter;

    /**
     * The extra key must match the one read when the presenter is created.
     */
    public static Intent createIntent(Context context, TemporaryAppointmentInfo appointmentInfo) {
        Intent intent = new Intent(context, AppointmentSlotActivity.class);
        intent.putExtra("temporaryAppointment", appointmentInfo);
        return intent;
    }

    public static void startActivity(Activity activity, TemporaryAppointmentInfo appointmentInfo) {
        activity.startActivity(createIntent(activity, appointmentInfo));
    }

    @NonNull
    @Override
    protected AppointmentSlotPresenter instantiatePresenter() {
        // The presenter owns the appointment info from here on; later screens receive the values
        // it returns.
        return new AppointmentSlotPresenter((TemporaryAppointmentInfo) getIntent().getParcelableExtra("temporaryAppointment"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_slot);
        initBackground(R.id.select_slot_main_layout);
        initToolbar(R.id.select_slot_activity_toolbar, 3, 0)
                .setCloseButtonListener(view -> ContactsActivity.backToActivity(getContext()));
        initViews();
        // The first load uses the presenter's selected reason, the same one the error retry uses.
        loadAdvisors(getPresenter().getSelectedReason());
    }

    private void initViews() {
        mDataContainer = findViewById(R.id.select_slot_activity_scrollView);
        mAppBarLayout = findViewById(R.id.select_slot_activity_appbar);
        mHeaderView = findViewById(R.id.select_slot_activity_header);
        mWSErrorPlaceHolderView = findViewById(R.id.select_slot_activity_errorPlaceHolder);
        mAdvisorTextView = findViewById(R.id.select_slot_activity_advisor_textView);
        mAgencyPhoneChoiceView = findViewById(R.id.select_slot_activity_agencyPhone_textView);
        mJoinByPhoneView = findViewById(R.id.select_slot_activity_join_by_phone);
        mAdvisorCalendarView = findViewById(R.id.select_slot_activity_calendarView);
        mAvailabilityRecyclerView = findViewById(R.id.select_slot_activity_availability_recyclerView);
        mFooterLayout = findViewById(R.id.select_slot_activity_footer_layout);
        mFooterMessageTextView = findViewById(R.id.select_slot_activity_footer_message_textView);
        // Kept local because it only needs a click listener; the footer buttons whose visibility
        // changes are fields.
        TextView seeOthersAdvisorBtn = findViewById(R.id.select_slot_activity_footer_seeOthersAdvisor_btn);
        mPhoneAdvisorBtn = findViewById(R.id.select_slot_activity_footer_advisorPhone_btn);
        mMailAdvisorBtn = findViewById(R.id.select_slot_activity_footer_sendMessage_btn);

        // Starts on choice 1, which onChoiceSelected and updateSelectedDoubleChoice both map to
        // phone.
        mAgencyPhoneChoiceView.setChecked(1);
        mAvailabilityAdapter = new AdvisorSlotRecyclerAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAvailabilityRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls with the surrounding scroll container
        // instead of on its own.
        ViewCompat.setNestedScrollingEnabled(mAvailabilityRecyclerView, false);

        mAvailabilityRecyclerView.setAdapter(mAvailabilityAdapter);

        seeOthersAdvisorBtn.setOnClickListener(this);
        mAgencyPhoneChoiceView.setOnChoiceSelectedListener(this);
        mAdvisorTextView.setOnClickListener(this);
        mAdvisorCalendarView.setCalendarItemListener(this);
        mMailAdvisorBtn.setOnClickListener(this);

        // On devices without the GSM feature the call button gets no listener, so tapping it does
        // nothing.
        if (TelephonyUtils.hasGsmFeature(this)) {
            mPhoneAdvisorBtn.setOnClickListener(this);
        }
    }

    /**
     * Both requests are started under one progress dialog.
     */
    private void loadAdvisors(AppointmentReason selectedReason) {
        showProgressDialog();
        getPresenter().loadClientAdvisorContactPhone();
        getPresenter().loadAdvisors(selectedReason);
    }

    @Override
    public void displayHeader() {
        // Hides the error placeholder so that a successful reload after displayLoadAdvisorError
        // shows the header again.
        mWSErrorPlaceHolderView.setVisibility(View.GONE);
        mHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayAdvisor(AppointmentAdvisor advisor) {
        if (advisor != null) {
            mAdvisorTextView.setText(advisor.getDisplayName());
            // Expanding the app bar, animated, brings the updated advisor name back into view.
            mAppBarLayout.setExpanded(true, true);
        }
    }

    @Override
    public void displayContactMode(boolean isEnabled) {
        // When true (onActivityResult passes the advisor's online flag), the agency/phone choice
        // is hidden and the join-by-phone view shown; false does the opposite.
        mAgencyPhoneChoiceView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        mJoinByPhoneView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayNoClientPhoneNumber(String label) {
        // The progress dialog is closed before the message is shown.
        hideProgressDialog();
        SnackBarHelper.getSnackBarLong(this, label).show();
    }

    @Override
    public void hideAdvisorAvailabilityInfo() {
        // Clears the calendar and slot list before hiding them, and hides the footer too.
        resetAndHideAvailabilityViews();
        hideFooter();
    }

    @Override
    public void displayAdvisorCalendar(List<AppointmentCalendarItem> entries, AppointmentCalendarItem firstAvailableItem) {
        mDataContainer.setVisibility(View.VISIBLE);
        // The calendar gets the day entries and the item to preselect.
        mAdvisorCalendarView.setCalendarItems(entries, firstAvailableItem);
        mAdvisorCalendarView.setVisibility(View.VISIBLE);
        mAvailabilityRecyclerView.setVisibility(View.VISIBLE);
        // Every calendar display also brings the default footer with the no-fitting-slot message
        // and its other options.
        displayClassicFooter();
    }

    @Override
    public void displayLoadAdvisorError(Throwable error) {
        // A failed advisor load replaces the whole content with the error placeholder; its retry
        // repeats loadAdvisors with the same reason, progress dialog included.
        mHeaderView.setVisibility(View.GONE);
        mAdvisorCalendarView.setVisibility(View.GONE);
        mDataContainer.setVisibility(View.GONE);
        mWSErrorPlaceHolderView.setVisibility(View.VISIBLE);
        mWSErrorPlaceHolderView.setNetworkError(error, () -> loadAdvisors(getPresenter().getSelectedReason()));
    }

    @Override
    public void displayAdvisorAvailability(List<AppointmentAdvisorAvailability> availabilities, String slotsDuration, AppointmentPlace contactMode) {
        // Only fills the list; visibility is handled by displayAdvisorCalendar.
        mAvailabilityAdapter.setAvailabilityItems(availabilities, slotsDuration, contactMode);
    }

    @Override
    public void displayAdvisorUnavailability(AppointmentAdvisor advisor, String label) {
        // The calendar and slots are cleared, and the footer switches to the advisor's
        // unavailability message.
        resetAndHideAvailabilityViews();
        displayAdvisorUnavailabilityFooter(advisor, label);
    }

    @Override
    public void displayLoadAdvisorAvailabilityError(Throwable error) {
        // The error is shown inside the slot list, so the header and calendar stay; retry reloads
        // only the availability.
        mDataContainer.setVisibility(View.VISIBLE);
        mAvailabilityRecyclerView.setVisibility(View.VISIBLE);
        mAvailabilityAdapter.setAvailabilityError(error, () -> {
            showProgressDialog();
            getPresenter().retryLoadAdvisorAvailability();
        });
    }

    @Override
    public void displayClientAdvisorContactPhone(String clientAdvisorPhone) {
        // A null or empty number changes nothing, so the mail button stays as set in the layout.
        if (!TextUtils.isEmpty(clientAdvisorPhone)) {
            // The underlined number is also what onClick dials, since it reads the button text
            // back.
            String htmlLabel = String.format("<u>%s</u>", clientAdvisorPhone);
            mPhoneAdvisorBtn.setText(HtmlCompat.fromHtml(htmlLabel, 0));
            // The phone button replaces the mail button in the footer.
            mMailAdvisorBtn.setVisibility(View.GONE);
            mPhoneAdvisorBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSelectedDoubleChoice(AppointmentPlace appointmentPlace) {
        boolean isAgencyAppointment = appointmentPlace == AppointmentPlace.AGENCY;
        // Agency maps to choice 2 and every other place to choice 1, the reverse of
        // onChoiceSelected's mapping.
        mAgencyPhoneChoiceView.setChecked(isAgencyAppointment ? 2 : 1);
        getXitiManager().sendPage(this, isAgencyAppointment ? "Prendre_RdV::Choix_Preference_Disponibilite::Chez_LCL" : "Prendre_RdV::Choix_Preference_Disponibilite::Par_Telephone");
    }

    private void displayClassicFooter() {
        mDataContainer.setVisibility(View.VISIBLE);
        // Resets the footer text, which displayAdvisorUnavailabilityFooter may have replaced.
        mFooterMessageTextView.setText(R.string.appointment_no_fit_availability);
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    private void displayAdvisorUnavailabilityFooter(AppointmentAdvisor advisor, String label) {
        mDataContainer.setVisibility(View.VISIBLE);
        // Builds the message from the advisor's short name, a space and the label, so advisor must
        // not be null.
        mFooterMessageTextView.setText(String.format("%s %s", advisor.getShortName(), label));
        mFooterLayout.setVisibility(View.VISIBLE);
    }

    private void hideFooter() {
        mFooterLayout.setVisibility(View.GONE);
    }

    private void resetAndHideAvailabilityViews() {
        // Items are cleared before hiding so that stale days or slots don't show when the views
        // become visible again.
        mAdvisorCalendarView.resetCalendarItems();
        mAvailabilityAdapter.resetAvailabilityItems();
        mAdvisorCalendarView.setVisibility(View.GONE);
        mAvailabilityRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // For the phone choice, the presenter returns the updated appointment info, which goes
        // straight to the recap; a missing index extra means the first number, 0.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 55 is the advisor choice, 33 the phone number choice.
        if (resultCode == RESULT_OK && requestCode == 55) {
            // Apply the selected advisor once the view is attached to the presenter
            getPresenter().startOnViewAttached("updateAdvisorTask", view -> {
                // Inside this deferred block the progress dialog is shown, the advisor applied,
                // and then the contact mode view follows the new advisor's online flag.
                AppointmentAdvisor selectedAdvisor = data.getParcelableExtra("selectedAdvisor");
                view.showProgressDialog();
                getPresenter().selectAdvisor(selectedAdvisor);
                view.displayContactMode(getPresenter().getSelectedAdvisor().isOnLine());
            });
        } else if (resultCode == RESULT_OK && requestCode == 33 && data != null) {
            // The chosen number goes on to the recap.
            AppointmentRecapActivity.startActivity(this, getPresenter().selectPhoneNumber(data.getIntExtra(SelectPhoneNumberActivity.EXTRA_SELECTED_PHONE_NUMBER_INDEX, 0)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_slot_activity_advisor_textView:
                openSelectAdvisorPage();
                break;
            case R.id.select_slot_activity_footer_advisorPhone_btn:
                // Dials the text on the button, which is the number set by
                // displayClientAdvisorContactPhone.
                IntentHelper.launchActionDial(this, mPhoneAdvisorBtn.getText().toString());
                break;
            case R.id.select_slot_activity_footer_seeOthersAdvisor_btn:
                // The tracking tag depends on the presenter's selected contact mode.
                getXitiManager().sendAction(this, isAgencyMode() ? "Prendre_RdV::Choix_Preference_Disponibilite::Chez_LCL::Clic_Voir_Autres_Conseillers" : "Prendre_RdV::Choix_Preference_Disponibilite::Par_Telephone::Clic_Voir_Autres_Conseillers");
                // Opens the same page as tapping the advisor name.
                openSelectAdvisorPage();
                break;
            case R.id.select_slot_activity_footer_sendMessage_btn:
                getXitiManager().sendAction(this, isAgencyMode() ? "Prendre_RdV::Choix_Preference_Disponibilite::Chez_LCL::Clic_Ecrire_Message" : "Prendre_RdV::Choix_Preference_Disponibilite::Par_Telephone::Clic_Ecrire_Message");
                SendMessageActivity.startActivity(this, true);
                break;
            default:
                break;
        }
    }

    private boolean isAgencyMode() {
        return getPresenter().getSelectedContactMode() == AppointmentPlace.AGENCY;
    }

    @Override
    public void onChoiceSelected(@DoubleChoiceView.ChoiceIndex int selectedIndex) {
        showProgressDialog();
        // Choice 1 means phone and any other index means agency; the progress dialog is shown
        // before the presenter handles the new mode.
        getPresenter().selectContactMode(selectedIndex == 1 ? AppointmentPlace.PHONE : AppointmentPlace.AGENCY);
    }

    @Override
    public void onCalendarItemSelected(AppointmentCalendarItem selectedItem) {
        // The chosen day goes to the presenter; no view changes here.
        getPresenter().selectAppointmentDay(selectedItem);
    }

    @Override
    public void onSlotItemClick(AppointmentAdvisorAvailability selectedAvailability) {
        getPresenter().selectSlot(selectedAvailability);
    }

    private void openSelectAdvisorPage() {
        ArrayList<AppointmentAdvisor> advisors = getPresenter().getAdvisors();
        AppointmentAdvisor selectedAdvisor = getPresenter().getSelectedAdvisor();
        // The advisors page opens only when at least one advisor is loaded; it receives the
        // current advisor's index, or -1 when none is selected.
        if (advisors != null && !advisors.isEmpty()) {
            AppointmentAdvisorsActivity.startActivity(this, advisors, selectedAdvisor != null ? selectedAdvisor.getIndex() : -1);
        }
    }

    @Override
    public void openSelectSlot(TemporaryAppointmentInfo appointmentInfo) {
        showNextScreen(appointmentInfo);
    }

    private void showNextScreen(TemporaryAppointmentInfo appointmentInfo) {
        // Phone appointments first go through the phone number picker with request code 33, and
        // its result leads to the recap in onActivityResult.
        if (appointmentInfo.getContactMode() == AppointmentPlace.PHONE) {
            startActivityForResult(SelectPhoneNumberActivity.createIntent(this, getPresenter().getSelectPhoneNumberViewModel()), 33);
        } else if (appointmentInfo.isCommentEnabled()) {
            // Non-phone appointments go to the comment screen when comments are enabled, otherwise
            // straight to the recap.
            AppointmentCommentActivity.startActivity(this, appointmentInfo);
        } else {
            AppointmentRecapActivity.startActivity(this, appointmentInfo);
        }
    }
}
