/*
 * Shows the customer's message thread with the advisor in a paginated list, and switches a
 * ViewFlipper between loading, list, empty and network-error children. onViewCreated wires the
 * views, the recycler and the compose button, then asks MessagingPresenter for the first page.
 * Results come back through the MessagingContract.View callbacks, which push the data into the
 * adapter's own presenter. Taps inside the list (read more, attachment, reload after a failed
 * page) arrive through ListMessagesAdapter.MessageItemClickListener and are forwarded to
 * MessagingPresenter. An OK activity result with the expected request code fetches the latest
 * message and inserts it at the top.
 */
package fr.caldetro.android.customerarea.fragments.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.messaging.SendMessageActivity;
import fr.caldetro.android.customerarea.adapters.messaging.ListMessagesAdapter;
import fr.caldetro.android.customerarea.core.network.models.messaging.Message;
import fr.caldetro.android.customerarea.core.network.models.messaging.MessageAttachment;
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment;
import fr.caldetro.android.customerarea.helpers.IntentHelper;
import fr.caldetro.android.customerarea.helpers.PaletteHelper;
import fr.caldetro.android.customerarea.helpers.SnackBarHelper;
import fr.caldetro.android.customerarea.presentations.contracts.messaging.MessagingContract;
import fr.caldetro.android.customerarea.presentations.presenters.messaging.MessagingPresenter;
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView;
import fr.caldetro.android.customerarea.views.recyclerviews.CustomPaginatedRecyclerView;

import java.io.File;
import java.util.List;

/**
 * This Fragment is used to display the list of messages from the advisor
 */
