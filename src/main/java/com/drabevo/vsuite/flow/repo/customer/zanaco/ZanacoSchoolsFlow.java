/*
 * Builds a one-step school fees flow asking for student number and amount, keeping the biller code
 * as a parameter and printing a ZANACO_RECEIPT receipt.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoSchoolsFlow extends Flow {

    public ZanacoSchoolsFlow(String title, String billerCode, String image) {
        super(title, image);
        parameter("billerCode", billerCode);
        step("School Fees", "Student Number", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
