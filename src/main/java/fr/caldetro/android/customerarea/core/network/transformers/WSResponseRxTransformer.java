/*
 * Adapts Retrofit's RxJava Result, which holds either a transport failure or an HTTP response,
 * into a Single of the plain Response. Every failure becomes an exception that reaches subscribers
 * as the Single's error. Transport failures are mapped by exception type. Unsuccessful responses
 * are mapped by status-code range. Successful responses whose body flags an error through
 * BaseResponseWithError are also turned into a WSException.
 */
package fr.caldetro.android.customerarea.core.network.transformers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.NetworkException;
import fr.caldetro.android.customerarea.core.network.exceptions.NoInternetConnectionException;
import fr.caldetro.android.customerarea.core.network.exceptions.ServerErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class WSResponseRxTransformer<T> implements SingleTransformer<Result<T>, Response<T>> {
    @NonNull
    @Override
    public SingleSource<Response<T>> apply(@NonNull Single<Result<T>> upstream) {
        // Exceptions thrown inside map are delivered downstream as onError, which is how every
        // parse method reports failure.
        return upstream.map(this::parseResult);
    }

    @NonNull
    public final Response<T> parseResult(@NonNull Result<T> result) throws NetworkException {
        return result.isError()
                ? parseError(Objects.requireNonNull(result.error()))
                : parseResponse(Objects.requireNonNull(result.response()));
    }

    @NonNull
    public final Response<T> parseError(@NonNull Throwable error) throws NetworkException {
        // Order matters: SocketTimeoutException and Jackson's parse and mapping exceptions are all
        // IOException subclasses. Testing IOException first would report them as a missing
        // connection.
        if (error instanceof SocketTimeoutException) {
            throw new GeneralErrorException(error);
        } else if (error instanceof JsonMappingException) {
            throw new GeneralErrorException(error);
        } else if (error instanceof JsonParseException) {
            throw new GeneralErrorException(error);
        } else if (error instanceof IOException) {
            throw new NoInternetConnectionException();
        }

        // Any error that is not an IOException ends up here.
        throw new GeneralErrorException(error);
    }

    @NonNull
    public final Response<T> parseResponse(@NonNull Response<T> response) throws NetworkException {
        // A successful body may be null and then simply passes through. For a failed response, a
        // missing errorBody makes requireNonNull throw a NullPointerException.
        return response.isSuccessful()
                ? parseResponse(response, response.body())
                : parseResponse(response, Objects.requireNonNull(response.errorBody()));
    }

    @NonNull
    public final Response<T> parseResponse(@NonNull Response<T> response, @Nullable T content) throws NetworkException {
        // A null body, or one of another type, fails the instanceof test, so the response is
        // returned unchanged.
        if (content instanceof BaseResponseWithError && (((BaseResponseWithError) content).isError())) {
            throw WSException.build(response, (BaseResponseWithError) content);
        }
        return response;
    }

    @NonNull
    public final Response<T> parseResponse(@NonNull Response<T> response, @NonNull ResponseBody errorBody) throws NetworkException {
        int code = response.code();
        // Example: 404 gives a WSException built from the error body, 503 gives a
        // ServerErrorException, and any other unsuccessful code, such as 302, gives a Retrofit
        // HttpException.
        if (code >= 400 && code < 500) {
            throw WSException.build(response, errorBody);
        } else if (code >= 500 && code < 600) {
            throw new ServerErrorException(response);
        } else {
            throw new HttpException(response);
        }
    }
}
