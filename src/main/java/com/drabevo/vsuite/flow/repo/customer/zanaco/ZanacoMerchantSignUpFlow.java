/*
 * Builds a one-step merchant sign-up flow asking for business name, owner NRC and mobile number;
 * the product code is stored as the productCode parameter and the receipt uses ZANACO_RECEIPT.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoMerchantSignUpFlow extends Flow {

    public ZanacoMerchantSignUpFlow(String title, String productCode) {
        super(title, null);
        parameter("productCode", productCode);
        step("Merchant Sign Up", "Business Name", "Owner NRC Number", "Mobile Number")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
