/*
 * Builds its list from CoreApplication's main menu, showing the titles in menu order. A tap opens
 * the activity whose class is looked up by name under the app's ".activity." package. This screen
 * has no view model.
 */
package com.drabevo.vsuite.android.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModel;

import com.drabevo.vsuite.android.core.CoreApplication;
import com.drabevo.vsuite.android.core.R;
import com.drabevo.vsuite.flow.model.menu.MenuItem;

import java.util.List;

/**
 * Lists the main menu's items; an item opens the app's activity of that name.
 */
public class HomeActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<MenuItem> items = CoreApplication.getInstance().getMainMenu().getItems();
        ListView listView = findViewById(R.id.listview_home_menu);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                items.stream().map(MenuItem::getTitle).toArray(String[]::new)));
        listView.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
    }

    private void open(MenuItem item) {
        try {
            // For example, package a.b and item activity "LogActivity" give the class name
            // "a.b.activity.LogActivity".
            startActivity(new Intent(this, Class.forName(getPackageName() + ".activity." + item.getActivity())));
        } catch (ClassNotFoundException e) {
            // A name that matches no class shows a warning instead of crashing.
            showWarnDialog(getString(R.string.user_unhandled_exception));
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_home);
    }

    @Override
    public ViewModel getViewModel() {
        // This screen keeps no state in a view model.
        return null;
    }
}
