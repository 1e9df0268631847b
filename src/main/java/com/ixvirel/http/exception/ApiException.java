package com.ixvirel.http.exception;

/**
 * A failed request: the server's status (or a client-side code for network and parse failures)
 * and the text to show.
 */
public class ApiException extends Exception {

    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
