/*
 * Builds a one-step box office flow asking for smart card number, movie and amount; it stores no
 * biller code and prints a ZANACO_RECEIPT receipt.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoDstvBoxOfficeFlow extends Flow {

    public ZanacoDstvBoxOfficeFlow(String image) {
        super("Box Office", image);
        step("Box Office", "Smart Card Number", "Movie", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
