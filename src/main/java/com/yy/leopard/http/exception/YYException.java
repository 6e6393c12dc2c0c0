/*
 * Checked exception that carries a numeric error code, which is -1 unless set, and an error
 * message kept apart from the Throwable's own message.
 */
package com.yy.leopard.http.exception;

public class YYException extends Exception {
    public int errorCode = -1;
    public String errorMsg;

    /**
     * The first three constructors differ only in the message and cause they pass to Exception.
     * Each one stores errorCode and errorMsg.
     */
    public YYException(String message, int errorCode, String errorMsg) {
        super(message);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public YYException(Throwable cause, int errorCode, String errorMsg) {
        super(cause);
        this.errorCode = errorCode;
        this.errorMsg=errorMsg;
    }

    public YYException(String message, Throwable cause, int errorCode, String errorMsg) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorMsg=errorMsg;
    }

    public YYException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg=errorMsg;
    }

}
