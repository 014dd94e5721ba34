/*
 * A failed load as a numeric code and a message; the constructor is private, so NO_FILL, with code
 * 1001, is the only instance.
 */
package com.ucweb.union.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    private AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
