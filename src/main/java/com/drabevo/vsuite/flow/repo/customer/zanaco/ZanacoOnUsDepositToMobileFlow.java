/*
 * Builds a one-step deposit flow whose first field label is the caller's mobileLabel, also stored
 * as a parameter, followed by amount and depositor name, with a ZANACO_RECEIPT receipt.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoOnUsDepositToMobileFlow extends Flow {

    public ZanacoOnUsDepositToMobileFlow(String title, String mobileLabel) {
        super(title, null);
        parameter("mobileLabel", mobileLabel);
        step("Deposit to Mobile", mobileLabel, "Amount", "Depositor Name")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
