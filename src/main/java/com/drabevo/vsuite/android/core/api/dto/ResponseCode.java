package com.drabevo.vsuite.android.core.api.dto;

/**
 * The backend's response codes and the names shown for them.
 */
public enum ResponseCode {

    APPROVED("000", "Approved"),
    INVALID_OTP("012", "Invalid OTP"),
    UNKNOWN_AGENT("014", "Unknown agent"),
    INSUFFICIENT_FUNDS("051", "Insufficient funds"),
    INCORRECT_PIN("055", "Incorrect PIN"),
    NOT_LOGGED_IN("063", "Not logged in"),
    SYSTEM_ERROR("096", "System error");

    private final String code;
    private final String label;

    ResponseCode(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /** The name of a code; an unknown code is its own name. */
    public static String getName(String code) {
        for (ResponseCode responseCode : values()) {
            if (responseCode.code.equals(code)) {
                return responseCode.label;
            }
        }
        return code;
    }
}
