/*
 * Builds a one-step airtime flow asking for mobile number and amount; the biller code is kept as a
 * parameter and the receipt uses ZANACO_RECEIPT.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoAirtimeFlow extends Flow {

    public ZanacoAirtimeFlow(String title, String billerCode, String image) {
        super(title, image);
        parameter("billerCode", billerCode);
        step("Airtime", "Mobile Number", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
