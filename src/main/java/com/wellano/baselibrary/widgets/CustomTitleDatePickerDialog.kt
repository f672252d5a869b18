package com.wellano.baselibrary.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Locale

/**
 * A date picker whose title shows the date being picked as yyyy-MM-dd.
 * month counts from 0, as in DatePickerDialog.
 */
class CustomTitleDatePickerDialog(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, listener, year, month, dayOfMonth) {

    init {
        setTitle(dateText(year, month, dayOfMonth))
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        super.onDateChanged(view, year, month, dayOfMonth)
        setTitle(dateText(year, month, dayOfMonth))
    }

    private fun dateText(year: Int, month: Int, dayOfMonth: Int) =
        String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
}
