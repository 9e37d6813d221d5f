package com.drabevo.vsuite.flow.model.flow;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One screen of a flow: the labels of the fields it asks for, the receipt it prints and the
 * response it shows.
 */
public class Step {

    private String title;
    private List<String> fields;
    private Receipt receipt;
    private LinkedHashMap<String, Object> response;

    public Step() {
    }

    public Step(String title, String... fields) {
        this.title = title;
        this.fields = Arrays.asList(fields);
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getFields() { return fields; }
    public void setFields(List<String> fields) { this.fields = fields; }
    public Receipt getReceipt() { return receipt; }
    public void setReceipt(Receipt receipt) { this.receipt = receipt; }
    public LinkedHashMap<String, Object> getResponse() { return response; }
    public void setResponse(LinkedHashMap<String, Object> response) { this.response = response; }
}
