/*
 * Builds a one-step cardless withdrawal flow asking for mobile number, voucher code and amount,
 * with no parameters and a ZANACO_RECEIPT receipt.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoCashOutFlow extends Flow {

    public ZanacoCashOutFlow() {
        super("Cardless Withdrawal", null);
        step("Cardless Withdrawal", "Mobile Number", "Voucher Code", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
