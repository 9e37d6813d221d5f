package com.drabevo.vsuite.flow.repo.customer.mycash;

/**
 * The MyCash agent menu for tellers, in local currency.
 */
public class MyCashTellerMenu extends MyCashAgentMenu {

    public MyCashTellerMenu() {
        super(false);
    }
}
