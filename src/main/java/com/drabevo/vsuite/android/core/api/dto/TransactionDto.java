/*
 * Carries one transaction in the form the backend's JSON is read into, the form the local store
 * writes and reads, and the form the log shows. Any field may be null. Jackson matches JSON keys
 * through these getter and setter names, so renaming one changes which key is read or written.
 */
package com.drabevo.vsuite.android.core.api.dto;

import java.math.BigDecimal;
import java.util.Date;

public class TransactionDto {

    private String transactionId;
    private String transactionType;
    private String accountNumber;
    /**
     * BigDecimal keeps the amount's exact decimal digits and scale, with no binary rounding.
     */
    private BigDecimal amount;
    private String currencyCode;
    private String responseCode;
    /**
     * Jackson reads a JSON number into a Date as epoch milliseconds by default.
     */
    private Date created;

    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public String getTransactionType() { return transactionType; }
    public void setTransactionType(String transactionType) { this.transactionType = transactionType; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public String getResponseCode() { return responseCode; }
    public void setResponseCode(String responseCode) { this.responseCode = responseCode; }
    public Date getCreated() { return created; }
    public void setCreated(Date created) { this.created = created; }
}
