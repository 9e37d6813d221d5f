/*
 * Keeps the last fetched transactions in a local SQLite table so the log can be shown without
 * reaching the backend. saveAll replaces the whole table inside one database transaction, and
 * findAll reads it back newest first. Both methods are synchronized on this object, so a read and
 * a rewrite through it never interleave. Amounts are stored as plain decimal text and times as
 * epoch milliseconds, and either may be null.
 */
package com.dorvolia.vagent.posb.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drabevo.vsuite.android.core.CoreApplication;
import com.drabevo.vsuite.android.core.api.dto.TransactionDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionDaoImpl extends SQLiteOpenHelper implements TransactionDao {

    public TransactionDaoImpl() {
        // Opens "transactions.db" at schema version 1 through the application context, so this
        // must be constructed only after CoreApplication.onCreate has set the instance.
        super(CoreApplication.getInstance(), "transactions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // findAll reads these columns by index 0 to 6 in this order, so adding or reordering
        // columns means changing those indexes too.
        db.execSQL("CREATE TABLE transactions (transaction_id TEXT, transaction_type TEXT, account_number TEXT,"
                + " amount TEXT, currency_code TEXT, response_code TEXT, created INTEGER)");
    }

    /**
     * There are no upgrade steps, so raising the version in the constructor would leave the
     * existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized List<TransactionDto> findAll() {
        List<TransactionDto> transactions = new ArrayList<>();
        // Null columns select every column in table order. SQLite sorts NULL lowest, so with
        // "created DESC" rows without a time come last.
        try (Cursor cursor = getReadableDatabase().query("transactions", null, null, null, null, null, "created DESC")) {
            while (cursor.moveToNext()) {
                TransactionDto transaction = new TransactionDto();
                transaction.setTransactionId(cursor.getString(0));
                transaction.setTransactionType(cursor.getString(1));
                transaction.setAccountNumber(cursor.getString(2));
                // Parses back the exact text saveAll wrote, so "12.50" keeps its scale of two.
                transaction.setAmount(cursor.isNull(3) ? null : new BigDecimal(cursor.getString(3)));
                transaction.setCurrencyCode(cursor.getString(4));
                transaction.setResponseCode(cursor.getString(5));
                transaction.setCreated(cursor.isNull(6) ? null : new Date(cursor.getLong(6)));
                transactions.add(transaction);
            }
        }
        return transactions;
    }

    @Override
    public synchronized void saveAll(List<TransactionDto> transactions) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting inside the transaction makes this a full replacement, and an empty list
            // leaves the table empty.
            db.delete("transactions", null, null);
            for (TransactionDto transaction : transactions) {
                ContentValues values = new ContentValues();
                values.put("transaction_id", transaction.getTransactionId());
                values.put("transaction_type", transaction.getTransactionType());
                values.put("account_number", transaction.getAccountNumber());
                // toPlainString avoids exponent text such as "1E+3", so the stored text parses
                // back to the same value.
                values.put("amount", transaction.getAmount() == null ? null : transaction.getAmount().toPlainString());
                values.put("currency_code", transaction.getCurrencyCode());
                values.put("response_code", transaction.getResponseCode());
                values.put("created", transaction.getCreated() == null ? null : transaction.getCreated().getTime());
                db.insert("transactions", null, values);
            }
            // If anything throws before this line, endTransaction rolls back the delete and the
            // inserts together, so the old rows remain.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
