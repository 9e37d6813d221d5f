package com.drabevo.vsuite.flow.repo.customer.mycash;

/**
 * Providence agents use the MyCash agent menu as it is, in US dollars.
 */
public class ProvidenceMenu extends MyCashAgentMenu {
}
