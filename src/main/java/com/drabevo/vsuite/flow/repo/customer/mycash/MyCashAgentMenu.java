/*
 * Four-item agent menu with cash-in and cash-out flows plus transaction log and logout screens.
 */
package com.drabevo.vsuite.flow.repo.customer.mycash;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;

public class MyCashAgentMenu extends MenuItemBuilder {

    /**
     * Bootstrap instantiates menus reflectively, so this public no-argument constructor is the one
     * it uses; it passes true as the usd flag.
     */
    public MyCashAgentMenu() {
        this(true);
    }

    /**
     * Both cash flows receive this same flag, so it sets Cash In and Cash Out together.
     */
    protected MyCashAgentMenu(Boolean usd) {

        items(
                menuItem("Cash In")
                        .icon("icon_deposit")
                        .flow(new MyCashUsdCashIn(usd)),
                menuItem("Cash Out")
                        .icon("icon_withdrawal")
                        .flow(new MyCashUsdCashOut(usd)),
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("LoginActivity")
        );
    }
}
