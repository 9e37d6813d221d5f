package com.drabevo.vsuite.flow.repo.customer.omari;

import com.drabevo.vsuite.flow.repo.DemoAgentMenu;

/**
 * This customer's agents use the plain agent menu.
 */
public class OmariMenu extends DemoAgentMenu {
}
