/*
 * Builds a one-step bouquet upgrade flow asking for smart card number, bouquet and amount, with no
 * parameters and a ZANACO_RECEIPT receipt.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

public class ZanacoDstvUpgradeBouquetFlow extends Flow {

    public ZanacoDstvUpgradeBouquetFlow(String image) {
        super("Upgrade Bouquet", image);
        step("Upgrade Bouquet", "Smart Card Number", "Bouquet", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
    }
}
