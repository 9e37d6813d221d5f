package com.drabevo.vsuite.android.core.model.domain;

import java.util.UUID;

/**
 * This terminal as the backend knows it: an id made once and kept, the reference of the OTP
 * that verifies it, and the key it gets once verified.
 */
public class Device {

    private String id = UUID.randomUUID().toString();
    private String verificationOtpReference;
    private String key;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getVerificationOtpReference() { return verificationOtpReference; }
    public void setVerificationOtpReference(String verificationOtpReference) { this.verificationOtpReference = verificationOtpReference; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
