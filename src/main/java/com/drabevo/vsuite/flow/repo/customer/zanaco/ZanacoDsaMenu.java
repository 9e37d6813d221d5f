/*
 * Builds the direct sales agent menu: two groups of account-opening entries, then transaction log
 * and logout. Groups hold child builders through nested items() calls, so create() turns them into
 * nested MenuItems.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.util.IOUtil;

/**
 * Direct sales agents: the Account Opening branch of ZanacoAgentMerchantMenu.
 */
public class ZanacoDsaMenu extends MenuItemBuilder {

    public ZanacoDsaMenu() {

        // Shared receipt templates go on the root, since every sign-up flow's receipt names
        // ZANACO_RECEIPT.
        receiptTemplates(IOUtil.getZanacoReceiptTemplates());

        // Both Xapit Convenience entries share product code XAPIT_CONVENIENCE and differ only in
        // the withCard parameter, true or false; the merchant entry stores its product code
        // unchanged as a parameter.
        items(
                menuItem("Xapit Convenience")
                        .icon("icon_sign_up")
                        .items(
                                menuItem("With Card")
                                        .icon("icon_sign_up")
                                        .flow(new ZanacoSignUpFlow("Xapit Convenience Card",
                                                "XAPIT_CONVENIENCE", true)),
                                menuItem("Without Card")
                                        .icon("icon_sign_up")
                                        .flow(new ZanacoSignUpFlow("Xapit Convenience Account",
                                                "XAPIT_CONVENIENCE", false))
                        ),
                menuItem("Xapit Merchant")
                        .icon("icon_sign_up")
                        .items(
                                menuItem("Micro-Merchant Account")
                                        .icon("icon_sign_up")
                                        .flow(new ZanacoMerchantSignUpFlow("Xapit Micro-Merchant", "923"))
                        ),
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("ZanacoLoginActivity")
        );
    }
}
