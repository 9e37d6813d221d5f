/*
 * Shows a searchable, date-filterable list of past transactions backed by TransactionLogViewModel.
 * onCreate wires the title and icon, then the list, pull-to-refresh, the date picker and the
 * search box. Both the list and the date field subscribe to view model streams, while picker and
 * search input are pushed back into the view model. Loading and refreshing are handed to
 * AsyncRunner, and list updates are posted with runOnUiThread. Tapping a row opens FlowActivity
 * with the transaction converted to a result form.
 */
package com.dorvolia.vagent.posb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabevo.vsuite.android.core.api.dto.TransactionDto;
import com.drabevo.vsuite.android.core.util.AsyncRunner;
import com.drabevo.vsuite.android.core.util.DateUtil;
import com.drabevo.vsuite.android.core.util.JsonUtil;
import com.drabevo.vsuite.android.core.util.ResourceUtil;
import com.drabevo.vsuite.android.core.view.activity.CoreActivity;
import com.drabevo.vsuite.android.core.view.fragment.dialog.DateDialogBuilder;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorvolia.vagent.posb.R;
import com.dorvolia.vagent.posb.view_model.TransactionLogViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import rx.Subscription;

public class TransactionLogActivity extends CoreActivity {

    /**
     * Both subscriptions are assigned during onCreate, and onDestroy unsubscribes each without a
     * null check.
     */
    private Subscription dateSubscription;
    private Subscription transactionsSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dateSubscription.unsubscribe();
        transactionsSubscription.unsubscribe();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        createTitleAndIcon();
        createListView();
        createPullToRefresh();
        createDatePicker();
        createSearch();
    }

    @Override
    protected boolean isSecureActivity() {
        return true;
    }

    @Override
    public TransactionLogViewModel getViewModel() {
        return getViewModel(TransactionLogViewModel.class);
    }

    private void createSearch() {
        EditText searchEditText = findViewById(R.id.search_edit_text);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
            // Every change sends the whole current text to setSearch, including an empty string
            // when the box is cleared.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                getViewModel().setSearch(s.toString());
            }
        });
    }

    private void createDatePicker() {

        EditText dateEditText = findViewById(R.id.date_edit_text);

        dateEditText.setOnClickListener(v -> {

            // Defaults to today. If the field holds text it is parsed as yyyy-MM-dd, and a parse
            // failure is printed and leaves today in place.
            Date currentDate = new Date();
            if (!Strings.isNullOrEmpty(dateEditText.getText().toString())) {
                try {
                    currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateEditText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            new DateDialogBuilder(getSupportFragmentManager())
                    .date(currentDate)
                    .onDateSetListener((view, year, month, day) -> {
                        // The picker's month is passed to DateUtil.dateFrom plus one, e.g. 6
                        // becomes 7. The field itself changes only through the date subscription
                        // below.
                        Date date = DateUtil.dateFrom(year, month + 1, day);
                        getViewModel().setDate(date);
                    })
                    .show();
        });

        // Writes each emitted date back into the field as yyyy-MM-dd, and a null date clears the
        // field.
        dateSubscription = getViewModel()
                .getDate()
                .subscribe(selectedDate -> {

                    if (selectedDate == null) {

                        dateEditText.setText(null);
                    }
                    else {
                        dateEditText.setText(DateFormat.format("yyyy-MM-dd", selectedDate).toString());
                    }
                });
    }

    private void createTitleAndIcon() {

        TextView titleView = findViewById(com.drabevo.vsuite.android.core.R.id.textview_flow_title);
        // Both views come from core layout ids and are null-checked, so a layout without them
        // still works.
        if (titleView != null) {
            titleView.setText(getText(R.string.transaction_log_title));
        }

        ImageView iconView = findViewById(com.drabevo.vsuite.android.core.R.id.imageview_flow_icon);
        if (iconView != null) {
            iconView.setImageResource(R.drawable.list);
            ResourceUtil.setTint(iconView, com.drabevo.vsuite.android.core.R.color.theme_text_color_secondary);
        }
    }

    private void createListView() {

        ListView listView = findViewById(R.id.transactions_list_view);
        // The same adapter instance is captured by the click listener and the subscription, so a
        // clicked position maps to the list currently shown.
        TransactionLogAdapter adapter = new TransactionLogAdapter(getApplicationContext());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> viewTransaction(adapter.getItem(position)));

        transactionsSubscription = getViewModel()
                .getTransactions()
                .subscribe(transactionDtos -> {

                    // A null emission becomes an empty list, which clears the displayed rows.
                    if (transactionDtos == null) {

                        transactionDtos = new LinkedList<>();
                    }

                    // Copied into an effectively final local because the lambda parameter is
                    // reassigned above and cannot be captured by the inner lambda.
                    List<TransactionDto> finalTransactionDtos = transactionDtos;
                    runOnUiThread(() -> {
                        // Clearing, adding all and notifying replaces the entire contents in one
                        // UI-thread pass.
                        adapter.clear();
                        adapter.addAll(finalTransactionDtos);
                        adapter.notifyDataSetChanged();
                    });
                });
    }
    
    private void createPullToRefresh() {

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.pull_to_refresh);

        swipeRefreshLayout.setOnRefreshListener(() -> {

            // A pull only calls refresh. Success and failure both stop the spinner, and failures
            // are recorded with Crashlytics.
            AsyncRunner.builder()
                    .method(() -> {
                        getViewModel().refresh();
                        return null;
                    })
                    .onException(throwable -> {
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        swipeRefreshLayout.setRefreshing(false);
                    })
                    .onResult(o -> swipeRefreshLayout.setRefreshing(false))
                    .run();
        });

        // The spinner is shown at once for the initial run, which calls load and then refresh. A
        // load failure is wrapped unchecked, skips refresh, and ends in onException.
        swipeRefreshLayout.setRefreshing(true);

        AsyncRunner.builder()
                .method(() -> {
                    try {
                        getViewModel().load();
                    } 
                    catch (Throwable t) {
                        throw new RuntimeException(t);
                    }

                    getViewModel().refresh();
                    return null;
                })
                .onException(throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    swipeRefreshLayout.setRefreshing(false);
                })
                .onResult(o -> swipeRefreshLayout.setRefreshing(false))
                .run();
    }

    public void viewTransaction(TransactionDto transaction) {

        Intent intent = new Intent(this, FlowActivity.class);
        // TransactionLogViewModel turns the transaction into a result form, which is sent as JSON
        // under the "PARAM" extra.
        intent.putExtra("PARAM", JsonUtil.toJson(TransactionLogViewModel.createResultFormFlow(transaction)));
        startActivity(intent);
    }
    
    @Override
    protected void setContentView() {
        super.setContentView(R.layout.activity_transaction_log);
    }
}
