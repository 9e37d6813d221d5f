/*
 * Builds a menu tree: each builder owns one MenuItem, setters write into it, and items() collects
 * child builders. Subclasses call menuItem() and items() in their constructors; create() then
 * converts the children depth-first and attaches them to the item.
 */
package com.drabevo.vsuite.flow.model.menu;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.util.IOUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fluent builder of a menu tree. A menu class extends it and fills itself in its constructor;
 * create() turns the tree into MenuItems.
 */
public class MenuItemBuilder {

    private final MenuItem item = new MenuItem();
    private final List<MenuItemBuilder> items = new ArrayList<>();

    /**
     * Returns a new, detached builder; it joins this tree only when passed to items().
     */
    public MenuItemBuilder menuItem(String title) {
        MenuItemBuilder builder = new MenuItemBuilder();
        builder.item.title = title;
        return builder;
    }

    public MenuItemBuilder shortTitle(String shortTitle) {
        item.shortTitle = shortTitle;
        return this;
    }

    public MenuItemBuilder icon(String icon) {
        item.icon = icon;
        return this;
    }

    public MenuItemBuilder activity(String activity) {
        item.activity = activity;
        return this;
    }

    public MenuItemBuilder flow(Flow flow) {
        item.flow = flow;
        return this;
    }

    public MenuItemBuilder items(MenuItemBuilder... builders) {
        // Appends, so repeated calls accumulate children in call order; List.of rejects a null
        // builder.
        items.addAll(List.of(builders));
        return this;
    }

    public MenuItemBuilder receiptTemplates(Map<String, String> receiptTemplates) {
        item.receiptTemplates = receiptTemplates;
        return this;
    }

    /**
     * The bill-payment entry for billers served through Bill Muster.
     */
    public MenuItemBuilder billMusterMenu() {
        // Builds a one-step flow whose receipt names the ZANACO_RECEIPT template; the returned
        // builder is detached until passed to items().
        Flow flow = new Flow("Bill Muster", null);
        flow.step("Bill Payment", "Biller Code", "Account Number", "Amount")
                .setReceipt(new Receipt(IOUtil.ZANACO_RECEIPT, null));
        return menuItem("BILL MUSTER")
                .icon("icon_bill_pay_product")
                .flow(flow);
    }

    public MenuItem create() {
        // With no children the items field stays null, so toJson leaves it out instead of writing
        // an empty list.
        if (!items.isEmpty()) {
            item.items = new ArrayList<>();
            for (MenuItemBuilder builder : items) {
                item.items.add(builder.create());
            }
        }
        return item;
    }
}
