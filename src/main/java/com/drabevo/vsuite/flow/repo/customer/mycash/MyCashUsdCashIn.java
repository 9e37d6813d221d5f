package com.drabevo.vsuite.flow.repo.customer.mycash;

import com.drabevo.vsuite.flow.model.flow.Flow;

public class MyCashUsdCashIn extends Flow {

    /**
     * With usd the amounts are in US dollars; otherwise in the agent's own currency.
     */
    public MyCashUsdCashIn(Boolean usd) {
        super("Cash In", null);
        if (usd) {
            parameter("currency", "USD");
        }
        step("Cash In", "Mobile Number", "Amount");
    }
}
