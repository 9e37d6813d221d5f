/*
 * Builds the branch teller menu: deposit, cardless withdrawal, transaction log and logout, each a
 * child builder registered in the constructor.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.util.IOUtil;

/**
 * Branch tellers: deposits on account and cardless withdrawals.
 */
public class ZanacoBranchMenu extends MenuItemBuilder {

    public ZanacoBranchMenu() {

        // Templates are set on the root item, where receipts naming a template look it up.
        receiptTemplates(IOUtil.getZanacoReceiptTemplates());

        // The deposit flow uses "Account Number" both as its accountLabel parameter and as its
        // first field.
        items(
                menuItem("Deposit on account")
                        .icon("icon_deposit")
                        .flow(new ZanacoOnUsDepositFlow("Deposit on Account", "Account Number")),
                menuItem("Cardless Withdrawal")
                        .icon("icon_withdrawal")
                        .flow(new ZanacoCashOutFlow()),
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("ZanacoLoginActivity")
        );
    }
}
