/*
 * Drives three PickerView wheels that pick a birthday and reports each pick to a ResultListener.
 * refreshView clamps the start date into range, builds the year and month labels, and rebuilds the
 * day wheel through resetDay. It then installs the scroll listeners and reports the pick once.
 * When a wheel stops, its index is turned into selectYear, selectMonth or selectDay. A year or
 * month change also rebuilds the day wheel, which can pull the day down. setSelectBirthday only
 * takes effect at the next refreshView.
 */
package com.yy.leopard.business.user.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.yy.leopard.R;
import com.yy.leopard.bizutils.UIUtils;
import com.yy.leopard.business.holder.BaseHolder;
import com.yy.leopard.widget.PickerView;

import java.util.Calendar;

/**
 * Year, month and day wheels for a birthday. The data is "now" in milliseconds: the years run
 * from 80 years before it to 18 years before it (one must be an adult), and the day wheel follows
 * the month's length. The pick goes to the listener as "yyyy-M-d" when the data is set and each
 * time a wheel comes to rest.
 */
public class BirthdaySelectHolder extends BaseHolder<Long> {
    /**
     * Age bounds turned into years: with a current year Y, the year wheel runs from Y-80 to Y-18.
     */
    private static final int MIN_AGE = 18;
    private static final int MAX_AGE = 80;

    public interface ResultListener {
        void onResult(String birthday, int year, int month, int day);
    }

    private PickerView pvYear;
    private PickerView pvMonth;
    private PickerView pvDay;
    private ResultListener listener;

    /**
     * Year of the first entry on the year wheel; wheel index i stands for minYear + i.
     */
    private int minYear;
    private int selectYear = 1990;
    private int selectMonth = 1;
    private int selectDay = 1;
    /**
     * Length of the day list last given to pvDay. It is 0 before the first resetDay, so the first
     * call takes the grow branch.
     */
    private int shownDayCount;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.holder_birthday_select, null, false);
        pvYear = (PickerView) view.findViewById(R.id.pv_year);
        pvMonth = (PickerView) view.findViewById(R.id.pv_month);
        pvDay = (PickerView) view.findViewById(R.id.pv_day);
        pvDay.setSelectedTextStyle(18, R.color.birthday_select);
        pvDay.setUnselectedTextStyle(15, R.color.birthday_unselect);
        return view;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The wheels start on birthday ("yyyy-M-d"); text in another form is ignored.
     */
    public void setSelectBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        // Exactly three parts are required: "1995-7-3" gives 1995, 7 and 3, while "1995-07" is
        // ignored. The values are not range-checked here; refreshView and resetDay clamp them
        // later.
        String[] parts = birthday.split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            // The fields are assigned only after all three parts have parsed, so one bad part
            // leaves the previous pick whole.
            selectYear = year;
            selectMonth = month;
            selectDay = day;
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void refreshView() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(getData());
        int maxYear = now.get(Calendar.YEAR) - MIN_AGE;
        minYear = now.get(Calendar.YEAR) - MAX_AGE;
        // A start year too recent for age 18 moves to maxYear, and one older than 80 moves to
        // minYear.
        selectYear = Math.max(minYear, Math.min(maxYear, selectYear));
        selectMonth = Math.max(1, Math.min(12, selectMonth));

        // The range includes both ends, so the wheel has MAX_AGE - MIN_AGE + 1 = 63 years.
        String[] years = new String[maxYear - minYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (minYear + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        initPicker(pvYear, years, selectYear - minYear);
        initPicker(pvMonth, months, selectMonth - 1);
        resetDay();

        pvYear.setOnScrollListener(new PickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(PickerView view, int scrollState) {
                if (scrollState == PickerView.SCROLL_STATE_IDLE) {
                    // Wheel values are indexes from 0, so the year is minYear plus the index, and
                    // month and day add 1.
                    selectYear = minYear + view.getValue();
                    // The day wheel is rebuilt before reporting, so a day past the new month's end
                    // is clamped first. For example, day 31 moved to February is reported as 28 or
                    // 29.
                    resetDay();
                    result();
                }
            }
        });
        pvMonth.setOnScrollListener(new PickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(PickerView view, int scrollState) {
                if (scrollState == PickerView.SCROLL_STATE_IDLE) {
                    selectMonth = view.getValue() + 1;
                    resetDay();
                    result();
                }
            }
        });
        pvDay.setOnScrollListener(new PickerView.OnScrollListener() {
            @Override
            public void onScrollStateChange(PickerView view, int scrollState) {
                if (scrollState == PickerView.SCROLL_STATE_IDLE) {
                    selectDay = view.getValue() + 1;
                    result();
                }
            }
        });
        // Reports the starting pick at once, so the listener has a value even if no wheel is ever
        // moved.
        result();
    }

    private void initPicker(PickerView picker, String[] values, int value) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        picker.setEditTextInput(false);
        picker.setValue(value);
        picker.setSelectedTextStyle(18, R.color.birthday_select);
        picker.setUnselectedTextStyle(15, R.color.birthday_unselect);
    }

    /**
     * The day wheel gets the days of the selected month; a day past its end moves to the last.
     */
    private void resetDay() {
        Calendar calendar = Calendar.getInstance();
        // The day of month is set to 1 before the month length is read. Otherwise a current day
        // such as the 31st could roll a short month over into the next one and give the wrong
        // length.
        calendar.set(selectYear, selectMonth - 1, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectDay = Math.max(1, Math.min(dayCount, selectDay));
        String[] days = new String[dayCount];
        for (int i = 0; i < dayCount; i++) {
            days[i] = (i + 1) + "日";
        }
        // The range shrinks before the values change and grows after, so the wheel never holds
        // a range its values don't cover.
        pvDay.setMinValue(0);
        if (dayCount < shownDayCount) {
            pvDay.setMaxValue(dayCount - 1);
            pvDay.setDisplayedValues(days);
        } else {
            pvDay.setDisplayedValues(days);
            pvDay.setMaxValue(dayCount - 1);
        }
        shownDayCount = dayCount;
        // The index is the day minus 1, taken after clamping, so it always lies within the new
        // range.
        pvDay.setValue(selectDay - 1);
    }

    private void result() {
        if (listener != null) {
            listener.onResult(selectYear + "-" + selectMonth + "-" + selectDay, selectYear, selectMonth, selectDay);
        }
    }
}
