package com.drabevo.vsuite.flow.repo.customer.mycash;

import com.drabevo.vsuite.flow.model.flow.Flow;

public class MyCashUsdCashOut extends Flow {

    /**
     * With usd the amounts are in US dollars; otherwise in the agent's own currency.
     */
    public MyCashUsdCashOut(Boolean usd) {
        super("Cash Out", null);
        if (usd) {
            parameter("currency", "USD");
        }
        step("Cash Out", "Mobile Number", "Amount");
    }
}
