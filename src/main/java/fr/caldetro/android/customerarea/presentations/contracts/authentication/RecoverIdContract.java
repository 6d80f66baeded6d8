package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface RecoverIdContract {

    interface View extends BaseContract.BaseView {
        // Index of the view to display in the form flipper
        int SELECT_CLIENT_STATUS_STEP = 0;

        // Index of the part form view in the form flipper
        int FILL_PART_FORM_STEP = 1;

        // Index of the professional form view in the form flipper
        int FILL_PRO_FORM_STEP = 2;

        /**
         * position is one of the step constants above: 0 for client status, 1 for the part form, 2
         * for the pro form.
         */
        void displayStepView(int position);

        void displayRecoverIdForms(boolean isProfessionalChoice);

        void fillDepartments(List<String> departments);

        void displayRecoverIdSuccess(String login);
    }

    interface Presenter {

        void loadRecoverIdInfo();

        void loadDepartments(boolean professional);

        /**
         * The birth date is passed already formatted as a String, as the name birthDateEnUS
         * states.
         */
        void recoverIdPart(String agencyCode, String accountNumber, String birthDateEnUS, String departement);

        void recoverIdPro(String agencyCode, String accountNumber, String siren);
    }
}
