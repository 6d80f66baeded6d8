// Stand-in for the device-security vendor's native risk SDK (a JNI bridge to a device service that
// is not here). Every call answers the neutral status 0 (success) and finds no risk: handles asked
// for are fresh empty objects, counts and sizes are 0, strings are left unset.
package com.talratia.tas;

public final class tas {

    public static final int TAS_RESULT_SUCCESS = 0;

    private tas() {
    }

    public static int TasInitialize(Object context, String offlineToken, String applicationId, String applicationKey,
                                    int logLevel, int connectionMode) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasRaGetMobileData(TAS_OBJECT session, TAS_STRING_REF mobileData) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasSetUserId(String userId) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasGetDeviceKey(TAS_STRING_REF deviceKey, TAS_LONG_REF deviceKeySize) {
        if (deviceKeySize != null) {
            deviceKeySize.value = 0L;
        }
        return TAS_RESULT_SUCCESS;
    }

    public static int TasRaCreateSession(TAS_OBJECT_REF session, String sessionId) {
        session.value = new TAS_OBJECT();
        return TAS_RESULT_SUCCESS;
    }

    public static int TasRaDestroySession(TAS_OBJECT session) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasRaNotifyUserActivity(TAS_OBJECT session, String activity, Object data, int timeout) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasRaGetStatus(TAS_STATUS_INFO status) {
        status.state = 0;
        return TAS_RESULT_SUCCESS;
    }

    public static int TasFinalize() {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasDraRecalcRiskAssessment(int options) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasDraGetRiskAssessment(TAS_OBJECT_REF assessment) {
        assessment.value = new TAS_OBJECT();
        return TAS_RESULT_SUCCESS;
    }

    public static int TasDraGetRiskAssessmentItemByName(TAS_OBJECT assessment, String name, TAS_DRA_ITEM_INFO item) {
        item.itemObject = new TAS_OBJECT();
        return TAS_RESULT_SUCCESS;
    }

    public static int TasObGetCollectionPropertyCount(TAS_OBJECT object, String property, TAS_INT_REF count) {
        count.value = 0;
        return TAS_RESULT_SUCCESS;
    }

    public static int TasObGetCollectionObjectPropertyItem(TAS_OBJECT object, String property, int index, TAS_OBJECT_REF item) {
        item.value = new TAS_OBJECT();
        return TAS_RESULT_SUCCESS;
    }

    public static int TasObGetScalarStringProperty(TAS_OBJECT object, String property, TAS_STRING_REF value) {
        return TAS_RESULT_SUCCESS;
    }

    public static int TasDraReleaseRiskAssessment(TAS_OBJECT assessment) {
        return TAS_RESULT_SUCCESS;
    }
}