public class MessagingFragment extends BaseFragment<MessagingPresenter>
        implements MessagingContract.View, ListMessagesAdapter.MessageItemClickListener
{
    public static final String TAG = MessagingFragment.class.getSimpleName();

    /**
     * Child 0 is the loading view, 1 the message list, 2 the empty placeholder and 3 the network
     * error placeholder, as selected through showFlipView.
     */
    private ViewFlipper viewFlipper;
    private WSErrorPlaceHolderView errorPlaceHolderView;
    private CustomPaginatedRecyclerView recyclerView;
    /**
     * Created in initRecyclerView. Its own presenter holds the list items, so every list change
     * goes through adapter.getPresenter() rather than the adapter itself.
     */
    private ListMessagesAdapter adapter;
    private FloatingActionButton newMessageActionBtn;

    /**
     * Initialisation method
     *
     * @return an instance of {@link MessagingFragment}
     */
    public static MessagingFragment newInstance()
    {
        // The Bundle is left empty because the fragment takes no parameters.
        Bundle args = new Bundle();
        MessagingFragment fragment = new MessagingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected MessagingPresenter instantiatePresenter()
    {
        return new MessagingPresenter();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Page statistics are sent on every onStart, so coming back to this fragment from another
        // screen counts as a new page view.
        getPresenter().getXitiManager().sendPage(getActivity(), "Conseiller::Messagerie::Accueil");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_messaging, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        viewFlipper = view.findViewById(R.id.message_flipperView);
        errorPlaceHolderView = view.findViewById(R.id.message_errorPlaceholder);
        recyclerView = view.findViewById(R.id.message_recyclerView);
        newMessageActionBtn = view.findViewById(R.id.message_new_message);

        // The adapter and pagination callback must exist before loadMessages runs, because the
        // first response is written straight into the adapter.
        initRecyclerView();
        initActionButton();
        loadMessages();
    }

    private void initActionButton()
    {
        newMessageActionBtn.setBackgroundTintList(PaletteHelper.getTextSelector(getBaseActivity()));
        newMessageActionBtn.setOnClickListener(v->
        {
            SendMessageActivity.startActivity(this, false);
            getPresenter().getXitiManager().sendAction(getBaseActivity(), "Conseiller::Messagerie::Clic_Rediger_Message");
        });
    }

    /**
     * Sets up a vertical list and registers the pagination callback. Whenever the custom recycler
     * asks for more items, it calls the same presenter loadMessages used for the first page; no
     * page number is passed from here.
     */
    private void initRecyclerView()
    {
        // Set Layout Manager
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // Initialize adapter
        adapter = new ListMessagesAdapter(this);
        recyclerView.setAdapter(adapter);

        // Set callback
        recyclerView.register(() -> getPresenter().loadMessages());
    }

    /**
     * Load current messages from the user with LCL's advisor
     */
    public void loadMessages()
    {
        // Loading view
        showFlipView(0);
        // The flipper is first moved to the loading child; the contract callbacks below later
        // switch it to the list, empty or error child.
        getPresenter().loadMessages();
    }

    /**
     * Display the given messages in the list
     *
     * @param messages messages to display
     */
    @Override
    public void addAndDisplayMessages(List<Message> messages)
    {
        // Messages list view
        showFlipView(1);
        adapter.getPresenter().addMessages(messages);

        // A null or empty page skips notifyLoadingSuccess, so the recycler is told of a successful
        // load only when items arrived. The flipper still moves to the list child in both cases.
        if (messages != null && !messages.isEmpty())
        {
            recyclerView.notifyLoadingSuccess();
        }
    }

    /**
     * Display a placeholder view telling the user he doesn't have any messages yet.
     */
    @Override
    public void displayNoMessages()
    {
        // No message view
        showFlipView(2);
    }

    @Override
    public void displayNetworkErrorPlaceHolder(Throwable throwable)
    {
        // The retry action reruns loadMessages, which puts the flipper back on the loading child
        // before asking again.
        errorPlaceHolderView.setNetworkError(throwable, this::loadMessages);
        // Network error view
        showFlipView(3);
    }

    /**
     * Display an error for the the pagination part
     */
    @Override
    public void displayLoadNextMessagesError()
    {
        // Both the adapter item state and the recycler's pagination state are marked failed.
        // onReloadNextMessagesClick later resets the adapter side and requests the page again.
        adapter.getPresenter().setLoadingNextMessagesFailed();
        recyclerView.notifyLoadingFailed();
    }

    /**
     * Display an attachment (normally opened in an application outside the customer area)
     *
     * @param mediaFile Media file to open
     */
    @Override
    public void displayAttachment(File mediaFile)
    {
        IntentHelper.launchOpenFile(getActivity(), mediaFile);
    }

    @Override
    public void displayLoadAttachmentError()
    {
        SnackBarHelper.getSnackBar(getBaseActivity(), getString(R.string.message_attachment_error), Snackbar.LENGTH_SHORT);
    }

    /**
     * Update the body of current displayed message
     *
     * @param message message
     */
    @Override
    public void displayMessageBody(Message message)
    {
        // Sets the item back with 0 once its body has arrived; onMessageReadMoreClick had set it
        // with 1 while the body was loading.
        adapter.getPresenter().setMessageItem(message, 0);
    }

    /**
     * Add the latest message coming from the server
     *
     * @param newMessage new message
     */
    @Override
    public void displayLatestMessage(Message newMessage)
    {
        // Index 0 places the newest message at the top of the list.
        adapter.getPresenter().addMessage(newMessage, 0);
    }

    @Override
    public void onReloadNextMessagesClick()
    {
        // The adapter is switched back to its loading state before the same page request is
        // retried.
        adapter.getPresenter().setLoadingNextMessages();
        getPresenter().loadMessages();
    }

    @Override
    public void onAttachedFileClick(Message message, MessageAttachment attachment)
    {
        // The progress dialog is shown before the attachment request starts.
        showProgressDialog();
        getPresenter().loadAttachment(message, attachment);
    }

    @Override
    public void onMessageReadMoreClick(Message message)
    {
        adapter.getPresenter().setMessageItem(message, 1);
        getPresenter().loadMessageBody(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 66 triggers loadLatestMessage; any other
        // combination goes only to the superclass.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 66)
        {
            getPresenter().loadLatestMessage();
        }
    }

    private void showFlipView(int viewFlipperIndex)
    {
        // The child changes only when it differs, so repeated calls for the child already shown,
        // such as successive message pages, leave the flipper untouched.
        if (viewFlipper.getDisplayedChild() != viewFlipperIndex)
        {
            viewFlipper.setDisplayedChild(viewFlipperIndex);
        }
    }
}
