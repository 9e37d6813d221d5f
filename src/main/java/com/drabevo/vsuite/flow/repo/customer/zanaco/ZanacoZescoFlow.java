/*
 * Builds a one-step token purchase flow: title and image go to Flow, biller and product codes
 * become parameters, and the step's receipt uses IOUtil's receipt template name.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoZescoFlow extends Flow {

    public ZanacoZescoFlow(String title, String billerCode, String productCode, String image) {
        super(title, image);
        parameter("billerCode", billerCode);
        parameter("productCode", productCode);
        step("Token Purchase", "Meter Number", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
