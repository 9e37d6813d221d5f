/*
 * A flow with no image and one step that takes an account number.
 */
package com.drabevo.vsuite.flow.repo.flows;

import com.drabevo.vsuite.flow.model.flow.Flow;

public class QrFlow extends Flow {

    public QrFlow() {
        super("Show QR Codes", null);
        step("QR Code", "Account Number");
    }
}
