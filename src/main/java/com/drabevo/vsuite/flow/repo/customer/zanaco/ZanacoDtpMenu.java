/*
 * Builds the touch point menu: cardless withdrawal, QR codes, transaction log and logout,
 * registered as child builders in the constructor, with the shared receipt templates on the root.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.repo.flows.QrFlow;
import com.drabevo.vsuite.flow.util.IOUtil;

/**
 * Digital touch points: cardless withdrawals and the agent's QR codes.
 */
public class ZanacoDtpMenu extends MenuItemBuilder {

    public ZanacoDtpMenu() {

        receiptTemplates(IOUtil.getZanacoReceiptTemplates());

        // Only the QR entry sets a shortTitle; for the others it stays null and toJson omits it.
        items(
                menuItem("Cardless Withdrawal")
                        .icon("icon_withdrawal")
                        .flow(new ZanacoCashOutFlow()),
                menuItem("Show QR Codes")
                        .shortTitle("QR Code")
                        .icon("icon_qr")
                        .flow(new QrFlow()),
                menuItem("Transaction Log")
                        .icon("list")
                        .activity("TransactionLogActivity"),
                menuItem("Logout")
                        .icon("icon_logout")
                        .activity("ZanacoLoginActivity")
        );
    }
}
