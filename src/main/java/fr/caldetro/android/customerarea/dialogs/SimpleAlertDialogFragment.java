/*
 * Builds a non-cancelable AlertDialog from string resource ids passed as fragment arguments. The
 * dialog can have an optional message, formatted with string parameters when these are given, and
 * up to three buttons. The newInstance overloads fill the arguments, onCreate copies them into
 * fields, and onCreateDialog turns the fields into the message and buttons. Each click goes to the
 * parent fragment if it implements NoticeDialogListener, else to the activity if that does, else
 * nowhere. getKind and setKind hold an int the listener can read back through the dialog it
 * receives.
 */
package fr.caldetro.android.customerarea.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SimpleAlertDialogFragment extends DialogFragment
{
    public static final String TAG = SimpleAlertDialogFragment.class.getSimpleName();
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_BTN = "positivebtn";
    private static final String ARG_NEGATIVE_BTN = "negativebtn";
    private static final String ARG_THIRD_CHOICE_BTN = "thirdchoicebtn";
    /**
     * Key for the optional format arguments; when they are present, the message is built with
     * getString formatting.
     */
    private static final String ARG_MESSAGE_PARAMETERS = "messageParameters";

    /**
     * A message id of 0 means no message, a neutral or negative button id of 0 means that button
     * is not shown, and a positive one of 0 gives an OK button. mKind is kept only in the field,
     * not in the arguments, so it resets to 0 after recreation.
     */
    private int mMessage, mPositiveBtn, mNegativeBtn, mThirdChoiceBtn, mKind;
    /**
     * Null when no parameters were stored, which selects the plain getText branch.
     */
    private String[] mMessageParameters;

    /**
     * When both the parent fragment and the activity implement this, only the parent fragment is
     * called.
     */
    public interface NoticeDialogListener
    {
        void onDialogPositiveClick(SimpleAlertDialogFragment dialog);
        void onDialogNegativeClick(SimpleAlertDialogFragment dialog);
        void onDialogNeutralClick(SimpleAlertDialogFragment dialog);
    }

    /**
     * With no arguments, every resource id stays 0: the dialog shows no message and an OK button.
     */
    public static SimpleAlertDialogFragment newInstance()
    {
        return new SimpleAlertDialogFragment();
    }

    /**
     * The negative and neutral ids are not stored and read back as 0, so those buttons are hidden.
     */
    public static SimpleAlertDialogFragment newInstance(int message, int positivebtn)
    {
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE_BTN, positivebtn);
        fragment.setArguments(args);
        return fragment;
    }

    public static SimpleAlertDialogFragment newInstance(int message, int positivebtn, int negativebtn)
    {
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE_BTN, positivebtn);
        args.putInt(ARG_NEGATIVE_BTN, negativebtn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called with no parameters, varargs passes an empty array, not null, so the formatting branch
     * still runs. A call with exactly three ints resolves to the three-int overload instead of
     * this one.
     */
    public static SimpleAlertDialogFragment newInstance(int message, int positivebtn, int negativebtn, String... messageParameters)
    {
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE_BTN, positivebtn);
        args.putInt(ARG_NEGATIVE_BTN, negativebtn);
        args.putStringArray(ARG_MESSAGE_PARAMETERS, messageParameters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * thirdchoicebtn is the text id of the neutral button.
     */
    public static SimpleAlertDialogFragment newInstance(int message, int positivebtn, int negativebtn, int thirdchoicebtn)
    {
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE_BTN, positivebtn);
        args.putInt(ARG_NEGATIVE_BTN, negativebtn);
        args.putInt(ARG_THIRD_CHOICE_BTN, thirdchoicebtn);
        fragment.setArguments(args);
        return fragment;
    }

    public static SimpleAlertDialogFragment newInstance(int message, int positivebtn, int negativebtn, int thirdchoicebtn, String... messageParameters)
    {
        SimpleAlertDialogFragment fragment = new SimpleAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_POSITIVE_BTN, positivebtn);
        args.putInt(ARG_NEGATIVE_BTN, negativebtn);
        args.putInt(ARG_THIRD_CHOICE_BTN, thirdchoicebtn);
        args.putStringArray(ARG_MESSAGE_PARAMETERS, messageParameters);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keys that were never put read back as 0, which onCreateDialog treats as "no such
        // message or button" (an OK button for the positive one).
        if (getArguments() != null)
        {
            mMessage = getArguments().getInt(ARG_MESSAGE);
            mPositiveBtn = getArguments().getInt(ARG_POSITIVE_BTN);
            mNegativeBtn = getArguments().getInt(ARG_NEGATIVE_BTN);
            mThirdChoiceBtn = getArguments().getInt(ARG_THIRD_CHOICE_BTN);
            mMessageParameters = getArguments().getStringArray(ARG_MESSAGE_PARAMETERS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Marks the dialog itself as not cancelable, in addition to builder.setCancelable(false)
        // below.
        getDialog().setCancelable(false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        if (mMessageParameters == null)
        {
            // Without parameters, a message id of 0 leaves the dialog with no message text.
            builder.setMessage(mMessage != 0 ? getText(mMessage) : null);
        }
        else
        {
            // The parameters fill the format specifiers in order; for example, a string "%1$s new"
            // with parameter "3" shows "3 new".
            builder.setMessage(getString(mMessage, (Object[]) mMessageParameters));
        }

        // The neutral and negative buttons are optional; the positive button is always added, as OK
        // when its id is 0.
        if (mThirdChoiceBtn != 0)
        {
            // The listener is looked up at click time, so it follows the fragment's current parent
            // and activity.
            builder.setNeutralButton(mThirdChoiceBtn, (dialog, which) ->
            {
                if (getParentFragment() instanceof NoticeDialogListener)
                {
                    ((NoticeDialogListener) getParentFragment()).onDialogNeutralClick(SimpleAlertDialogFragment.this);
                }
                else if (getActivity() instanceof NoticeDialogListener)
                {
                    ((NoticeDialogListener) getActivity()).onDialogNeutralClick(SimpleAlertDialogFragment.this);
                }
            });
        }

        if (mNegativeBtn != 0)
        {
            builder.setNegativeButton(mNegativeBtn, (dialog, which) ->
            {
                if (getParentFragment() instanceof NoticeDialogListener)
                {
                    ((NoticeDialogListener) getParentFragment()).onDialogNegativeClick(SimpleAlertDialogFragment.this);
                }
                else if (getActivity() instanceof NoticeDialogListener)
                {
                    ((NoticeDialogListener) getActivity()).onDialogNegativeClick(SimpleAlertDialogFragment.this);
                }
            });
        }

        // Example: newInstance(msg, 0) shows a single button with the platform's OK string.
        builder.setPositiveButton(mPositiveBtn != 0 ? mPositiveBtn : android.R.string.ok, (dialog, which) ->
        {
            if (getParentFragment() instanceof NoticeDialogListener)
            {
                ((NoticeDialogListener) getParentFragment()).onDialogPositiveClick(SimpleAlertDialogFragment.this);
            }
            else if (getActivity() instanceof NoticeDialogListener)
            {
                ((NoticeDialogListener) getActivity()).onDialogPositiveClick(SimpleAlertDialogFragment.this);
            }
        });

        builder.setCancelable(false);

        return builder.create();
    }

    /**
     * Returns 0 unless setKind was called on this same instance.
     */
    public int getKind()
    {
        return mKind;
    }

    public void setKind(int kind)
    {
        mKind = kind;
    }
}
