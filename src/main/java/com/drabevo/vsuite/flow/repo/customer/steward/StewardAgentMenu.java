package com.drabevo.vsuite.flow.repo.customer.steward;

import com.drabevo.vsuite.flow.repo.DemoAgentMenu;

/**
 * This customer's agents use the plain agent menu.
 */
public class StewardAgentMenu extends DemoAgentMenu {
}
