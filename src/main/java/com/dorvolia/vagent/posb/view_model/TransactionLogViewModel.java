/*
 * Holds the transactions read from the local store and republishes a filtered copy whenever the
 * search text, the day or the loaded list changes. load reads the store, and refresh replaces the
 * store from the backend and then loads. Both end in publish, which builds a new list instead of
 * filtering in place. The static helpers turn one transaction into display text and into a
 * one-step flow with a printable receipt.
 */
package com.dorvolia.vagent.posb.view_model;

import androidx.lifecycle.ViewModel;

import com.dorvolia.vagent.posb.api.TransactionService;
import com.dorvolia.vagent.posb.model.dao.TransactionDao;
import com.drabevo.vsuite.android.core.api.dto.ResponseCode;
import com.drabevo.vsuite.android.core.api.dto.TransactionDto;
import com.drabevo.vsuite.android.core.util.IocUtil;
import com.drabevo.vsuite.flow.model.flow.Flow;
import com.drabevo.vsuite.flow.model.flow.Receipt;
import com.drabevo.vsuite.flow.model.flow.Step;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The agent's transactions, loaded from the device and refreshed from the backend, narrowed by a
 * search text and a day.
 */
public class TransactionLogViewModel extends ViewModel {

    /** The receipt printed for a transaction, in TemplateParser's line format. */
    static final String TRANSACTION_RECEIPT = "#CT POSB AGENT\n"
            + "#CT TRANSACTION RECEIPT\n"
            + "#BF -\n"
            + "#MT Reference|${reference}\n"
            + "#MT Type|${type}\n"
            + "#MT Account|${account}\n"
            + "#MT Amount|${currency} ${amount}\n"
            + "#MT Date|${date}\n"
            + "#BF -\n"
            + "#CT ${result}\n"
            + "#NL-2\n";

    /**
     * A BehaviorSubject replays its latest list to each new subscriber but emits nothing until
     * load, setSearch or setDate first publishes.
     */
    private final BehaviorSubject<List<TransactionDto>> transactions = BehaviorSubject.create();
    private final BehaviorSubject<Date> date = BehaviorSubject.create();

    /**
     * Volatile, so a list assigned by load on one thread is seen by publish on another. It is only
     * ever replaced whole.
     */
    private volatile List<TransactionDto> loaded = new ArrayList<>();
    private String search = "";
    private Date day;

    public Observable<List<TransactionDto>> getTransactions() {
        return transactions;
    }

    public Observable<Date> getDate() {
        return date;
    }

    public void setSearch(String search) {
        // Lower-cased once here, because publish compares it against lower-cased text. An empty
        // search matches every transaction, since every string contains "".
        this.search = search.toLowerCase(Locale.ROOT);
        publish();
    }

    public void setDate(Date day) {
        this.day = day;
        // Pushed to getDate observers before refiltering. A null day turns the day filter off.
        date.onNext(day);
        publish();
    }

    public void load() {
        loaded = IocUtil.get(TransactionDao.class).findAll();
        publish();
    }

    public void refresh() throws IOException {
        // The backend call blocks on the network. If it throws, nothing is saved and the stored
        // list stays as it was.
        IocUtil.get(TransactionDao.class).saveAll(IocUtil.get(TransactionService.class).getTransactions());
        load();
    }

    private synchronized void publish() {
        List<TransactionDto> shown = new ArrayList<>();
        // Days are compared as "yyyy-MM-dd" text in the default time zone. A transaction at 09:00
        // and one at 23:59 of the chosen day both produce the same text, so both match.
        String dayText = day == null ? null : format("yyyy-MM-dd", day);
        for (TransactionDto transaction : loaded) {
            // A CASH_IN on account 0971000001 gives "cash in 0971000001 " followed by the
            // lower-cased id, so "cash" or part of the account number matches it.
            String text = (getTransactionDescription(transaction) + " " + transaction.getTransactionId()).toLowerCase(Locale.ROOT);
            // While a day is set, a transaction with no created time is always left out.
            if (text.contains(search) && (dayText == null || transaction.getCreated() != null
                    && dayText.equals(format("yyyy-MM-dd", transaction.getCreated())))) {
                shown.add(transaction);
            }
        }
        transactions.onNext(shown);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    /** Cash in and bill payments draw on the agent's own account. */
    public static boolean isDebitTransaction(TransactionDto transaction) {
        return "CASH_IN".equals(transaction.getTransactionType()) || "BILL_PAYMENT".equals(transaction.getTransactionType());
    }

    /** The type in words and the account, e.g. "Cash In 0971000001". */
    public static String getTransactionDescription(TransactionDto transaction) {
        StringBuilder words = new StringBuilder();
        // A null type becomes "null". Each underscore-separated word keeps its first character and
        // lower-cases the rest, so BILL_PAYMENT gives "Bill Payment ".
        for (String word : String.valueOf(transaction.getTransactionType()).split("_")) {
            words.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT)).append(' ');
        }
        return words + String.valueOf(transaction.getAccountNumber());
    }

    /**
     * A one-step flow that shows the transaction's values and prints them on the transaction
     * receipt.
     */
    public static Flow createResultFormFlow(TransactionDto transaction) {
        // The keys match the ${...} placeholders of TRANSACTION_RECEIPT, and LinkedHashMap keeps
        // this insertion order.
        LinkedHashMap<String, Object> response = new LinkedHashMap<>();
        response.put("reference", transaction.getTransactionId());
        response.put("type", transaction.getTransactionType());
        response.put("account", transaction.getAccountNumber());
        response.put("amount", transaction.getAmount() == null ? "" : transaction.getAmount().toPlainString());
        response.put("currency", transaction.getCurrencyCode());
        // A code that ResponseCode does not know is shown as the code itself.
        response.put("result", ResponseCode.getName(transaction.getResponseCode()));
        // Formatted to the minute in the default time zone; a missing time prints empty.
        response.put("date", transaction.getCreated() == null ? "" : format("yyyy-MM-dd HH:mm", transaction.getCreated()));

        Flow flow = new Flow(getTransactionDescription(transaction), null);
        Step step = flow.step("Transaction");
        step.setResponse(response);
        step.setReceipt(new Receipt(null, TRANSACTION_RECEIPT));
        return flow;
    }
}
