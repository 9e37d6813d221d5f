/*
 * Holds one node of a built menu tree, filled by MenuItemBuilder in the same package and read
 * through getters, and turns the whole tree into pretty-printed JSON.
 */
package com.drabevo.vsuite.flow.model.menu;

import com.drabevo.vsuite.flow.model.flow.Flow;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

/**
 * A built menu entry: it opens an activity by name, starts a flow, or holds sub-items.
 */
public class MenuItem {

    /**
     * Package-private so MenuItemBuilder can set them directly; unset fields stay null.
     */
    String title;
    String shortTitle;
    String icon;
    String activity;
    Flow flow;
    List<MenuItem> items;
    Map<String, String> receiptTemplates;

    public String getTitle() { return title; }
    public String getShortTitle() { return shortTitle; }
    public String getIcon() { return icon; }
    public String getActivity() { return activity; }
    public Flow getFlow() { return flow; }
    public List<MenuItem> getItems() { return items; }
    public Map<String, String> getReceiptTemplates() { return receiptTemplates; }

    /** The menu as JSON, nulls left out. */
    public String toJson() {
        try {
            // Jackson walks the getters, so sub-items nest recursively, and NON_NULL drops every
            // unset field.
            return new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
                    .writerWithDefaultPrettyPrinter().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // A serialization failure becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
