/*
 * Renders each TransactionDto as a row showing its amount, description, result and timestamp.
 * getView inflates the row layout only when no view is being reused. Each populate method then
 * overwrites its own field, so a recycled row shows only the current item's values. The backing
 * list starts empty and is filled by callers.
 */
package com.dorvolia.vagent.posb.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabevo.vsuite.android.core.api.dto.ResponseCode;
import com.drabevo.vsuite.android.core.api.dto.TransactionDto;
import com.dorvolia.vagent.posb.R;
import com.dorvolia.vagent.posb.view_model.TransactionLogViewModel;

import java.math.BigDecimal;
import java.util.LinkedList;

public class TransactionLogAdapter extends ArrayAdapter<TransactionDto> {

    public TransactionLogAdapter(Context context) {
        // The resource argument is 0 because getView is overridden and inflates its own layout.
        super(context, 0, new LinkedList<>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TransactionDto transaction = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_transaction_log, parent, false);
        }

        TextView amountText = convertView.findViewById(R.id.transaction_amount_text);
        TextView descriptionText = convertView.findViewById(R.id.transaction_description_text);
        TextView resultText = convertView.findViewById(R.id.transaction_result);
        TextView timestampText = convertView.findViewById(R.id.transaction_timestamp_text);

        populateTransactionAmount(amountText, transaction);
        populateTransactionDescription(descriptionText, transaction);
        populateTransactionResult(resultText, transaction);
        populateTransactionTimestamp(timestampText, transaction);

        return convertView;
    }

    private void populateTransactionAmount(TextView text, TransactionDto transaction) {

        String amount;
        // Null, zero and negative amounts all show "--". Otherwise the text is the currency code,
        // a space and the amount, prefixed with "- " for debits, e.g. a USD debit of 12.50 becomes
        // "- USD 12.50".
        if (transaction.getAmount() == null || transaction.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
            amount = "--";
        }
        else {
            amount = String.valueOf(transaction.getAmount());
            amount = transaction.getCurrencyCode() + " " + amount;
            if (TransactionLogViewModel.isDebitTransaction(transaction)) {
                amount = "- " + amount;
            }
        }

        text.setText(amount);
    }

    private void populateTransactionDescription(TextView text, TransactionDto transaction) {

        String description = TransactionLogViewModel.getTransactionDescription(transaction);
        text.setText(description);
    }

    private void populateTransactionResult(TextView text, TransactionDto transaction) {

        String resultCode = transaction.getResponseCode();
        // The label comes from ResponseCode.getName. Only "000", matched ignoring case, turns
        // green, and every other code, including null, turns red.
        text.setText(ResponseCode.getName(resultCode));

        if ("000".equalsIgnoreCase(resultCode)) {
            text.setTextColor(Color.GREEN);
        }
        else {
            text.setTextColor(Color.RED);
        }
    }

    private void populateTransactionTimestamp(TextView text, TransactionDto transaction) {

        //E = Day Of Week (e.g., Tue)
        //dd = Day Of Month (e.g., 30)
        //MMM = Month (e.g., Jul)
        //yyyy = Year (e.g., 2019)
        //h:mm = 12 Hour
        //aa = AM/PM
        String formattedDate = DateFormat.format("E dd MMM yyyy h:mmaa", transaction.getCreated()).toString();
        // The pattern puts the AM/PM marker straight after the minutes with no space, e.g. 3:05PM.
        text.setText(formattedDate);
    }
}
