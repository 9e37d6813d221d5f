/*
 * Builds the Zanaco agent menu tree as nested menu items whose leaves either start a flow object
 * or open a named activity. The constructor first attaches the Zanaco receipt templates, then
 * registers cardless withdrawal, a deposit submenu, a bill payment tree, QR display, transaction
 * log and logout. Biller flows receive a display name, a biller code and a logo URL produced by
 * cdnImage, so all logos share one host path.
 */
package com.drabevo.vsuite.flow.repo.customer.zanaco;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.drabevo.vsuite.flow.repo.flows.QrFlow;
import com.drabevo.vsuite.flow.util.IOUtil;

import java.text.MessageFormat;

/**
 * Extends MenuItemBuilder, from which items, menuItem, receiptTemplates and billMusterMenu are
 * inherited and called unqualified below.
 */
public class ZanacoAgentMenu extends MenuItemBuilder {

    /**
     * Package-private so other menus in this package can reuse it. MessageFormat places the file
     * name at {0}, so "MTN.png" becomes the images path ending in /MTN.png. File names are
     * inserted as given, with no encoding.
     */
    static String cdnImage(final String file) {
        return MessageFormat.format("https://static.example/static/images/{0}", file);
    }

    /**
     * Public and argument-free because Bootstrap creates menus with newInstance and then
     * serializes the result of create().
     */
    public ZanacoAgentMenu() {

        // Templates come from IOUtil.getZanacoReceiptTemplates, the same source
        // ZanacoAgentMerchantMenu uses, so both Zanaco menus attach the same receipt template set.
        receiptTemplates(IOUtil.getZanacoReceiptTemplates());

        // Deposit splits into account and mobile targets, each with its own flow class and its own
        // title and input label. billMusterMenu sits between airtime and DSTV. DSTV and GOTV share
        // one flow class and logo and are told apart only by the first argument, TOPUP or GOTV.
        // ZESCO takes an extra vend code before its logo. Display names and biller codes are
        // separate values, as with Lusaka Water and LUSAKAW. Logout opens ZanacoLoginActivity
        // rather than the LoginActivity used by the MyCash menu.
        items(
                menuItem("Cardless Withdrawal")
                        .icon("icon_withdrawal")
                        .flow(new ZanacoCashOutFlow()),
                menuItem("Deposit")
                        .icon("icon_deposit")
                        .items(
                                menuItem("Account")
                                        .icon("icon_deposit")
                                        .flow(new ZanacoOnUsDepositFlow("Deposit on Account", "Account Number")),
                                menuItem("Mobile Number")
                                        .icon("icon_deposit")
                                        .flow(new ZanacoOnUsDepositToMobileFlow("Deposit on Mobile", "Mobile Number"))
                        ),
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
                                billMusterMenu(),
                                menuItem("DSTV")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("DSTV")
                                                        .flow(new ZanacoDstvFlow("TOPUP", cdnImage("mc-logo1.png"))),
                                                menuItem("GOTV")
                                                        .flow(new ZanacoDstvFlow("GOTV", cdnImage("mc-logo1.png"))),
                                                menuItem("Box Office")
                                                        .flow(new ZanacoDstvBoxOfficeFlow(cdnImage("mc-logo1.png"))),
                                                menuItem("Upgrade Bouquet")
                                                        .flow(new ZanacoDstvUpgradeBouquetFlow(cdnImage("mc-logo1.png")))
                                        ),
                                menuItem("SCHOOLS")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("CBU")
                                                        .flow(new ZanacoSchoolsFlow("CBU", "CBU",
                                                                cdnImage("CBU.png"))),
                                                menuItem("University of Zambia")
                                                        .flow(new ZanacoSchoolsFlow("University of Zambia", "ZAMBIAUNI",
                                                                cdnImage("UZ.png")))
                                        ),
                                menuItem("WATER UTILITIES")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("KAFUBU")
                                                        .flow(new ZanacoWaterUtilitiesFlow("Kafubu Water", "KAFUBU",
                                                                cdnImage("kufubu_water.png"))),
                                                menuItem("LUKANGA")
                                                        .flow(new ZanacoWaterUtilitiesFlow("Lukanga Water", "LUKANGA",
                                                                cdnImage("lukanga_water.png"))),
                                                menuItem("LUSAKA")
                                                        .flow(new ZanacoWaterUtilitiesFlow("Lusaka Water", "LUSAKAW",
                                                                cdnImage("lusaka_water.png"))),
                                                menuItem("MULONGA")
                                                        .flow(new ZanacoWaterUtilitiesFlow("Mulonga Water", "MULONGA",
                                                                cdnImage("mulonga_water.png"))),
                                                menuItem("NKANA")
                                                        .flow(new ZanacoWaterUtilitiesFlow("Nkana Water", "NKANA",
                                                                cdnImage("nkana_water.png")))
                                        ),
                                menuItem("ZESCO")
                                        .icon("icon_bill_pay_product")
                                        .items(
                                                menuItem("TOKEN PURCHASE")
                                                        .flow(new ZanacoZescoFlow("Token Purchase", "ZESCO",
                                                                "ZESCO_VEND", cdnImage("ZESCO.png")))
                                        ),
                                menuItem("FISP")
                                        .flow(new ZanacoFispFlow("FISP", "MOA_FISP_2022/2023",
                                                cdnImage("fisp.png")))
                        ),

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
