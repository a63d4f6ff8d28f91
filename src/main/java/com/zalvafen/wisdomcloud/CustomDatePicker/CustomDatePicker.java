/*
 * Runs a dialog anchored to the bottom of the screen in which the user picks a date and time
 * column by column, kept between a start time and an end time. The constructor parses both bounds,
 * builds the dialog and gives each of the five columns a listener. show(time) clamps the opening
 * time into range and fills every column. selectedTime is the one shared state: each column pick
 * writes one field into it through select(), and refreshColumns then refills only the columns
 * after it, because their allowed ranges depend on the columns above. The confirm button formats
 * selectedTime and hands it to the handler before the dialog closes.
 */
package com.zalvafen.wisdomcloud.CustomDatePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框：年、月、日、时、分五列，只能选 start 到 end 之间的时间。
 * 点“确定”把选中的时间以 "yyyy-MM-dd HH:mm" 交给 ResultHandler。
 */
public class CustomDatePicker {

    /**
     * Receives the chosen time from the confirm button's click before the dialog closes; the
     * cancel button never calls it.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Used as the output format, and as the parse pattern for any input longer than ten
     * characters.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    /** Column order; Calendar.MONTH is shown one higher (1–12). */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final ResultHandler handler;
    private final Dialog dialog;
    /**
     * parse zeroes the seconds and milliseconds of both bounds; they are set once here and only
     * read after that.
     */
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * The current selection, shared by show, the column listeners and the confirm button; show
     * overwrites its starting value of now.
     */
    private final Calendar selectedTime = Calendar.getInstance();
    /**
     * The column views and their labels are indexed like FIELDS and filled in by the constructor.
     */
    private final DatePickerView[] pickers = new DatePickerView[FIELDS.length];
    private final TextView[] labels = new TextView[FIELDS.length];

    /**
     * The bounds go through the same parse as show, so null or unreadable text becomes the current
     * time. The layout must hold every id looked up below, because each view found there is used
     * without a null check.
     */
    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        startTime = parse(startDate);
        endTime = parse(endDate);

