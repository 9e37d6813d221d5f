/*
 * Builds the same two entries as DemoAgentMenu, in the same order, except that logout opens
 * PosbLoginActivity; the constructor registers both child builders.
 */
package com.drabevo.vsuite.flow.repo.customer.posb;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;

/**
 * The POSB agent app's main menu.
 */
public class PosbAgentMenu extends MenuItemBuilder {

    public PosbAgentMenu() {

        items(
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("PosbLoginActivity")
        );
    }
}
