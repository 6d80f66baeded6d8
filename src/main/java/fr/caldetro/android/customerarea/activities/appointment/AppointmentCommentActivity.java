/*
 * Handles one step of the appointment flow. It lets the user type a comment for the appointment in
 * progress, shows how many characters remain, and then opens the recap screen. The
 * TemporaryAppointmentInfo is read from the intent before any view is built, because initViews and
 * the toolbar's skip action both use it. Every text change goes through a PublishSubject whose
 * subscriber recomputes the remaining count. That subscription lives until onDestroy disposes it.
 */
package fr.caldetro.android.customerarea.activities.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AppointmentCommentActivity extends BaseActivityNoPresenter
{
    private TemporaryAppointmentInfo temporaryAppointmentInfo;

    private EditText commentEditText;

    private Subject<Editable> commentSubject;

    private Disposable commentSubscriber;

    public static Intent createIntent(Context context, TemporaryAppointmentInfo temporaryAppointmentInfo)
    {
        Intent returnIntent = new Intent(context, AppointmentCommentActivity.class);
        returnIntent.putExtra("temporaryAppointment", temporaryAppointmentInfo);
        return returnIntent;
    }

    public static void startActivity(Activity activity, TemporaryAppointmentInfo temporaryAppointmentInfo)
    {
        activity.startActivity(createIntent(activity, temporaryAppointmentInfo));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getXitiManager().sendPage(this, "Prendre_RdV::Saisie_Commentaire");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_comment);

        // Must run before initViews, which copies the stored comment into the field.
        loadFromExtra();

        // Init Views
        initBackground(R.id.comment_activity_main_layout);

        initToolbar();

        initViews();
    }

    private void initToolbar()
    {
        // Skipping puts the saved comment back in the field, discarding anything typed, and opens
        // the recap without touching the stored info.
        initToolbar(R.id.comment_activity_toolbar, 4, 0).setRightButton(getString(R.string.skip_this_step), view ->
        {
            getXitiManager().sendAction(getContext(), "Prendre_RdV::Saisie_Commentaire::Clic_Passer_Etape");

            commentEditText.setText(temporaryAppointmentInfo.getComment());

            displaySummaryPage();
        });
    }

    private void initViews()
    {
        commentEditText = findViewById(R.id.comment_activity_comment_editText);
        TextView continueButton = findViewById(R.id.comment_activity_continue_btn);
        TextView characterCountTextView = findViewById(R.id.comment_activity_character_count);

        commentSubject = PublishSubject.create();
        commentSubscriber = commentSubject.subscribe(editable ->
            {
                // The remaining count is the configured limit minus the current length. For
                // example, a limit of 500 with 120 characters typed shows 380. Nothing here caps
                // the length, so the count goes below zero past the limit.
                int editTextCount = getResources().getInteger(R.integer.appointment_comment_character_limit) - editable.toString().length();
                characterCountTextView.setText(getString(R.string.appointment_character_count, editTextCount));
            });

        // afterTextChanged also fires for setText calls, not only for typing, so restoring a
        // comment feeds the subject as well.
        commentEditText.addTextChangedListener(new LightTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                commentSubject.onNext(s);
            }
        });

        continueButton.setOnClickListener(view ->
        {
            // Only this button copies the typed text into the info before the recap opens.
            temporaryAppointmentInfo.setComment(commentEditText.getText().toString());
            displaySummaryPage();
        });

        // Without the extra the field is left empty.
        if (temporaryAppointmentInfo != null)
        {
            commentEditText.setText(temporaryAppointmentInfo.getComment());
        }

        // Sets the counter to the full limit. This runs after the setText above, so it replaces
        // the value that call produced.
        characterCountTextView.setText(getString(R.string.appointment_character_count, getResources().getInteger(R.integer.appointment_comment_character_limit)));
    }

    private void loadFromExtra()
    {
        Intent callerIntent = getIntent();
        temporaryAppointmentInfo = callerIntent.getParcelableExtra("temporaryAppointment");
    }

    /**
     * Forwards the same info object. This screen is not finished, so back returns to it.
     */
    public void displaySummaryPage()
    {
        AppointmentRecapActivity.startActivity(this, temporaryAppointmentInfo);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Skips disposal if initViews never subscribed or the subscription is already disposed.
        if (commentSubscriber != null && !commentSubscriber.isDisposed())
        {
            commentSubscriber.dispose();
        }
    }
}
