// Stand-in for the Android-PickerView library (not served): a bottom dialog with cancel, title and
// submit over Android's DatePicker (year, month, day) and TimePicker (hour, minute). Submit tells
// the listener the picked time; the columns not shown keep the values of the start date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The constructor builds the whole dialog from PickerOptions, and show() only displays it. On
 * submit, pickedTime() starts from options.date, or from the current time, and overwrites only the
 * fields of the pickers that exist. Unlike the library, type[5] builds no seconds column here.
 * Seconds therefore come from options.date, or from the moment of submit when no date is set. With
 * no date and no date picker, the date is likewise the day of submit.
 */
public class TimePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int padding = dp(12);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleRow = new LinearLayout(options.context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        if (options.bgColorTitle != 0) {
            titleRow.setBackgroundColor(options.bgColorTitle);
        }
        TextView cancelView = textView(options.textContentCancel, 16, options.textColorCancel);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        titleRow.addView(cancelView);
        TextView titleView = textView(options.textContentTitle, options.textSizeTitle, options.textColorTitle);
        titleView.setGravity(Gravity.CENTER);
        titleRow.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submitView = textView(options.textContentConfirm, 16, options.textColorConfirm);
        submitView.setPadding(padding, padding, padding, padding);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(pickedTime().getTime(), v);
                }
            }
        });
        titleRow.addView(submitView);
        root.addView(titleRow);

        LinearLayout pickers = new LinearLayout(options.context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.setGravity(Gravity.CENTER_HORIZONTAL);
        if (options.bgColorWheel != 0) {
            pickers.setBackgroundColor(options.bgColorWheel);
        }
        boolean[] type = options.type;
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(options.context);
            if (options.startDate != null) {
                datePicker.setMinDate(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null) {
                datePicker.setMaxDate(options.endDate.getTimeInMillis());
            }
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            pickers.addView(datePicker);
        }
        if (type[3] || type[4]) {
            timePicker = new TimePicker(options.context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            pickers.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(options.context);
        scrollView.addView(pickers);
        root.addView(scrollView);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private Calendar pickedTime() {
        Calendar time = Calendar.getInstance();
        if (options.date != null) {
            time.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (datePicker != null) {
            time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            time.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            time.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        return time;
    }

    private TextView textView(String text, int sizeSp, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(sizeSp);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    private int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density);
    }
}
