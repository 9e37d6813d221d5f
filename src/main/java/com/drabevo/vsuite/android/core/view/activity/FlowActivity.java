/*
 * Reads the flow from the intent's JSON and hands it to FlowViewModel, then builds the screen from
 * that model's current step. A subclass supplies only the printing, through printReceipt.
 */
package com.drabevo.vsuite.android.core.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.vsuite.android.core.R;
import com.drabevo.vsuite.android.core.util.JsonUtil;
import com.drabevo.vsuite.android.core.view_model.FlowViewModel;
import com.drabevo.vsuite.flow.model.flow.Flow;

import java.util.Map;

/**
 * Shows the flow passed as JSON in the PARAM extra: its title, the current step's response as
 * label/value lines, and Print when the step has a receipt.
 */
public abstract class FlowActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry PARAM; without it fromJson returns null.
        Flow flow = JsonUtil.fromJson(getIntent().getStringExtra("PARAM"), Flow.class);
        // The flow must be set before getResponse and getCurrentStep read from the view model
        // below.
        getViewModel().setFlow(flow);
        ((TextView) findViewById(R.id.textview_flow_title)).setText(flow.getTitle());

        LinearLayout lines = findViewById(R.id.layout_flow_lines);
        for (Map.Entry<String, Object> entry : getViewModel().getResponse().entrySet()) {
            TextView line = new TextView(this);
            // Each entry becomes one "key: value" line, for example "amount: 12.50". A null value
            // shows as "null".
            line.setText(entry.getKey() + ": " + entry.getValue());
            lines.addView(line);
        }

        if (getViewModel().getCurrentStep().getReceipt() != null) {
            View print = findViewById(R.id.button_flow_print);
            print.setVisibility(View.VISIBLE);
            print.setOnClickListener(v -> printReceipt());
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_flow);
    }

    @Override
    public FlowViewModel getViewModel() {
        return getViewModel(FlowViewModel.class);
    }

    public abstract Object printReceipt();
}
