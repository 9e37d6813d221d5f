/*
 * Subclasses supply the layout and the view model. onCreate sets the secure flag first and then
 * calls the layout hook. A single field tracks the wait dialog, so at most one is shown at a time.
 */
package com.drabevo.vsuite.android.core.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drabevo.vsuite.android.core.view.fragment.dialog.DialogFragment;

/**
 * Base of every screen: sets its content through the setContentView() hook, keeps secure screens
 * out of screenshots, and gives view models and dialogs.
 */
public abstract class CoreActivity extends FragmentActivity {

    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSecureActivity()) {
            // Added before the content is set, so the screen is never shown without the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Runs inside super.onCreate, so a subclass can look up views only after calling
        // super.onCreate.
        setContentView();
    }

    protected boolean isSecureActivity() {
        return false;
    }

    /** Sets the screen's layout. */
    protected abstract void setContentView();

    public abstract ViewModel getViewModel();

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        // A provider scoped to this activity returns the same instance on every call and keeps it
        // across configuration changes, so repeated calls share state.
        return new ViewModelProvider(this).get(type);
    }

    public DialogFragment dialog() {
        return new DialogFragment().fragmentManager(getSupportFragmentManager());
    }

    public void showWarnDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showWaitDialog() {
        // Any dialog already showing is dismissed first, so a second call replaces it instead of
        // stacking another.
        hideWaitDialog();
        waitDialog = ProgressDialog.show(this, null, null, true);
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
