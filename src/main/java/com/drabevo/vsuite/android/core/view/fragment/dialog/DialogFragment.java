/*
 * Chained setters fill the fields, show(tag) adds the fragment through the stored manager, and
 * onCreateDialog reads the fields to build an AlertDialog. The confirm click is wired only after
 * the dialog appears, so a failed length check can leave it open.
 */
package com.drabevo.vsuite.android.core.view.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.drabevo.vsuite.android.core.R;

/**
 * A message dialog built fluently, optionally with a text entry. Confirm hands the entry to the
 * handler; an entry shorter than minInputLength gets an error and the dialog stays.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {

    public interface OnConfirmHandler {
        void OnConfirm(String inputValue);
    }

    private FragmentManager fragmentManager;
    private String title;
    private String message;
    private boolean hasTextEntry;
    private String confirmText;
    private OnConfirmHandler onConfirm;
    /**
     * Defaults to 0, which lets any entry, even an empty one, pass the check.
     */
    private int minInputLength;

    public DialogFragment fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public DialogFragment title(String title) {
        this.title = title;
        return this;
    }

    public DialogFragment message(String message) {
        this.message = message;
        return this;
    }

    public DialogFragment hasTextEntry(boolean hasTextEntry) {
        this.hasTextEntry = hasTextEntry;
        return this;
    }

    public DialogFragment confirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogFragment onConfirm(OnConfirmHandler onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public DialogFragment minInputLength(int minInputLength) {
        this.minInputLength = minInputLength;
        return this;
    }

    public void show(String tag) {
        // fragmentManager(...) must be set first; the tag names the fragment in that manager.
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built even without a text entry; then it is never shown and its value stays empty,
        // length 0.
        EditText input = new EditText(getActivity());
        // An id lets the platform save and restore the typed text across recreation.
        input.setId(android.R.id.edit);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setView(hasTextEntry ? input : null)
                .setPositiveButton(confirmText, null)
                .create();
        // Set on show so that a short entry can keep the dialog open.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // With minInputLength 4, "abc" has length 3 and gets the error with the dialog left
            // open, while "abcd" passes.
            String value = input.getText().toString();
            if (value.length() < minInputLength) {
                input.setError(getString(R.string.dialog_error_min_length, minInputLength));
                return;
            }
            // Dismissal is requested before the handler runs; with no handler set the dialog just
            // closes.
            dismiss();
            if (onConfirm != null) {
                onConfirm.OnConfirm(value);
            }
        }));
        return dialog;
    }
}
