/*
 * Builds each listed menu by reflection and checks its JSON export: the closing items, which menus
 * carry a receipt template, and a few flow fields reached by JSON pointer.
 */
package com.drabevo.vsuite.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drabevo.vsuite.flow.model.menu.MenuItemBuilder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class MenusTest {

    /** The menus that Bootstrap lists, in its order, below com.drabevo.vsuite.flow.repo. */
    private static final String[] MENUS = {"customer.zanaco.ZanacoAgentMenu", "customer.zanaco.ZanacoAgentMerchantMenu",
            "customer.zanaco.ZanacoBranchMenu", "customer.zanaco.ZanacoDsaMenu", "customer.zanaco.ZanacoDtpMenu",
            "customer.zanaco.ZanacoVendorMenu", "customer.mycash.MyCashAgentMenu", "customer.mycash.MyCashTellerMenu",
            "customer.omari.OmariMenu", "customer.steward.StewardAgentMenu", "customer.mycash.ProvidenceMenu",
            "DemoAgentMenu", "customer.posb.PosbAgentMenu", "customer.nbs.NbsAgentMenu", "customer.vas.VasAgentMenu"};

    private static JsonNode json(String menu) throws Exception {
        // Each name needs an accessible no-argument constructor and must implement
        // MenuItemBuilder, or the call or the cast throws.
        Object builder = Class.forName("com.drabevo.vsuite.flow.repo." + menu).getDeclaredConstructor().newInstance();
        return new ObjectMapper().readTree(((MenuItemBuilder) builder).create().toJson());
    }

    @Test
    public void everyListedMenuExportsItsJson() throws Exception {
        for (String menu : MENUS) {
            JsonNode json = json(menu);
            JsonNode items = json.get("items");
            boolean zanaco = menu.contains("Zanaco");
            assertEquals(menu, "TransactionLogActivity", items.get(items.size() - 2).get("activity").asText());
            // The last two items are always the transaction log and a login activity: the first
            // six menus use their own login activity, the Posb menu PosbLoginActivity, the rest
            // LoginActivity.
            assertEquals(zanaco ? "ZanacoLoginActivity" : menu.contains("Posb") ? "PosbLoginActivity" : "LoginActivity",
                    items.get(items.size() - 1).get("activity").asText());
            // Only the first six menus embed the receipt template, recognised by one directive
            // line of its text.
            assertEquals(zanaco, json.path("receiptTemplates").path("zanaco").asText().contains("#MT Amount|${amount}"));
            assertFalse(json.toString().contains("null"));
        }

        // The second item inside the third item of the first menu.
        JsonNode billMuster = json(MENUS[0]).at("/items/2/items/1");
        assertEquals("BILL MUSTER", billMuster.get("title").asText());
        assertEquals("[\"Biller Code\",\"Account Number\",\"Amount\"]", billMuster.at("/flow/steps/0/fields").toString());
        assertEquals("zanaco", billMuster.at("/flow/steps/0/receipt/template").asText());
        assertEquals("USD", json(MENUS[10]).at("/items/0/flow/parameters/currency").asText());
        // The menu at index 10 sets a currency parameter; index 7's second item sets none, so the
        // node is missing rather than null.
        assertTrue(json(MENUS[7]).at("/items/1/flow/parameters/currency").isMissingNode());
    }
}
