package fr.caldetro.android.customerarea.core.network.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * <div class='contract'>
 * <p>contract: Encapsule les informations en erreur d'une reponse de service web.</p>
 * </div>
 */
public class BaseResponseWithError
{
    /**
     * <div class='contract'>
     * <p>raison: Stocke l'information sur l'erreur technique.</p>
     * </div>
     */
    private boolean error;

    /**
     * <div class='contract'>
     * <p>raison: Stocke l'information sur la reponse negative.</p>
     * </div>
     */
    private String errorCode;

    /**
     * <div class='contract'>
     * <p>raison: Stocke l'information sur le type d'erreur (dans le cas d'une erreur technique).</p>
     * </div>
     */
    private String type;

    /**
     * <div class='contract'>
     * <p>raison: Stocke le message d'erreur.</p>
     * </div>
     */
    private String errorMsg;

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: Fournit la valeur de l'information sur la reponse negative.</p>
     * </div>
     */
    public String getErrorCode()
    {
        return errorCode;
    }

    @JsonSetter(value = "errorCode")
    public void setErrorCode(String errorCode)
    {
        // A non-empty code sets the error flag; a null or empty one clears it, even if topErreur
        // or an applicative error set it earlier, so the result depends on the order the keys are
        // read.
        error = !TextUtils.isEmpty(errorCode);
        this.errorCode = errorCode;
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: Indique s'il y a une erreur technique.</p>
     * </div>
     */
    public boolean isError()
    {
        return error;
    }

    /**
     * <div class='contract'>
     * <p>invariant: aucun.</p>
     * <p>raison: Fournit le message d'erreur.</p>
     * </div>
     */
    public String getErrorMsg()
    {
        return errorMsg;
    }


    public String getType()
    {
        return type;
    }

    @JsonSetter(value = "errorMsg")
    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    @JsonSetter(value = "type")
    private void setType(String type)
    {
        this.type = type;
    }

    /**
     * codeError, errCode and codeOutil are aliases of errorCode and also update the error flag.
     */
    @JsonSetter(value = "codeError")
    private void setCodeError(String errorCode)
    {
        setErrorCode(errorCode);
    }

    @JsonSetter(value = "errCode")
    private void setErrCode(String errorCode)
    {
        setErrorCode(errorCode);
    }

    @JsonSetter(value = "codeOutil")
    private void setToolsErrorCode(String errorCode)
    {
        setErrorCode(errorCode);
    }

    /**
     * Sets the flag directly; an errorCode alias read later can overwrite it.
     */
    @JsonSetter(value = "topErreur")
    private void setTopError(boolean error)
    {
        this.error = error;
    }

    @JsonSetter(value = "application")
    private void setApplication(String errorCode)
    {
        // Unlike the other code aliases, this sets the code without touching the error flag.
        this.errorCode = errorCode;
    }

    @JsonSetter(value = "erreurApplicative")
    private void setApplicativeError(ApplicativeError applicativeError)
    {
        // The key's presence alone sets the flag, even when its value is null.
        this.error = true;
        if (applicativeError != null)
        {
            errorCode = applicativeError.getErrorCode();
            errorMsg = applicativeError.message;
        }
    }

    @JsonSetter(value = "erreurBloquante")
    private void setBlockingError(ApplicativeError applicativeError)
    {
        // Same handling as erreurApplicative; whichever of the two is read last wins for code and
        // message.
        this.error = true;
        if (applicativeError != null)
        {
            errorCode = applicativeError.getErrorCode();
            errorMsg = applicativeError.message;
        }
    }

    /**
     * errMessage and msgErreur are aliases of errorMsg; the last one read wins.
     */
    @JsonSetter("errMessage")
    private void setErrMessage(String message) {
        this.errorMsg = message;
    }

    @JsonSetter("msgErreur")
    private void setMsgError(String message){
        this.errorMsg = message;
    }

    public static class ApplicativeError
    {
        private String code;
        private String application;
        @JsonProperty("message")
        private String message;

        /**
         * Not constructible outside this class; instances come from reading erreurApplicative or
         * erreurBloquante.
         */
        private ApplicativeError()
        {
        }

        @JsonSetter(value = "code")
        private void setCode(String code)
        {
            this.code = code;
        }

        @JsonSetter(value = "application")
        private void setApplication(String application)
        {
            this.application = application;
        }

        public String getErrorCode()
        {
            // Falls back to application when code is null or empty, e.g. code "" with application
            // "A" gives "A".
            return TextUtils.isEmpty(code) ? application : code;
        }
    }
}
