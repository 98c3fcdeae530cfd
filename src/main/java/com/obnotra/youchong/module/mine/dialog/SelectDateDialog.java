/*
 * Shows a bottom sheet with year, month and day wheels and reports the chosen day as epoch
 * milliseconds, accepting only moments before the present. showDatePicker fills the wheels,
 * positions them on today in the GMT+8 zone and installs the confirm handler; the year and month
 * listeners refill later wheels as selections change. The builders write into the shared years,
 * months and days lists, which the confirm handler reads by wheel index, so each wheel's data has
 * to come from the latest build of its list.
 */
package com.obnotra.youchong.module.mine.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.util.ToastUtil;
import com.obnotra.youchong.databinding.DatePickerBinding;
import com.pl.wheelview.WheelView;

import ezy.assist.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SelectDateDialog extends BottomDialog {

    DatePickerBinding binding;

    public SelectDateDialog(Context context) {
        super(context);
        setBackgroundDim(0.5F);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_ymd, null, false);
        setContent(binding.getRoot()).bindCancelButtons();

        // Position 0 is the earliest year, not the current one. It rebuilds the months and the
        // days of January of that year there.
        binding.yearWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int position, String text) {
                if (position == 0) {
                    binding.monthWheel.setData(buildMonths());
                    binding.dayWheel.setData(buildDays(Integer.parseInt(text), 1));
                } else {
                    binding.monthWheel.setData(buildAllMonths());
                    binding.dayWheel.setData(buildDays(Integer.parseInt(text),
                            Integer.parseInt("1")));
                }
                // Any year change puts month and day back at their first entries.
                binding.monthWheel.setDefault(0);
                binding.dayWheel.setDefault(0);
            }

            @Override
            public void selecting(int position, String text) {

            }
        });

        binding.monthWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int position, String text) {
                // The day count comes from the selected year and month texts; blank texts leave
                // the day list as it was.
                if (position == 0 && binding.yearWheel.getSelected() == 0) {
                    binding.dayWheel.setData(buildDays(Integer.parseInt(binding.yearWheel.getSelectedText()), 1));
                } else if (!TextUtils.isEmpty(binding.yearWheel.getSelectedText()) && !TextUtils.isEmpty(text)) {
                    binding.dayWheel.setData(buildDays(Integer.parseInt(binding.yearWheel.getSelectedText()),
                            Integer.parseInt(text)));
                }
                // Day returns to its first entry after every month change.
                binding.dayWheel.setDefault(0);
            }

            @Override
            public void selecting(int position, String text) {

            }
        });
    }

    Calendar calendar;

    /**
     * Shared backing lists; each build clears and refills one, and confirm maps wheel indexes
     * through them.
     */
    ArrayList<String> years = new ArrayList<>();
    ArrayList<String> months = new ArrayList<>();
    ArrayList<String> days = new ArrayList<>();
    private int currentYear;

    /**
     * @return the years from 99 years before to 99 years after the current year
     */
    private ArrayList<String> buildYears() {
        // The list spans currentYear-99 to currentYear+99, 199 entries, so the current year sits
        // at index 99.
        currentYear = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.YEAR);

        years.clear();
        ArrayList<String> mYears = new ArrayList<>();
        for (int i = 99; i > 0; i--) {
            mYears.add("" + (currentYear - i));
        }
        for (int i = 0; i <= 99; i++) {
            mYears.add("" + (currentYear + i));
        }

        // Returns the shared list itself rather than the local copy.
        years.addAll(mYears);
        return years;
    }

    /**
     * Refills months with "1" to "12" and returns a separate list holding the same values.
     */
    private ArrayList<String> buildMonths() {
        months.clear();

        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; ++i)
            list.add(i + "");
        months.addAll(list);
        return list;
    }

    /**
     * Produces the same values as buildMonths.
     */
    private ArrayList<String> buildAllMonths() {
        months.clear();
        ArrayList<String> mMonths = new ArrayList<>();
        for (int i = 1; i <= 12; ++i)
            mMonths.add(i + "");

        months.addAll(mMonths);
        return mMonths;
    }

    /**
     * month is 1-based. Counts days by setting day 1 and rolling DAY_OF_MONTH back one, which
     * wraps to the month's last day without changing the month: month 4 gives 30, and month 2
     * gives 29 in a leap year and 28 otherwise. Returns the shared days list.
     */
    public ArrayList<String> buildDays(int year, int month) {

        days.clear();
        ArrayList<String> mDays = new ArrayList<>();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // Without this reset, today's day, such as 31, would carry into a 30-day month and resolve
        // into the following month before the roll.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DAY_OF_MONTH, -1);

        int daysOfMonth = c.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= daysOfMonth; ++i)
            mDays.add(i + "");
        days.addAll(mDays);

        return days;
    }

    /**
     * Applies the same last-day roll to the current month in GMT+8, refilling days and returning
     * the local copy.
     */
    ArrayList<String> buildDaysOfCurrentMonth() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));


        days.clear();
        ArrayList<String> mDays = new ArrayList<>();

        int daysOfMonth = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        c.set(Calendar.MONTH, c.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DAY_OF_MONTH, -1);

        daysOfMonth = c.get(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= daysOfMonth; ++i) {
            mDays.add(i + "");
        }
        days.addAll(mDays);
        return mDays;
    }

    Date selectedDate;

    /**
     * Popup and wait for user to choose year, month, day
     */
    public SelectDateDialog showDatePicker(DateCallback callback) {
        // The calendar keeps the time of day at which the picker opened; confirm changes only its
        // date fields.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        selectedDate = calendar.getTime();

        binding.yearWheel.setData(buildYears());
        binding.monthWheel.setData(buildMonths());
        binding.dayWheel.setData(buildDaysOfCurrentMonth());

        // Positions the wheels on today, e.g. the year at index 99; indexOf gives -1 if a value is
        // absent.
        binding.yearWheel.setDefault(years.indexOf(calendar.get(Calendar.YEAR) + ""));
        binding.monthWheel.setDefault(months.indexOf((calendar.get(Calendar.MONTH) + 1) + ""));
        binding.dayWheel.setDefault(days.indexOf(calendar.get(Calendar.DAY_OF_MONTH) + ""));

        setDialogClickListener((dialog, which) -> {
            if (callback == null) return;
            if (binding.yearWheel.isScrolling() || binding.monthWheel.isScrolling() || binding.dayWheel.isScrolling()) return;
            int year = binding.yearWheel.getSelected();
            int month = binding.monthWheel.getSelected();
            int day = binding.dayWheel.getSelected();

            // Returns only when no year is selected, or when month and day are both unselected.
            if (year < 0 || (month < 0 && day < 0))
                return;

            // Month text is 1-based and Calendar months are 0-based, hence the minus one.
            calendar.set(Integer.parseInt(years.get(year)), Integer.parseInt(months.get(month)) - 1, Integer.parseInt(days.get(day)));
            // Choosing today normally passes, because the kept time of day is already past; any
            // later day shows a toast instead. Nothing here dismisses the dialog in either case.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {

                callback.onDateSelected(calendar.getTimeInMillis());
            } else {
                ToastUtil.showToast(getContext(), "生日选择不正确");
            }
        }, R.id.btn_confirm);
        show();

        return this;
    }

    public interface DateCallback {
        /**
         * Milliseconds since the epoch for the chosen date, carrying the time of day from when the
         * picker opened.
         */
        void onDateSelected(long timetrap);
    }

}
