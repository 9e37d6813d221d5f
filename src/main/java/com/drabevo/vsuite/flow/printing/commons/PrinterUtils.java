/*
 * Stateless helpers that turn transaction data into printable text: splitting a timestamp into
 * date and time, renaming keys to their letter runs, formatting amounts, serializing to JSON,
 * flattening nested maps and masking account ids. fromMap serializes through toJson, which gets a
 * fresh ObjectMapper from getJacksonObjectMapper on every call, and then flattens the resulting
 * JSON.
 */
package com.drabevo.vsuite.flow.printing.commons;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.github.wnameless.json.flattener.JsonFlattener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrinterUtils {

    /**
     * Expects yyyy-MM-ddTHH:mm... and returns the date reordered as dd/MM/yyyy plus the first five
     * time characters. Input without a T, with fewer than three date parts or with fewer than five
     * time characters throws.
     */
    public String[] getDateTime(String dateTime) {
        String [] outputDateTime = new String[2];
        final String [] strArr = dateTime.split("T", 2);
        String time = strArr[1].substring(0, 5);
        String dateArr [] = strArr[0].split("-", 3);
        String date = dateArr[2] + "/" + dateArr[1] + "/" + dateArr[0];
        outputDateTime[0] = date;
        outputDateTime[1] = time;
        return outputDateTime;
    }

    /**
     * Each run of letters in a key becomes its own output key holding the entry's value, so
     * "items[0].name" yields both "items" and "name". When two entries produce the same run, the
     * one the HashMap iterates last wins.
     */
    public Map<String, Object> refineMap(Map<String, Object> xmlData) {
        Map<String, Object> output = new HashMap<>();
        for(Map.Entry<String, Object> entry: xmlData.entrySet()) {
            Pattern pattern = Pattern.compile("[a-zA-Z]+");
            Matcher matcher = pattern.matcher(entry.getKey());
            while(matcher.find()) {
                output.put(matcher.group(0), entry.getValue());
            }
        }
        return output;
    }

    /**
     * The string is read as hundredths, so "150000" becomes 1500 and prints "1,500.00". "50"
     * becomes 0.5 and, being below 1, prints through String.valueOf as "0.5". Null or empty input
     * gives "0.00", and non-numeric text throws NumberFormatException.
     */
    public String formatAmount(String amount) {
        BigDecimal value;
        if(amount != null && !amount.isEmpty()) {
            value = new BigDecimal(amount).divide(BigDecimal.valueOf(100));
            if (value.compareTo(BigDecimal.ZERO) == 0) {
                return "0.00";
            } else if (value.compareTo(BigDecimal.ONE) < 0){
                return String.valueOf(value);
            }else {
                DecimalFormat df = new DecimalFormat("#,###.00");
                return df.format(value);
            }
        }
        return "0.00";
    }

    /**
     * Unlike the String overload, this value is not divided by 100: 1234.5 prints "1,234.50" and
     * 0.25 prints "0.25". A null argument fails on unboxing.
     */
    public String formatAmount(Double amount) {
        if(amount != 0.0){
            if(amount < 1) {
                return String.valueOf(amount);
            } else {
                DecimalFormat df = new DecimalFormat("#,###.00");
                return df.format(amount);
            }
        }

        return "0.00";
    }

    /**
     * Serialization failures return null instead of throwing, and fromMap checks for that null.
     */
    public String toJson(Object obj) {
        try {
            return getJacksonObjectMapper().writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * Keys come out in JsonFlattener's dotted and indexed form, such as "a.b" or "list[0]", and
     * the LinkedHashMap keeps the flattener's order.
     */
    public LinkedHashMap<String, Object> fromMap(Map<String, Object> data) {
        if(data == null)
            return null;

        String json = toJson(data);
        if(json == null)
            return null;

        LinkedHashMap<String, Object> base = new LinkedHashMap<>();
        base.putAll(JsonFlattener.flattenAsMap(json));

        return base;
    }

    public ObjectMapper getJacksonObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(SerializationFeature.INDENT_OUTPUT, true);
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, true);
        mapper.disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }

    /**
     * Masks positions counted from the start, from unmaskedPrefix through unmaskedSuffix minus
     * maskedSuffix inclusive. For example, "1234567890" with 2, 8 and 2 masks indices 2 to 6 and
     * gives "12*****890". When that end falls below unmaskedPrefix, nothing is masked.
     */
    public String maskAccountId(final String accountId, final int unmaskedPrefix, final int unmaskedSuffix, final int maskedSuffix) {
        if(accountId == null || accountId.isEmpty())
            return accountId;

        int end = unmaskedSuffix - maskedSuffix;
        StringBuilder builder = new StringBuilder();

        for(int x = 0; x < accountId.length(); x++) {
            char c = accountId.charAt(x);
            if(x >= unmaskedPrefix && x <= end) {
                builder.append("*");
            } else {
                builder.append(c);
            }
        }

        return builder.toString();
    }

}
