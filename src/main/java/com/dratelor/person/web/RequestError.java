package com.dratelor.person.web;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The error every VolleyUtil request reports: a code and a readable message. The code is the
 * HTTP status when the server answered, otherwise one of the negative ERROR_* codes.
 */
public class RequestError extends VolleyError {

    /** No network, or the host cannot be reached. */
    public static final int ERROR_NO_CONNECTION = -1;
    /** The server did not answer in time. */
    public static final int ERROR_TIMEOUT = -2;
    /** The answer could not be read (e.g. not a picture). */
    public static final int ERROR_PARSE = -3;
    /** The request could not be sent (e.g. the queue was not set up, a bad URL). */
    public static final int ERROR_REQUEST = -4;
    /** Any other failure. */
    public static final int ERROR_UNKNOWN = -100;

    private final int errorCode;
    private final String errorMessage;

    public RequestError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Wraps a Volley failure, keeping its response and cause.
     */
    public RequestError(VolleyError error) {
        // The response is kept. getMessage is overridden because this constructor passes no
        // message to the super class.
        super(error.networkResponse);
        // The cause is the wrapped error's own cause, or the wrapped error itself when it has
        // none.
        initCause(error.getCause() != null ? error.getCause() : error);
        this.errorCode = codeOf(error);
        this.errorMessage = messageOf(error);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    private static int codeOf(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // A real HTTP status wins over the error type, so an AuthFailureError carrying a 401
        // reports 401.
        if (response != null && response.statusCode > 0) {
            return response.statusCode;
        }
        if (error instanceof TimeoutError) {
            return ERROR_TIMEOUT;
        }
        if (error instanceof NoConnectionError) {
            return ERROR_NO_CONNECTION;
        }
        if (error instanceof ParseError) {
            return ERROR_PARSE;
        }
        if (error instanceof AuthFailureError) {
            return ERROR_REQUEST;
        }
        return ERROR_UNKNOWN;
    }

    private static String messageOf(VolleyError error) {
        String message = error.getMessage();
        // The message is never null: first the Volley message, then the cause's text, then the
        // error class name.
        if (message == null && error.getCause() != null) {
            message = error.getCause().toString();
        }
        if (message == null) {
            message = error.getClass().getSimpleName();
        }
        return message;
    }

    @Override
    public String toString() {
        return "RequestError{" + errorCode + ", " + errorMessage + "}";
    }
}
