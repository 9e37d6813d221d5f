/*
 * Builds the vendor menu: a bill payments group nesting airtime and token purchase entries, then
 * transaction log and logout. Menu depth follows the nested items() calls, so create() places each
 * flow two levels beneath the bill payments entry.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.util.IOUtil;

import static com.drabevo.vsuite.flow.repo.customer.zanaco.ZanacoAgentMenu.cdnImage;

/**
 * Vendors sell airtime and ZESCO tokens only.
 */
public class ZanacoVendorMenu extends MenuItemBuilder {

    public ZanacoVendorMenu() {

        // Templates go on the root because every airtime flow's receipt names ZANACO_RECEIPT.
        receiptTemplates(IOUtil.getZanacoReceiptTemplates());

        // The three airtime leaves set no icon, so toJson omits it; each passes a flow title, a
        // biller code and an image name handed to ZanacoAgentMenu.cdnImage. The token purchase
        // leaf also sets no icon.
        items(
                menuItem("Bill Payments")
                        .icon("icon_bill_pay")
                        .items(
                                menuItem("AIRTIME")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("MTN")
                                                        .flow(new ZanacoAirtimeFlow("MTN", "MTN",
                                                                cdnImage("MTN.png"))),
                                                menuItem("AIRTEL")
                                                        .flow(new ZanacoAirtimeFlow("Airtel", "AIRTEL",
                                                                cdnImage("airtel.png"))),
                                                menuItem("ZAMTEL")
                                                        .flow(new ZanacoAirtimeFlow("Zamtel", "ZAMTEL",
                                                                cdnImage("zamtel.png")))
                                        ),
                                menuItem("ZESCO")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("TOKEN PURCHASE")
                                                        .flow(new ZanacoZescoFlow("Token Purchase", "ZESCO",
                                                                "ZESCO_VEND", cdnImage("ZESCO.png")))
                                        )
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
