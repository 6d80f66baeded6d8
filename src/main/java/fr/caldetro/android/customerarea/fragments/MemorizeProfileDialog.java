/*
 * Shows a popup about a profile in one of two modes, chosen by a boolean argument. After a profile
 * is created it welcomes the user and asks to memorize the identifier; otherwise it reports a new
 * contract and offers to create a profile for it. Arguments must come from newInstance, because
 * onCreate reads them without a null check and onCreateView fills the texts from them. Page views
 * and button clicks go to the Xiti manager of the hosting base activity, and either button
 * notifies the optional listener before dismissing.
 */
package fr.caldetro.android.customerarea.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.dialogs.BaseDialogFragment;

public class MemorizeProfileDialog extends BaseDialogFragment
{
    public static final String PROFILE_KEY = "Profile_key";
    public static final String IS_NEW_PROFILE_KEY = "isNewProfileKey";
    public static final String TAG = MemorizeProfileDialog.class.getSimpleName();

    private Profile mProfile;
    private boolean mIsNewProfile;

    /**
     * Kept only in this field and not in the arguments, so a dialog recreated by the framework
     * reports no clicks until setListener is called again.
     */
    private MemorizeProfileListener mListener;

    public static MemorizeProfileDialog newInstance(final Profile profile, final boolean isNew)
    {
        MemorizeProfileDialog fragment = new MemorizeProfileDialog();
        
        Bundle args = new Bundle();
        args.putParcelable(PROFILE_KEY, profile);
        args.putBoolean(IS_NEW_PROFILE_KEY, isNew);
        fragment.setArguments(args);
        
        return fragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Sends the profile-creation page path on every start, whatever mIsNewProfile holds, in
        // addition to the mode-specific page sent from onCreate.
        getBaseActivity().getXitiManager().sendPage(getActivity(), "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mProfile = getArguments().getParcelable(PROFILE_KEY);
        mIsNewProfile = getArguments().getBoolean(IS_NEW_PROFILE_KEY);
        // Example: isNew true selects the Creation_Profil path, and false selects the
        // Nouveau_Contrat path.
        String xitiPagePath = mIsNewProfile ? "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant" : "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat";
        getBaseActivity().getXitiManager().sendPage(getActivity(), xitiPagePath);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_memorize_profile, container, false);

        if(getDialog().getWindow() != null)
        {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window.requestFeature has to come before the dialog's content is set, which is why
            // the title is removed here, while the view is still only being inflated.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // With a null profile, the title, body text and avatar keep whatever the layout defines.
        if(mProfile != null)
        {
            TextView profileNameTextView = view.findViewById(R.id.dialog_title);
            // In the new-profile mode the title is a welcome built with the profile name;
            // otherwise it is a fixed new-contract title, and the body below asks about the
            // contract number instead.
            profileNameTextView.setText(mIsNewProfile ? getString(R.string.popup_create_profile_welcome_title, mProfile.getName()) : getString(R.string.new_contract));

            TextView profileNumberTextView = view.findViewById(R.id.dialog_text);
            profileNumberTextView.setText(mIsNewProfile ? getString(R.string.popup_create_profile_text) : getString(R.string.would_you_create_new_profile, mProfile.getContractNumber()));
            
            ImageView profileAvatarImageView = view.findViewById(R.id.include_popup_market_image);
            mProfile.fillImageVieWithAvatarOrGrey(getContext(), profileAvatarImageView);
        }

        view.findViewById(R.id.dialog_validate).setOnClickListener(v -> {
            if(mListener != null)
            {
                mListener.onValidateClick();
            }
            // The listener runs before the tracking call and dismiss, so it is notified while the
            // dialog is still shown.
            getBaseActivity().getXitiManager().sendAction(getActivity(), mIsNewProfile ? "Connexion::Creation_Profil::PopUp_Memoriser_Identifiant::Clic_Memoriser" : "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Creer_Nouveau_Profil");
            dismiss();
        });

        view.findViewById(R.id.dialog_dismiss).setOnClickListener(v -> {
            if(mListener != null)
            {
                mListener.onCancelClick();
            }

            // Only the new-contract mode tracks a refusal; cancelling in the memorize mode sends
            // no action.
            if(!mIsNewProfile)
            {
                getBaseActivity().getXitiManager().sendAction(getActivity(), "Synthese_Comptes_et_Cartes::Accueil::PopUp_Nouveau_Contrat::Clic_Refus_Nouveau_Profil");
            }
            dismiss();
        });

        return view;
    }

    public void setListener(MemorizeProfileListener listener)
    {
        mListener = listener;
    }

    public interface MemorizeProfileListener
    {
        void onCancelClick();
        void onValidateClick();
    }
}
