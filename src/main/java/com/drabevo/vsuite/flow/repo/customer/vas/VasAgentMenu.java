package com.drabevo.vsuite.flow.repo.customer.vas;

import com.drabevo.vsuite.flow.repo.DemoAgentMenu;

/**
 * This customer's agents use the plain agent menu.
 */
public class VasAgentMenu extends DemoAgentMenu {
}
