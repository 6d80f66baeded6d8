/*
 * Screen for writing a message to a counselor and sending it, with optional attachments;
 * SendNewMessagePresenter holds the network calls and the state. onCreate reads the intent extras,
 * binds the views and links the message text to the send button through a PublishSubject. It then
 * asks the presenter to check eligibility, and the presenter reports back through the View
 * callbacks such as displayCounselor, displayAttachments and the error dialogs. Picked files from
 * PickPhotoDialog and the counselor chosen in SelectCounselorActivity go back to the presenter as
 * startOnViewAttached tasks. On success it either opens ContactsActivity or returns RESULT_OK, and
 * then finishes.
 */
package fr.caldetro.android.customerarea.activities.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.activities.contact.ContactsActivity;
import fr.caldetro.android.customerarea.adapters.AttachmentRecyclerAdapter;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.dialogs.PickPhotoDialog;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.KeyboardHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.listeners.AlertDialogListener;
import fr.caldetro.android.customerarea.listeners.LightTextWatcher;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.presentations.contracts.messaging.SendNewMessageContract;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.SendNewMessagePresenter;
import fr.caldetro.android.customerarea.utils.DialogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the click handler for its own buttons, the receiver of picked
 * files and the handler for attachment delete taps.
 */
public class SendMessageActivity extends BaseActivity<SendNewMessagePresenter>
        implements SendNewMessageContract.View, View.OnClickListener, PickPhotoDialog.PickPhotoListener,
        AttachmentRecyclerAdapter.AttachmentItemClickListener {

    public static final String TAG = SendMessageActivity.class.getSimpleName();
    public static final String REDIRECT_INBOX_KEY = "redirectToInbox";
    public static final String MESSAGE_FILLED_KEY = "message";
    /**
     * Both startActivity helpers use this request code, so the caller can match the result;
     * RESULT_OK is only set when the inbox redirect is off.
     */
    public static final int SEND_MESSAGE_REQUEST_CODE = 66;

    /**
     * Names of deferred tasks passed to startOnViewAttached, one for a counselor change and one
     * for a picked attachment.
     */
    public static final String UPDATE_COUNSELOR_TASK = "SelectCounselorTask";
    public static final String PICK_PHOTO_RESULT_TASK = "PickPhotoResultTask";

    /**
     * Stays false unless the launching intent carries REDIRECT_INBOX_KEY.
     */
    private boolean mRedirectInbox = false;

    private View mSelectCounselorView;
    private TextView mCounselorTextView;
    private EditText mMessageEditText;
    private ImageView mSendButton;

    /**
     * Gets every text change of the message field; mMessageSubscriber is kept so onDestroy can
     * dispose it.
     */
    private PublishSubject<Editable> mMessageSubject;
    private Disposable mMessageSubscriber;

    private RecyclerView mAttachmentRecyclerView;
    private AttachmentRecyclerAdapter mAttachmentAdapter;

    /**
     * The body extra is only added when it is non-empty, so for null or "" initMessage finds no
     * extra and the field starts blank.
     */
    public static Intent createIntent(Context context, boolean redirectToInbox, String messageBody) {
        Intent intent = new Intent(context, SendMessageActivity.class);
        intent.putExtra(REDIRECT_INBOX_KEY, redirectToInbox);
        if (!TextUtils.isEmpty(messageBody)) {
            intent.putExtra(MESSAGE_FILLED_KEY, messageBody);
        }
        return intent;
    }

    public static Intent createIntent(Context context, boolean redirectToInbox) {
        return createIntent(context, redirectToInbox, null);
    }

    /**
     * For example, startActivity(activity, true) builds an intent with REDIRECT_INBOX_KEY true and
     * no message extra, then starts it for a result.
     */
    public static void startActivity(Activity activity, boolean redirectToInbox) {
        Intent intent = createIntent(activity, redirectToInbox);
        activity.startActivityForResult(intent, SEND_MESSAGE_REQUEST_CODE);
    }

    /**
     * Fragment variant: the fragment's activity is the context, but the fragment itself starts the
     * activity, so the result is delivered to the fragment.
     */
    public static void startActivity(BaseFragment fragment, boolean redirectToInbox) {
        Intent intent = createIntent(fragment.getActivity(), redirectToInbox);
        fragment.startActivityForResult(intent, SEND_MESSAGE_REQUEST_CODE);
    }

    @NonNull
    @Override
    protected SendNewMessagePresenter instantiatePresenter() {
        return new SendNewMessagePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // xiti
        getXitiManager().sendPage(this, "Conseiller::Messagerie::Rediger_Message");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced only below API 26 (O); newer versions keep the manifest or default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.fragment_send_message);

        // Order matters: initViews must run first because the later steps use its fields, and
        // initMessageEditText runs before initMessage so that the prefilled text goes through the
        // watcher and enables the send button.
        initRedirectionChoice();
        initViews();
        initMessageEditText();
        initMessage();
        initRecyclerView();

        // Called last so that the presenter's callbacks find every view already bound.
        loadCounselors();
    }

    private void initRedirectionChoice() {
        Intent intent = getIntent();
        if (intent.hasExtra(REDIRECT_INBOX_KEY)) {
            mRedirectInbox = getIntent().getBooleanExtra(REDIRECT_INBOX_KEY, false);
        }
    }

    /**
     * Prefills the message body from the intent, if any.
     */
    private void initMessage() {
        Intent intent = getIntent();
        if (intent.hasExtra(MESSAGE_FILLED_KEY)) {
            String message = getIntent().getStringExtra(MESSAGE_FILLED_KEY);
            // Turn HTML line breaks into plain new lines
            message = message.replace("<br>", "\n");
            mMessageEditText.setText(message);
        }
    }

    private void initViews() {
        mAttachmentRecyclerView = findViewById(R.id.fragment_send_message_attached_files);
        mMessageEditText = findViewById(R.id.fragment_send_message_body);
        mSendButton = findViewById(R.id.fragment_send_message_btn);
        mCounselorTextView = findViewById(R.id.fragment_send_message_dest_label);
        mSelectCounselorView = findViewById(R.id.fragment_send_message_arrow);

        findViewById(R.id.fragment_send_message_cancel_btn).setOnClickListener(this);
        findViewById(R.id.fragment_send_message_attach_btn).setOnClickListener(this);
        findViewById(R.id.fragment_send_message_dest_layout).setOnClickListener(this);
        mSendButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Tells the RecyclerView that its own size does not depend on the adapter contents, which
        // saves layout passes.
        mAttachmentRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mAttachmentRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAttachmentAdapter = new AttachmentRecyclerAdapter(this);
        mAttachmentRecyclerView.setAdapter(mAttachmentAdapter);
    }

    private void initMessageEditText() {
        // on each text change, refresh the session time and enable sending only for a non-empty message
        mMessageSubject = PublishSubject.create();
        // For each text change, the presenter's local session time is refreshed and the send
        // button is enabled only when the text is non-empty.
        mMessageSubscriber = mMessageSubject.subscribe(editable -> {
            getPresenter().updateLocalSessionTime();
            setSendButtonEnabled(!TextUtils.isEmpty(editable));
        });

        mMessageEditText.addTextChangedListener(new LightTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mMessageSubject.onNext(s);
            }
        });
        // Pushes the current text once so the button starts in the right state; an empty field
        // disables it before any typing.
        mMessageSubject.onNext(mMessageEditText.getText());
    }

    private void loadCounselors() {
        // The keyboard is hidden and a progress dialog is shown while the presenter checks
        // eligibility.
        hideKeyBoard();
        showProgressDialog();
        getPresenter().checkEligibility();
    }

    @Override
    public void displayCounselor(@NonNull MessageCounselor counselor, boolean hasManyCounselor) {
        mCounselorTextView.setText(counselor.getName());
        mSelectCounselorView.setVisibility(hasManyCounselor ? View.VISIBLE : View.GONE);
        showKeyBoard();
    }

    @Override
    public void displayAttachments(List<String> attachments) {
        // A null or empty list hides the list view, but the adapter still receives the list as
        // given, null included.
        boolean hasAttachments = attachments != null && !attachments.isEmpty();
        mAttachmentRecyclerView.setVisibility(hasAttachments ? View.VISIBLE : View.GONE);
        mAttachmentAdapter.setAttachments(attachments);
    }

    @Override
    public void showSendMessageSuccess() {
        // With the redirect on, the contacts screen is opened instead of returning a result; in
        // both cases this screen then finishes.
        if (mRedirectInbox) {
            ContactsActivity.startActivity(this, 3, true);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showNoEligibilityError() {
        // The dialog only offers a locked positive choice, and that choice leaves the screen; the
        // negative callback does nothing.
        DialogUtils.showAlertWithPositiveLocked(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                onBackPressed();
            }

            @Override
            public void onClickNegative() {
                //nothing to do
            }
        }, this, R.string.error_message_quota);
    }

    @Override
    public void showGenericRetryError(Throwable throwable, Runnable retryListener) {
        DialogUtils.showAlertDialog(new AlertDialogListener() {
            @Override
            public void onClickPositive() {
                // Without a retry action, the positive button acts like cancel and leaves the
                // screen.
                if (retryListener != null) {
                    retryListener.run();
                } else {
                    // no retry possible, just go back
                    onBackPressed();
                }
            }

            @Override
            public void onClickNegative() {
                onBackPressed();
            }
        }, this, 0, R.string.error_load_messages, R.string.retry, R.string.app_cancel, true);
    }

    @Override
    public void showPickAttachmentDialog() {
        // The picker accepts images, plain text, Word, Excel and PowerPoint files in both old and
        // Open XML formats, PDF and zip archives.
        PickPhotoDialog.newInstance(null, new String[]{
                "image/*",
                "text/*",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                "application/pdf",
                "application/zip"
        })
                .show(getSupportFragmentManager(), PickPhotoDialog.TAG);
    }

    @Override
    public void showLimitAttachmentReachedError()  {
        SnackBarHelper.getSnackBarLong(this, getString(R.string.message_error_taille_depassee))
                .show();
    }

    @Override
    public void showAttachmentError() {
        SnackBarHelper.getSnackBarLong(this, getString(R.string.error_retry_later))
                .show();
    }

    @Override
    public void onCameraPhotoResult(@NonNull Uri photoUri) {
        addAttachment(photoUri);
    }

    @Override
    public void onGalleryPictureResult(@NonNull Uri uri) {
        addAttachment(uri);
    }

    private void addAttachment(@NonNull Uri photoUri) {
        // The work runs as a PICK_PHOTO_RESULT_TASK through startOnViewAttached, and the lambda
        // gets the view to show the progress dialog before the presenter adds the file.
        getPresenter().startOnViewAttached(PICK_PHOTO_RESULT_TASK, view -> {
            view.showProgressDialog();
            getPresenter().addAttachment(photoUri);
        });
    }

    private void sendMessage() {
        showProgressDialog();
        // Sends the current text as it stands; the button is disabled for empty text, so a tap
        // normally sends non-empty content.
        getPresenter().sendMessage(mMessageEditText.getText().toString());
    }

    private void setSendButtonEnabled(boolean enabled) {
        // Both the enabled state and the icon change, so a disabled button looks inactive as well
        // as ignoring taps.
        mSendButton.setEnabled(enabled);
        if (enabled) {
            mSendButton.setImageResource(R.drawable.selector_onclick_send_message);
        } else {
            mSendButton.setImageResource(R.drawable.ico_send_android_inactif);
        }
    }

    @Override
    public void onDeleteAttachmentItemClick(String attachment) {
        getPresenter().removeAttachment(attachment);
    }

    @Override
    public void onClick(View view) {
        // Each branch hides the keyboard before it acts, so the keyboard never stays over a
        // dialog, another screen or the previous screen.
        switch (view.getId()) {
            case R.id.fragment_send_message_attach_btn:

                hideKeyBoard();

                // The picker is not opened here; the presenter's attachment check runs first.
                getPresenter().checkNewAttachmentPossibility();

                // xiti tag
                getXitiManager().sendAction(this, "Conseiller::Messagerie::Rediger_Message::Clic_Ajouter_PJ");
                break;
            case R.id.fragment_send_message_btn:
                hideKeyBoard();
                sendMessage();
                // xiti tag
                getXitiManager().sendAction(this, "Conseiller::Messagerie::Rediger_Message::Clic_Envoyer");
                break;
            case R.id.fragment_send_message_cancel_btn:
                getXitiManager().sendAction(this, "Conseiller::Messagerie::Rediger_Message::Clic_Annuler");
                hideKeyBoard();
                onBackPressed();
                break;
            case R.id.fragment_send_message_dest_layout:
                hideKeyBoard();
                openSelectCounselorPage();
                break;
            default:
                break;
        }
    }

    private void openSelectCounselorPage() {
        // With a single counselor a tap on the recipient row does nothing, which matches the
        // hidden arrow in displayCounselor.
        if (getPresenter().hasManyCounselors()) {
            ArrayList<MessageCounselor> counselors = getPresenter().getCounselors();
            MessageCounselor selectedCounselor = getPresenter().getSelectedCounselor();

            // A null selection is passed on as a null id, not dereferenced.
            String selectedCounselorId = selectedCounselor != null ? selectedCounselor.getId() : null;
            startActivityForResult(SelectCounselorActivity.createIntent(this, counselors, selectedCounselorId), 88);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 88: counselor selection request
        if (resultCode == RESULT_OK && requestCode == 88) {
            // The chosen counselor is read from the "selectedCounselor" extra inside an
            // UPDATE_COUNSELOR_TASK and handed to the presenter together with the attached view.
            getPresenter().startOnViewAttached(UPDATE_COUNSELOR_TASK, view -> {
                MessageCounselor selectedCounselor = data.getParcelableExtra("selectedCounselor");
                getPresenter().selectCounselor(view, selectedCounselor);
            });
        }
    }

    @Override
    public void onUserInteraction() {
        // intentionally left empty
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, while this screen is still in the
        // foreground.
        hideKeyBoard();
        super.onPause();
    }

    private void hideKeyBoard() {
        KeyboardHelper.hideSoftInputFromWindow(this, mMessageEditText);
    }

    private void showKeyBoard() {
       KeyboardHelper.showSoftInputDelayed(this, mMessageEditText, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscription, whose lambda captures this activity, so text events
        // after destruction no longer reach the presenter or the button.
        if (mMessageSubscriber != null && !mMessageSubscriber.isDisposed()) {
            mMessageSubscriber.dispose();
        }
    }
}
