package com.drabevo.vsuite.flow.model.flow;

/**
 * A receipt names a template of the menu's receiptTemplates, or carries the template text itself
 * in templateData.
 */
public class Receipt {

    private String template;
    private String templateData;

    public Receipt() {
    }

    public Receipt(String template, String templateData) {
        this.template = template;
        this.templateData = templateData;
    }

    public String getTemplate() { return template; }
    public void setTemplate(String template) { this.template = template; }
    public String getTemplateData() { return templateData; }
    public void setTemplateData(String templateData) { this.templateData = templateData; }
}
