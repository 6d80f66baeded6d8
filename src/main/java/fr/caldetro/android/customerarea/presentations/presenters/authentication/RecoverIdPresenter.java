/*
 * Decides from the current profile whether the recovery is professional (market choice CLA), then
 * shows the matching forms and first step, and fetches the department list that the particular
 * form needs. Departments arrive as a Single that is mapped to display names of the form
 * code-label. When the particular request is built, the name the user picked is turned back into a
 * padded code. Both recovery requests write their fields into the shared parameter map and go
 * through startRecoverId, whose result shows the client identifier or a network error. Each
 * request runs under its own task name.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.Department;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.DepartmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverIdResponse;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.RecoverIdContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

/**
 * Presenter of the older identifier recovery: a professional first chooses its status, a
 * particular goes straight to the form; the identifier found is shown to the view.
 */
public class RecoverIdPresenter extends BasePresenter<RecoverIdContract.View> implements RecoverIdContract.Presenter {

    private static final String TASK_INFO = "RecoverIdInfoTask";
    private static final String TASK_DEPARTMENTS = "RecoverIdDepartmentsTask";
    private static final String TASK_RECOVER_ID = "RecoverIdTask";

    /**
     * Set only by loadRecoverIdInfo; it stays false until then, and also when there is no current
     * profile.
     */
    private boolean mProfessional;

    /**
     * Shared by both recovery requests; each request clears it first.
     */
    public final Map<String, String> mWSParameters = new HashMap<>();

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public boolean isProfessional() {
        return mProfessional;
    }

    @Override
    public void loadRecoverIdInfo() {
        Profile profile = getUserSession().getCurrentProfile();
        mProfessional = profile != null && profile.getMarketChoice() == MarketTypeEnum.CLA;
        startOnViewAttached(TASK_INFO, view -> {
            view.displayRecoverIdForms(mProfessional);
            if (mProfessional) {
                view.displayStepView(RecoverIdContract.View.SELECT_CLIENT_STATUS_STEP);
            } else {
                // Only the particular path fetches departments here, with false, because its form
                // is shown at once and needs the department list.
                loadDepartments(false);
                view.displayStepView(RecoverIdContract.View.FILL_PART_FORM_STEP);
            }
        });
    }

    /**
     * professional lists the departments of the professional form.
     */
    @Override
    public void loadDepartments(boolean professional) {
        // Unlike the recovery request, a failure here does not hide the progress dialog.
        start(TASK_DEPARTMENTS, getDepartmentsSingle(professional),
                (view, departments) -> view.fillDepartments(departments),
                (view, throwable) -> view.showNetworkError(throwable));
    }

    public final Single<List<String>> getDepartmentsSingle(boolean professional) {
        return getWsRequestManager().getAuthenticationRequest().getDepartmentList(professional).map(this::toDepartmentNames);
    }

    /**
     * Departments without a code are left out; a missing list gives no department.
     */
    public final List<String> toDepartmentNames(DepartmentsResponse response) {
        List<String> names = new ArrayList<>();
        if (response.getLocalite() != null && response.getLocalite().getListDepartements() != null) {
            for (Department department : response.getLocalite().getListDepartements()) {
                if (!TextUtils.isEmpty(department.getCode())) {
                    names.add(buildDepartmentName(department.getCode(), department.getLibelle()));
                }
            }
        }
        return names;
    }

    /**
     * "01" and "Ain" give "1-Ain": one leading zero is dropped from the code.
     */
    public static String buildDepartmentName(String code, String name) {
        String collectivite = code.startsWith("0") ? code.substring(1) : code;
        // A null or empty label gives only the code and the hyphen, so "01" with no label gives
        // "1-".
        String libelle = TextUtils.isEmpty(name) ? "" : StringUtils.INSTANCE.capitalizeFirstLetter(name);
        return collectivite + "-" + libelle;
    }

    /**
     * The part before "-" left-padded with zeros to three characters: "1-Ain" gives "001".
     */
    public static String getDepartmentCode(String fullName) {
        // Only the part before the first hyphen is kept, so a hyphen inside the label never
        // reaches the code.
        StringBuilder code = new StringBuilder(fullName.split("-")[0]);
        // Codes of three characters or more are kept as they are; "2A" gives "02A".
        while (code.length() < 3) {
            code.insert(0, "0");
        }
        return code.toString();
    }

    @Override
    public void recoverIdPart(String agencyCode, String accountNumber, String birthDateEnUS, String departement) {
        // The map outlives each call, so without this clear a particular request sent after a
        // professional one would still carry numSiren.
        mWSParameters.clear();
        mWSParameters.put("agence", agencyCode);
        mWSParameters.put("compte", accountNumber);
        mWSParameters.put("dateNaiss", birthDateEnUS);
        // The department arrives as the display name picked from the list, so it is converted back
        // to the padded code.
        mWSParameters.put("departNaiss", getDepartmentCode(departement));
        startRecoverId();
    }

    @Override
    public void recoverIdPro(String agencyCode, String accountNumber, String siren) {
        mWSParameters.clear();
        mWSParameters.put("agence", agencyCode);
        mWSParameters.put("compte", accountNumber);
        mWSParameters.put("numSiren", siren);
        startRecoverId();
    }

    private void startRecoverId() {
        start(TASK_RECOVER_ID, getWsRequestManager().getAuthenticationRequest().getRecoverId(mWSParameters),
                this::onRecoverIdSuccess,
                (view, throwable) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(throwable);
                });
    }

    /**
     * An answer without client id is shown as an error.
     */
    public final void onRecoverIdSuccess(RecoverIdContract.View view, RecoverIdResponse response) {
        view.hideProgressDialog();
        if (TextUtils.isEmpty(response.getIdUniqueClient())) {
            // A plain Exception with no message stands for the missing identifier, so the view
            // reports it as its usual network error.
            view.showNetworkError(new Exception());
        } else {
            view.displayRecoverIdSuccess(response.getIdUniqueClient());
        }
    }
}
