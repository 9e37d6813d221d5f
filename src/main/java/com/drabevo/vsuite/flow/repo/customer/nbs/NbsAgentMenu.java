package com.drabevo.vsuite.flow.repo.customer.nbs;

import com.drabevo.vsuite.flow.repo.DemoAgentMenu;

/**
 * This customer's agents use the plain agent menu.
 */
public class NbsAgentMenu extends DemoAgentMenu {
}
