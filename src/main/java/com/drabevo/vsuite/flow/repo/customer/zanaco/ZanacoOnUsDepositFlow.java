/*
 * Builds a one-step deposit flow whose first field label is the caller's accountLabel, also stored
 * as a parameter, followed by amount and depositor name.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoOnUsDepositFlow extends Flow {

    public ZanacoOnUsDepositFlow(String title, String accountLabel) {
        super(title, null);
        parameter("accountLabel", accountLabel);
        step("Deposit", accountLabel, "Amount", "Depositor Name")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
