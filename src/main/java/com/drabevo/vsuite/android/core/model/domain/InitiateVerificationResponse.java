/*
 * The backend's answer to a device verification request, filled by Jackson. The shared mapper
 * ignores any other keys in that answer.
 */
package com.drabevo.vsuite.android.core.model.domain;

public class InitiateVerificationResponse {

    private String responseCode;
    private String verificationOtpReference;

    public String getResponseCode() { return responseCode; }
    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }
    public String getVerificationOtpReference() { return verificationOtpReference; }
    public void setVerificationOtpReference(String verificationOtpReference) { this.verificationOtpReference = verificationOtpReference; }
}
