/*
 * Drives the new-message form: it checks the sending quota, loads the counselors a message can go
 * to, keeps at most one attachment and posts the message. A successful checkEligibility leads into
 * loadCounselors, and loading counselors selects the first one, so calling checkEligibility alone
 * normally makes the form ready. Each failure offers a retry that shows the progress dialog again
 * and restarts the same step. The selected counselor, the counselor list and the single attachment
 * are held in fields between calls and read by sendMessage.
 */
package fr.caldetro.android.customerarea.presentations.presenters.messaging;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageCounselor;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessagingQuota;
import fr.caldetro.android.customerarea.core.network.requests.messaging.MessagingRequest;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.presentations.contracts.messaging.SendNewMessageContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.utils.BitmapUtils;
import fr.caldetro.android.customerarea.utils.StorageUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class SendNewMessagePresenter extends BasePresenter<SendNewMessageContract.View>
        implements SendNewMessageContract.Presenter {

    /**
     * Injected rather than taken in the constructor, so it must be set before
     * updateLocalSessionTime is called.
     */
    @Inject
    WSSessionManager mSessionManager;

    private MessagingRequest mMessagingRequest;
    private MessageCounselor mSelectedCounselor;
    /**
     * The single pending attachment, as display name and bytes; null means there is none, which is
     * what allows picking a new one.
     */
    private Pair<String, byte[]> mAttachment;
    /**
     * A reused list refilled by setCounselors; getCounselors returns this same object, so callers
     * see later reloads.
     */
    private ArrayList<MessageCounselor> mCounselors = new ArrayList<>();

    public SendNewMessagePresenter() {
        super();
        mMessagingRequest = getWsRequestManager().getMessagingRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void checkEligibility() {
        start("EligibilityTask", mMessagingRequest.getQuota(), this::handleCheckEligibilitySuccess, this::handleCheckEligibilityError);
    }

    void handleCheckEligibilitySuccess(@NonNull SendNewMessageContract.View view, MessagingQuota quota) {
        // A null quota is treated like an exceeded one, so the user sees the no-eligibility error
        // rather than a counselor list.
        if (quota == null || quota.isOverQuota()) {
            view.hideProgressDialog();
            view.showNoEligibilityError();
        } else {
            loadCounselors();
        }
    }

    private void handleCheckEligibilityError(@NonNull SendNewMessageContract.View view, Throwable error) {
        view.hideProgressDialog();
        view.showGenericRetryError(error, this::retryCheckEligibility);
    }

    private void retryCheckEligibility() {
        // Shows the progress dialog again, then reruns the check on the view that
        // startOnViewAttached hands over.
        startOnViewAttached("EligibilityTask", view -> {
            view.showProgressDialog();
            checkEligibility();
        });
    }

    @Override
    public void loadCounselors() {
        start("CounselorsTask", mMessagingRequest.getCounselors(), this::handleLoadCounselorsSuccess, this::handleLoadCounselorsError);
    }

    @Override
    public void selectCounselor(@NonNull SendNewMessageContract.View view, MessageCounselor selectedCounselor) {
        // A null choice is ignored, keeping any earlier selection; hasManyCounselors tells the
        // view whether there are two or more counselors.
        if (selectedCounselor != null) {
            mSelectedCounselor = selectedCounselor;
            view.displayCounselor(selectedCounselor, hasManyCounselors());
        }
    }

    /**
     * An empty or null array is routed to the error path with its retry; otherwise the first
     * counselor is selected by default.
     */
    void handleLoadCounselorsSuccess(@NonNull SendNewMessageContract.View view, MessageCounselor[] messageCounselors) {
        ArrayList<MessageCounselor> counselors = setCounselors(messageCounselors);
        if (counselors.isEmpty()) {
            handleLoadCounselorsError(view, new Exception("Empty counselors"));
        } else {
            view.hideProgressDialog();
            selectCounselor(view, counselors.get(0));
        }
    }

    /**
     * Clears the list first so a reload replaces the entries rather than appending them; a null
     * array leaves the list empty.
     */
    private ArrayList<MessageCounselor> setCounselors(MessageCounselor[] messageCounselors) {
        mCounselors.clear();
        if (messageCounselors != null && messageCounselors.length > 0) {
            mCounselors.addAll(Arrays.asList(messageCounselors));
        }
        return mCounselors;
    }

    private void handleLoadCounselorsError(@NonNull SendNewMessageContract.View view, Throwable error) {
        view.hideProgressDialog();
        view.showGenericRetryError(error, this::retryLoadCounselors);
    }

    private void retryLoadCounselors() {
        startOnViewAttached("CounselorsTask", view -> {
            view.showProgressDialog();
            loadCounselors();
        });
    }

    @Override
    public void checkNewAttachmentPossibility() {
        // The condition is evaluated when this method runs, not when the Single is subscribed; if
        // an attachment is already held, the limit error is shown.
        start("NewAttachmentPossibilityTask", Single.just(mAttachment == null),
                (view, isEligibleForNewAttachment) -> {
                    if (isEligibleForNewAttachment) {
                        view.showPickAttachmentDialog();
                    } else {
                        view.showLimitAttachmentReachedError();
                    }
                }, (SendNewMessageContract.View view, Throwable error) -> { });
    }

    @Override
    public void addAttachment(@NonNull Uri attachmentUri) {
        start("AddAttachmentTask", Single.fromCallable(() -> {
            byte[] byteArray;
            try {
                // Tries to decode the content as an image bounded by 1440 by 1440 and recompress
                // it; any exception falls to the catch, which logs it and keeps the raw bytes
                // instead.
                byte[] bytes = BitmapUtils.compressToArray(
                        BitmapUtils.decodeBitmap(context.getContentResolver(),
                                attachmentUri,
                                1440,
                                1440));
                byteArray = bytes;
            } catch (Exception exc) {
                GlobalLogger.log(exc);
                byteArray = StorageUtils.readContent(context.getContentResolver(), attachmentUri);
            }

            // Replaces any earlier attachment, so only one is ever kept, and the view gets a
            // one-element list of names.
            mAttachment = new Pair<>(buildAttachmentFileName(attachmentUri), byteArray);
            ArrayList<String> attachmentNameList = new ArrayList<>();
            attachmentNameList.add(mAttachment.first);
            return attachmentNameList;
        }), (view, attachments) -> {
            view.hideProgressDialog();
            view.displayAttachments(attachments);
        }, (view, error) -> {
            view.hideProgressDialog();
            view.showAttachmentError();
        });
    }

    /**
     * Prefers the display name from the content resolver; when the query gives no cursor or no
     * row, the URI's last path segment is used, e.g. a path ending in /files/42 gives 42.
     */
    private String buildAttachmentFileName(@NonNull Uri attachmentUri) {
        String attachmentFileName;
        String[] projection = { MediaStore.MediaColumns.DISPLAY_NAME };
        Cursor cursor = context.getContentResolver().query(attachmentUri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            attachmentFileName = cursor.getString(columnIdx);
        } else {
            attachmentFileName = attachmentUri.getLastPathSegment();
        }
        if (cursor != null) {
            cursor.close();
        }
        return attachmentFileName;
    }

    @Override
    public void removeAttachment(String fileName) {
        // Clears the single held attachment and gives the view an empty list.
        start("RemoveAttachmentTask", Single.fromCallable(() -> {
            mAttachment = null;
            return new ArrayList<>();
        }), SendNewMessageContract.View::displayAttachments, (view, error) -> { });
    }

    @Override
    public void sendMessage(String messageText) {
        // Readiness is checked at subscription: a selected counselor and non-empty text are both
        // required, otherwise a bare Exception sends the flow to the error callback. The
        // attachment name and bytes are both null when none is held.
        start("SendMessageTask", Single.fromCallable(() ->
                        mSelectedCounselor != null && !TextUtils.isEmpty(messageText))
                        .flatMapCompletable(isReadyToBeSent -> {
                            if (isReadyToBeSent) {
                                return mMessagingRequest.postSendMessageWithAttachment(
                                        mSelectedCounselor.getId(),
                                        messageText,
                                        getSendAttachmentName(),
                                        getSendAttachmentByteArray());
                            }
                            throw new Exception();
                        }), (view, error) -> {
            // This first callback handles failure, whether from the readiness check or the post;
            // the next one runs on completion.
            view.hideProgressDialog();
            view.showNetworkError(error);
        }, (view) -> {
            view.hideProgressDialog();
            view.showSendMessageSuccess();
        });
    }

    public ArrayList<MessageCounselor> getCounselors() {
        return mCounselors;
    }

    public boolean hasManyCounselors() {
        return mCounselors != null && mCounselors.size() > 1;
    }

    public MessageCounselor getSelectedCounselor() {
        return mSelectedCounselor;
    }

    private String getSendAttachmentName() {
        if (mAttachment != null) {
            return mAttachment.first;
        }
        return null;
    }

    private byte[] getSendAttachmentByteArray() {
        if (mAttachment != null) {
            return mAttachment.second;
        }
        return null;
    }

    /**
     * Stamps the current time in milliseconds as the last user interaction on the session manager.
     */
    public void updateLocalSessionTime() {
        mSessionManager.setLastUserInteraction(System.currentTimeMillis());
    }
}
