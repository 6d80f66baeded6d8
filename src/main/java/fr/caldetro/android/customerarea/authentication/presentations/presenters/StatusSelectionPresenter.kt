/*
 * Backs the identifier-recovery form. It loads birth departments for a picker and sends a recovery
 * request for a private or a professional customer. Departments come from the web service as code
 * and label pairs and are kept in departments as display strings of the form code-label. The
 * chosen string is turned back into a three-character code when the private request is built. Both
 * recovery flows fill the shared mWSParameters map, show a progress dialog and end in the same
 * success or error handler, each of which hides the dialog first.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.contracts.StatusSelectionContract
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.network.models.authentication.recoverpassword.RecoverIdResponse
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

class StatusSelectionPresenter : BasePresenter<StatusSelectionContract.View>(), StatusSelectionContract.Presenter {

    var selectedDepartment: String = ""
    /**
     * Replaced only by a successful load, so it stays empty until the first one.
     */
    var departments: List<String> = emptyList()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadDepartments(isPM: Boolean) {
        startOnViewAttached(LOAD_DEPARTMENTS_TASK, { view ->
            view.showProgressDialog()
            start(LOAD_DEPARTMENTS_TASK, getDepartmentSingle(isPM), { v, result -> onLoadDepartmentsSuccess(v, result) }, OnError<StatusSelectionContract.View> { v, error -> onNetworkError(v, error) })
        })
    }

    fun getDepartmentSingle(isPM: Boolean): Single<List<String>> {
        val stringListObservable = wsRequestManager.authenticationRequest.getDepartmentList(isPM).map<List<String>> { listDepartmentResponse ->
            val listDepartments = ArrayList<String>()

            // A missing localite or department list yields an empty list, and entries with an
            // empty code are skipped, so the Single still succeeds with nothing to show.
            if (listDepartmentResponse.localite != null && listDepartmentResponse.localite.listDepartements != null) {
                for (department in listDepartmentResponse.localite.listDepartements) {
                    if (!TextUtils.isEmpty(department.code)) {
                        listDepartments.add(buildDepartmentName(department.code, department.libelle))
                    }
                }
            }
            listDepartments
        }
        return stringListObservable
    }

    // Takes the part before "-" and left-pads it with zeros to three characters
    fun getDepartmentCode(fullName: String): String {
        // Example: "75-Paris" gives "75", padded to "075"; "2A-Corse" gives "02A"; a string with
        // no dash is padded as a whole.
        var departmentCode = fullName.split("-")[0]
        while (departmentCode.length < 3) {
            departmentCode = String.format("0%s", departmentCode)
        }
        return departmentCode
    }

    @VisibleForTesting
    fun onLoadDepartmentsSuccess(view: StatusSelectionContract.View, result: List<String>) {
        view.hideProgressDialog()
        departments = result
        view.displayForm()
    }

    val mWSParameters = HashMap<String, String>()
    override fun recoverIdPart(agencyCode: String, accountNumber: String, birthday: String, place: String) {
        // Cleared first so numSiren from an earlier professional request is not sent with a
        // private one.
        mWSParameters.clear()
        mWSParameters["agence"] = agencyCode
        mWSParameters["compte"] = accountNumber
        mWSParameters["dateNaiss"] = birthday
        mWSParameters["departNaiss"] = getDepartmentCode(place)
        startOnViewAttached(RECOVER_ID_PART_TASK, { view ->
            view.showProgressDialog()
            start(RECOVER_ID_PART_TASK, recoverIdPartSingle(), { v, result -> onRecoverIdPartSuccess(v, result) }, OnError<StatusSelectionContract.View> { v, error -> onNetworkError(v, error) })
        })
    }

    override fun recoverIdPro(agencyCode: String, accountNumber: String, siren: String) {
        // Cleared so dateNaiss and departNaiss from a private request are not sent. This flow
        // shares its request and success handler with recoverIdPart and differs only in its task
        // tag.
        mWSParameters.clear()
        mWSParameters["agence"] = agencyCode
        mWSParameters["compte"] = accountNumber
        mWSParameters["numSiren"] = siren
        startOnViewAttached(RECOVER_ID_PRO_TASK, { view ->
            view.showProgressDialog()
            start(RECOVER_ID_PRO_TASK, recoverIdPartSingle(), { v, result -> onRecoverIdPartSuccess(v, result) }, OnError<StatusSelectionContract.View> { v, error -> onNetworkError(v, error) })
        })
    }

    fun recoverIdPartSingle(): Single<RecoverIdResponse> {
        return wsRequestManager.authenticationRequest.getRecoverId(mWSParameters)
    }

    @VisibleForTesting
    fun onRecoverIdPartSuccess(view: StatusSelectionContract.View, response: RecoverIdResponse) {
        view.hideProgressDialog()
        // A missing or empty client id is reported through showNetworkError with a plain
        // Exception, the same path a failed call takes.
        if (response.idUniqueClient.isNullOrEmpty()) {
            view.showNetworkError(Exception())
        } else {
            view.displayRecoverIdSuccess(response.idUniqueClient)
        }
    }

    @VisibleForTesting
    fun onNetworkError(view: StatusSelectionContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

    /**
     * Strips at most one leading zero, then joins the code to the label passed through
     * StringUtils.capitalizeFirstLetter. Code "075" becomes "75-" plus that label, "001" becomes
     * "01-" plus the label, and an empty name leaves a trailing dash.
     */
    fun buildDepartmentName(code: String, name: String): String {
        var collectivite = code
        if (collectivite.startsWith("0")) {
            collectivite = collectivite.substring(1)
        }
        val libelleCollectivite = if (name.isNotEmpty()) StringUtils.capitalizeFirstLetter(name) else ""
        return "$collectivite-$libelleCollectivite"
    }

    companion object {
        private const val LOAD_DEPARTMENTS_TASK = "LOAD_DEPARTMENTS_TASK"
        private const val RECOVER_ID_PRO_TASK = "RECOVER_ID_PRO_TASK"
        private const val RECOVER_ID_PART_TASK = "RECOVER_ID_PART_TASK"
    }
}
