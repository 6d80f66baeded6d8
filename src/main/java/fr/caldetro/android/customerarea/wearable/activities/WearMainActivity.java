package fr.caldetro.android.customerarea.wearable.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import fr.caldetro.android.customerarea.AccountInfo;
import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.wearable.adapters.WatchPagerAdapter;
import fr.caldetro.android.customerarea.wearable.helpers.DateHelper;
import fr.caldetro.android.customerarea.wearable.helpers.MessageDataHelper;
import fr.caldetro.android.customerarea.wearable.helpers.ResourceHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.SerializationException;

/**
 * Class of the activity who appears when the user open the app on is wearable.
 */
public class WearMainActivity extends FragmentActivity implements MessageClient.OnMessageReceivedListener,
                                                                  CapabilityClient.OnCapabilityChangedListener,
                                                                  ViewPager.OnPageChangeListener {

    private View mDataLoadingProgressDialog;
    private ViewPager mWatchViewPager;
    private TextView mErrorTitleView;
    private TextView mErrorContentView;
    private View mErrorViewGroup;
    private ViewGroup mPagerIndicatorLayout;

    /**
     * The account request is sent on every resume with an empty payload. The reply is handled in
     * onMessageReceived.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_main);

        // Backgound initialisation
        findViewById(R.id.wear_app_layout).setBackgroundResource(ResourceHelper.getHourBackgroundResourceId());

        // Date display
        final TextView dateTextView = findViewById(R.id.wear_app_date_text);
        if (dateTextView != null) {
            dateTextView.setText(DateHelper.getWearFormattedFullDate(new Date()));
        }

        // Variables initialisation
        mDataLoadingProgressDialog = findViewById(R.id.wear_main_activity_loader);
        mWatchViewPager = findViewById(R.id.wear_app_viewpager);
        mErrorViewGroup = findViewById(R.id.wear_main_activity_error_viewgroup);
        mErrorTitleView = findViewById(R.id.wear_app_error_title);
        mErrorContentView = findViewById(R.id.wear_app_error_desc);
        mPagerIndicatorLayout = findViewById(R.id.wear_app_view_pager_page_indicator);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register listeners defined in this class
        Wearable.getMessageClient(this).addListener(this);
        Wearable.getCapabilityClient(this).addListener(this, Uri.parse("wear://"), CapabilityClient.FILTER_PREFIX);

        // Restore initial state
        if (mDataLoadingProgressDialog != null) {
            // The loader's null check also guards the pager and error views. They are reset to the
            // loading state with the pager back on its first page.
            mDataLoadingProgressDialog.setVisibility(View.VISIBLE);
            mWatchViewPager.setCurrentItem(0);
            mWatchViewPager.setVisibility(View.GONE);
            mErrorViewGroup.setVisibility(View.GONE);
        }

        // Information request
        sendNewMessage("/account_information_get", "", false);

        // Analytics
        if (getIntent() != null && getIntent().getBooleanExtra(
                "fr.caldetro.android.customerarea.wearable.bundle.key.from.notification", false)) {
            // This extra tag is sent only when the activity was opened from a notification. The
            // open tag below is sent on every resume as well. Both are optional, so no error
            // appears when no node is connected.
            sendNewMessage("/page_tag", "Montre_Connectee::Affichage_Infos", true);
        }
        sendNewMessage("/page_tag", "Montre_Connectee::Ouverture_Appli", true);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Remove listeners defined in this class
        Wearable.getMessageClient(this).removeListener(this);
        Wearable.getCapabilityClient(this).removeListener(this);
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {

    }

    /**
     * Only two paths are handled; any other path is ignored. The response path carries a
     * serialized AccountInfo, and the error path carries an error code for MessageDataHelper.
     */
    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        // Get information about the message
        final String path = messageEvent.getPath();
        final byte data[] = messageEvent.getData();

        if ("/account_information_response".equals(path)) {
            // This is decoded before switching to the UI thread. Malformed data is treated like a
            // null root object and reaches the error branch.
            AccountInfo decodedInformation;
            try {
                decodedInformation = deserializeAccountInfo(data);
            } catch (RuntimeException e) {
                decodedInformation = null;
            }
            final AccountInfo accountInformation = decodedInformation;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (accountInformation != null) {
                        initViewPager(accountInformation);
                    } else {
                        displayErrorMessage("defaultError");
                    }
                }
            });
        } else if ("/error_path".equals(path)) {
            // The payload is decoded with the platform default charset and then used as the error
            // code.
            displayErrorMessage(new String(data));
        }
    }

    /**
     * Reads an AccountInfo object, accepting only the classes it is made of.
     *
     * @param data the serialized account information
     * @return the account information
     */
    private static AccountInfo deserializeAccountInfo(final byte[] data) {
        // resolveClass runs for every class descriptor in the stream before that class is loaded.
        // Throwing here stops any class outside the allowlist from being instantiated. An empty or
        // truncated array already fails in this constructor with an IOException, which the catch
        // below converts.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(final ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                final String name = desc.getName();
                if (!isAccountInfoClass(name)) {
                    throw new InvalidClassException(name, "Unexpected class");
                }
                return super.resolveClass(desc);
            }

            // Dynamic proxies are refused outright, because their interface names would otherwise
            // never pass through the name check in resolveClass.
            @Override
            protected Class<?> resolveProxyClass(final String[] interfaces) throws IOException {
                throw new InvalidClassException("Unexpected proxy class");
            }
        }) {
            // A root object of another allowed class, such as a java.lang.String, passes the
            // filter but fails at this cast with a ClassCastException, which the catch below does
            // not cover.
            return (AccountInfo) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Read and filter failures are rethrown unchecked, so bad input never comes back as
            // null. The result is null only when the stream holds a null reference.
            throw new SerializationException(e);
        }
    }

    /**
     * Allowlist: AccountInfo itself, its nested classes ("AccountInfo$..."), and top-level
     * java.lang classes. "java.lang.".length() is 10, so "java.lang.Double" passes (no dot after
     * index 10), while "java.lang.reflect.Proxy" is rejected. Array descriptors such as "[B" or
     * "[Ljava.lang.String;" match none of the three rules and are rejected.
     */
    private static boolean isAccountInfoClass(final String name) {
        final String accountInfoName = AccountInfo.class.getName();
        return accountInfoName.equals(name)
                || name.startsWith(accountInfoName + "$")
                || (name.startsWith("java.lang.") && name.indexOf('.', "java.lang.".length()) < 0);
    }

    /**
     * Method who initialise the display if an error happen and display error messages.
     *
     * @param pErrorAccronym the error accronym who define which error message need to be displayed
     */
    private void displayErrorMessage(final String pErrorAccronym) {
        // Show the error layout
        if (mErrorViewGroup != null) {
            mErrorViewGroup.setVisibility(View.VISIBLE);
        }

        // Hide the loader
        if (mDataLoadingProgressDialog != null) {
            mDataLoadingProgressDialog.setVisibility(View.GONE);
        }

        // Get message resources id
        int titleErrorId = MessageDataHelper.getErrorTitleResIdFromCode(pErrorAccronym);
        int descriptionErrorId = MessageDataHelper.getErrorMessageResIdFromCode(pErrorAccronym);

        initViews(titleErrorId, mErrorTitleView, descriptionErrorId, mErrorContentView);
    }

    /**
     * Method to initialize a textView's content with the title and the description content.
     *
     * @param titleErrorId          the string id of the title message
     * @param titleTextView         the TextView component of the title message
     * @param descriptionErrorId    the string id of the description message
     * @param descriptionTextView   the TextView component of the description message
     */
    private void initViews(final int titleErrorId, final TextView titleTextView,
                                  final int descriptionErrorId, final TextView descriptionTextView) {
        if (titleTextView != null) {
            titleTextView.setText(getString(titleErrorId));
        }
        if (descriptionTextView != null) {
            descriptionTextView.setText(getString(descriptionErrorId));
        }
    }

    /**
     * Method who display "device or internet unreachable" error.
     */
    private void displayConnectionErrorMessage() {
        displayErrorMessage("deviceOrInternetUnreachable");
    }

    /**
     * Initialise the view pager with the fragments who are present in the adapter.
     *
     * @param pAccountInfo the information we display on the watch
     */
    private void initViewPager(final AccountInfo pAccountInfo) {
        final WatchPagerAdapter pagerAdapter = new WatchPagerAdapter(getSupportFragmentManager(), pAccountInfo);

        // Update view
        mWatchViewPager.setAdapter(pagerAdapter);
        mWatchViewPager.addOnPageChangeListener(this);
        mWatchViewPager.setVisibility(View.VISIBLE);
        initPagerIndicator(pAccountInfo);
        // The loader is hidden only after the adapter, listener and indicator are in place.
        mDataLoadingProgressDialog.setVisibility(View.GONE);
    }

    /**
     * Method who initialise the pager indicator at the bottom of the screen under
     * the ViewPager.
     *
     * @param pAccountInfo the information about the balances
     */
    private void initPagerIndicator(final AccountInfo pAccountInfo) {
        mPagerIndicatorLayout.setVisibility(View.VISIBLE);
        final ImageView bullet2 = findViewById(R.id.wear_app_view_pager_bullet_2);
        final ImageView bullet3 = findViewById(R.id.wear_app_view_pager_bullet_3);

        // Manage the special cases where the ViewPager doesn't contain all the fragments
        if (pAccountInfo.getBalance() == -1.0) {
            bullet2.setVisibility(View.GONE);
        }
        if (pAccountInfo.getCardsGlobalBalance() == -1.0) {
            bullet3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        final ImageView bullet1 = findViewById(R.id.wear_app_view_pager_bullet_1);
        final ImageView bullet2 = findViewById(R.id.wear_app_view_pager_bullet_2);
        final ImageView bullet3 = findViewById(R.id.wear_app_view_pager_bullet_3);

        // Switch the filled bullet depending on the item selected
        switch (position) {
            case 0:
                bullet1.setImageResource(R.drawable.shape_circle_small_filled_blue);
                bullet2.setImageResource(R.drawable.shape_circle_small_filled_white);
                bullet3.setImageResource(R.drawable.shape_circle_small_filled_white);
                break;
            case 1:
                bullet1.setImageResource(R.drawable.shape_circle_small_filled_white);
                bullet2.setImageResource(R.drawable.shape_circle_small_filled_blue);
                bullet3.setImageResource(R.drawable.shape_circle_small_filled_white);
                break;
            case 2:
                bullet1.setImageResource(R.drawable.shape_circle_small_filled_white);
                bullet2.setImageResource(R.drawable.shape_circle_small_filled_white);
                bullet3.setImageResource(R.drawable.shape_circle_small_filled_blue);
                break;
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(final int state) {}

    /**
     * Sends a new message to every connected node.
     *
     * @param pMessagePath      the path of the message
     * @param pMessage          the content of the message
     * @param pOptionalMessage  if true we will not show an error if unreachable
     */
    private void sendNewMessage(final String pMessagePath, final String pMessage, final boolean pOptionalMessage) {
        // The node query is asynchronous and the message goes to every connected node. An empty or
        // null node list shows the connection error only for required messages; optional ones such
        // as analytics tags are dropped silently.
        Wearable.getNodeClient(this).getConnectedNodes().addOnSuccessListener(new OnSuccessListener<List<Node>>() {
            @Override
            public void onSuccess(final List<Node> nodes) {
                if (nodes != null && !nodes.isEmpty()) {
                    for (final Node node : nodes) {
                        // An empty pMessage is sent as a zero-length payload. Bytes use the
                        // platform default charset.
                        Wearable.getMessageClient(WearMainActivity.this).sendMessage(
                                node.getId(), pMessagePath, pMessage.getBytes());
                    }
                } else if (!pOptionalMessage) {
                    displayConnectionErrorMessage();
                }
            }
        });

    }
}
