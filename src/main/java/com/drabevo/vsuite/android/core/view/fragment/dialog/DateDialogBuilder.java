/*
 * Opens a date picker from chained settings: date() and onDateSetListener() store state, show()
 * adds the fragment, and onCreateDialog reads that state to build the picker.
 */
package com.drabevo.vsuite.android.core.view.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date picker opened on the given date.
 */
public class DateDialogBuilder extends androidx.fragment.app.DialogFragment {

    private FragmentManager fragmentManager;
    /**
     * Defaults to now, so without date() the picker opens on today.
     */
    private Date date = new Date();
    private DatePickerDialog.OnDateSetListener listener;

    /**
     * A recreated fragment comes through this constructor and loses the manager, listener and
     * chosen date.
     */
    public DateDialogBuilder() {
    }

    public DateDialogBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public DateDialogBuilder date(Date date) {
        this.date = date;
        return this;
    }

    public DateDialogBuilder onDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(fragmentManager, "DIALOG_DATE");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, as the picker expects; March 5 passes month 2.
        calendar.setTime(date);
        return new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
