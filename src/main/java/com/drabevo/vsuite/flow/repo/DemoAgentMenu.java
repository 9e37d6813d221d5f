/*
 * Builds the two-entry agent menu, transaction log then logout to LoginActivity, by registering
 * child builders in the constructor; several customer menus extend it unchanged.
 */
package com.drabevo.vsuite.flow.repo;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;

/**
 * The plain agent menu: the transaction log and logout.
 */
public class DemoAgentMenu extends MenuItemBuilder {

    public DemoAgentMenu() {

        items(
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("LoginActivity")
        );
    }
}
