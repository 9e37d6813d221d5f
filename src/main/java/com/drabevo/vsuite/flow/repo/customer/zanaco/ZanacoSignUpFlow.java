/*
 * Builds a one-step account opening flow asking for first and last name, NRC number and mobile
 * number; productCode and the boxed withCard flag go into the parameters.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoSignUpFlow extends Flow {

    public ZanacoSignUpFlow(String title, String productCode, boolean withCard) {
        super(title, null);
        parameter("productCode", productCode);
        parameter("withCard", withCard);
        step("Account Opening", "First Name", "Last Name", "NRC Number", "Mobile Number")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