        dialog = new Dialog(context);
        // Window features must be requested before setContentView adds the content, or the
        // platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        // A transparent background, bottom gravity and full width make the layout show as a sheet
        // along the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats the selection at the moment of the tap, so it includes every earlier
                // column change; Locale.CHINA keeps the digits ASCII.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime()));
                dialog.dismiss();
            }
        });

        int[] pickerIds = {R.id.year_pv, R.id.month_pv, R.id.day_pv, R.id.hour_pv, R.id.minute_pv};
        int[] labelIds = {R.id.year_text, R.id.month_text, R.id.day_text, R.id.hour_text, R.id.minute_text};
        for (int i = 0; i < FIELDS.length; i++) {
            // A final copy of the index, so each listener remembers its own column.
            final int column = i;
            pickers[i] = (DatePickerView) dialog.findViewById(pickerIds[i]);
            labels[i] = (TextView) dialog.findViewById(labelIds[i]);
            pickers[i].setOnSelectListener(new DatePickerView.onSelectListener() {
                @Override
                public void onItemSelected(String date) {
                    int value = Integer.parseInt(date);
                    // The month column shows 1–12 while Calendar.MONTH counts from 0, so picking
                    // "03" stores 2.
                    select(FIELDS[column], FIELDS[column] == Calendar.MONTH ? value - 1 : value);
                    // Only the later columns are refilled, because a new year or month can change
                    // the day range while the picked column keeps its own list.
                    refreshColumns(column + 1);
                }
            });
        }
    }

    /**
     * Opens the picker on time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), moved into the allowed
     * range; unreadable text opens it on now.
     */
    public void show(String time) {
        // Copies the parsed instant rather than the Calendar, so selectedTime stays the object the
        // listeners write into.
        selectedTime.setTimeInMillis(parse(time).getTimeInMillis());
        // Clamps into range: with a start of 2020-01-01 00:00, the time "2019-05-05" opens on
        // 2020-01-01 00:00.
        if (selectedTime.before(startTime)) {
            selectedTime.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selectedTime.after(endTime)) {
            selectedTime.setTimeInMillis(endTime.getTimeInMillis());
        }
        refreshColumns(0);
        dialog.show();
    }

    /** Shows or hides the hour and minute columns. */
    public void showSpecificTime(boolean show) {
        // Indexes 3 and 4 are hour and minute in FIELDS; this only hides the views, so the result
        // string still carries their values.
        setColumnVisible(3, show);
        setColumnVisible(4, show);
    }

    /** Shows or hides the year and month columns. */
    public void showYearMonth(boolean show) {
        setColumnVisible(0, show);
        setColumnVisible(1, show);
    }

    public void hideDay(boolean hide) {
        setColumnVisible(2, !hide);
    }

    /** Whether the columns wrap around from the last value to the first. */
    public void setIsLoop(boolean isLoop) {
        for (DatePickerView picker : pickers) {
            picker.setIsLoop(isLoop);
        }
    }

    /** Whether the picker slides up from the bottom when shown. */
    public void setAnimEnabled(boolean enabled) {
        // Zero clears the window animation; the platform input-method style slides the window in
        // from the bottom.
        dialog.getWindow().setWindowAnimations(enabled ? android.R.style.Animation_InputMethod : 0);
    }

    private void setColumnVisible(int column, boolean visible) {
        pickers[column].setVisibility(visible ? View.VISIBLE : View.GONE);
        labels[column].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets one field of the selection, keeping the day inside the month (Jan 31 → Feb 28).
     */
    private void select(int field, int value) {
        // Moving to day 1 before the change stops the lenient Calendar from rolling over: setting
        // February on 2021-01-31 would otherwise give March 3. The old day is then restored,
        // capped to the new month's length, so 2021-01-31 becomes 2021-02-28; a day pick is kept
        // exactly as given.
        int day = selectedTime.get(Calendar.DAY_OF_MONTH);
        selectedTime.set(Calendar.DAY_OF_MONTH, 1);
        selectedTime.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Refills the columns from column "from" on. Each column offers the values allowed under the
     * columns above it: the start's value is the lowest while everything above equals the start,
     * and the end's value the highest likewise. A selection outside that is moved inside.
     */
    private void refreshColumns(int from) {
        // Stays true while every earlier column equals the start's value (atEnd does the same for
        // the end), and only then does that bound limit this column.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Away from the bounds, the range is the field's full span for the current selection;
            // for the day this uses the month set by earlier iterations, e.g. 1–29 in February
            // 2024.
            int min = atStart ? startTime.get(field) : selectedTime.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : selectedTime.getActualMaximum(field);
            // With a start of 2020-03-15 and 2020-03-10 selected, the day minimum is 15, so the
            // day becomes 15.
            int value = Math.max(min, Math.min(max, selectedTime.get(field)));
            if (value != selectedTime.get(field)) {
                // The clamped value is written back at once, so later columns see it along with
                // select's day fix.
                select(field, value);
            }
            // Columns above from are still walked so that atStart and atEnd stay correct, but
            // their lists are left alone.
            if (i >= from) {
                int shown = field == Calendar.MONTH ? 1 : 0;
                ArrayList<String> data = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    data.add(formatValue(field, v + shown));
                }
                pickers[i].setData(data);
                pickers[i].setSelected(formatValue(field, value + shown));
                pickers[i].setCanScroll(data.size() > 1);
            }
            // With a start of 2020-03-15 10:30 and 2021 selected, the year differs, atStart turns
            // false, and every later column gets its full span on the start side.
            atStart = atStart && value == startTime.get(field);
            atEnd = atEnd && value == endTime.get(field);
        }
    }

    private static String formatValue(int field, int value) {
        // Both the list items and the selected item pass through here, so their strings match:
        // year 2024 becomes "2024", minute 5 becomes "05".
        return field == Calendar.YEAR ? String.valueOf(value) : String.format(Locale.CHINA, "%02d", value);
    }

    private static Calendar parse(String text) {
        Calendar calendar = Calendar.getInstance();
        if (text != null) {
            // Text over ten characters is read as date and time ("2020-01-05 08:30"); otherwise it
            // is read as a date only, which parses to midnight.
            String pattern = text.length() > 10 ? FORMAT : "yyyy-MM-dd";
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
            } catch (ParseException e) {
                // stays at now
            }
        }
        // Zeroing the seconds keeps comparisons with the bounds from depending on the seconds of
        // the current time.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
