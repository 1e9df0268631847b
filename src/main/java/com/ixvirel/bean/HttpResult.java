package com.ixvirel.bean;

/**
 * The server's envelope {status, message, data}; status 1 is success.
 */
public class HttpResult<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
