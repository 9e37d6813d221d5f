/*
 * Builds a one-step payment flow asking for smart card number and amount; the biller code serves
 * as both the flow title and its billerCode parameter.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoDstvFlow extends Flow {

    public ZanacoDstvFlow(String billerCode, String image) {
        super(billerCode, image);
        parameter("billerCode", billerCode);
        step("DSTV Payment", "Smart Card Number", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
