/*
 * Bottom-sheet picker for a date earlier than now, built from three wheels whose string lists are
 * mirrored in yearList, monthList and dataList so a selected row can be turned back into a number.
 * show fills the wheels for today's date in GMT+8 and preselects it. The year and month listeners
 * rebuild the lower lists whenever a selection settles, so the day count follows the chosen month.
 * On confirm, the three values are set into mCalendar and passed on only if the result is earlier
 * than now; otherwise a toast is shown.
 */
package com.obnotra.youchong.common.module.mine.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.util.ToastUtil;
import com.obnotra.youchong.databinding.DialogSelectYmdBinding;
import com.pl.wheelview.WheelView;

import ezy.assist.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SelectYMDDialog extends BottomDialog {
    DialogSelectYmdBinding binding;
    Calendar mCalendar;
    Date mTime;
    /**
     * These lists mirror what each wheel shows; the builders below clear and refill them so that
     * positions from getSelected map back to values.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dataList = new ArrayList<>();

    public SelectYMDDialog(Context context) {
        super(context);
        setDimAmount(0.5f);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_select_ymd, null, false);
        setView(binding.getRoot()).useDefaultActions();
        binding.wheelYear.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int index, String s) {
            }

            @Override
            public void endSelect(int index, String s) {
                // Index 0 is the first year in the list, which is 99 years back; it also starts
                // at the days of January of that year.
                if (index == 0) {
                    binding.wheelMonth.setData(setCurrentMonthList());
                    binding.wheelDay.setData(getDaysByYearMonthList(Integer.parseInt(s), 1));
                } else {
                    // setCurrentMonthList and toMonth both yield the list 1 to 12, so both
                    // branches load the same months.
                    binding.wheelMonth.setData(toMonth());
                    binding.wheelDay.setData(getDaysByYearMonthList(Integer.parseInt(s), Integer.parseInt("1")));
                }
                // Month and day go back to their first rows, matching the January day list just
                // loaded.
                binding.wheelMonth.setDefault(0);
                binding.wheelDay.setDefault(0);
            }
        });

        binding.wheelMonth.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int index, String s) {

            }

            @Override
            public void endSelect(int index, String s) {
                // When both the year and month indexes are 0, the days come from January of the
                // first year in the list.
                if (index != 0 || binding.wheelYear.getSelected() != 0) {
                    if (!TextUtils.isEmpty(binding.wheelYear.getSelectedText()) && !TextUtils.isEmpty(s)) {
                        // Days are rebuilt from the selected year and month text, so February gets
                        // 28 or 29 rows depending on the year.
                        binding.wheelDay.setData(getDaysByYearMonthList(Integer.parseInt(binding.wheelYear.getSelectedText()), Integer.parseInt(s)));
                    }
                } else {
                    binding.wheelDay.setData(getDaysByYearMonthList(Integer.parseInt(yearList.get(0)), 1));
                }
                binding.wheelDay.setDefault(0);
            }
        });
    }


    private ArrayList<String> toYear() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        nowYear = calendar.get(Calendar.YEAR);
        yearList.clear();
        // Yields 199 years: the 99 before the current year, then the current year at index 99,
        // then the 99 after it.
        for (int i = 99; i > 0; i--) {
            yearList.add((nowYear - i) + "");
        }
        for (int i = 0; i <= 99; i++) {
            yearList.add((nowYear + i) + "");
        }

        return yearList;
    }

    private int nowYear;

    // 整年
    private ArrayList<String> setCurrentMonthList() {
        // Returns a fresh list of "1" to "12" and copies it into the monthList field, the same
        // result as toMonth.
        monthList.clear();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        ArrayList<String> monthList = new ArrayList<>();

        calendar.get(Calendar.MONTH);
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + "");
        }
        this.monthList.addAll(monthList);
        return monthList;
    }

    // 整年
    private ArrayList<String> toMonth() {
        monthList.clear();
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(i + "");
        }
        this.monthList.addAll(monthList);
        return monthList;
    }

    public ArrayList<String> getDaysByYearMonthList(int year, int month) {
        dataList.clear();
        ArrayList<String> dataList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 first stops today's day, such as the 31st, from spilling into the
        // next month when the target month is shorter.
        calendar.set(Calendar.DATE, 1);
        // roll wraps within the month without changing it, so stepping back one day from the 1st
        // lands on the last day: 29 for February of a leap year, 30 for April.
        calendar.roll(Calendar.DATE, -1);
        int maxDay = calendar.get(Calendar.DATE);
        for (int i = 1; i <= maxDay; i++) {
            dataList.add(i + "");
        }
        this.dataList.addAll(dataList);
        // Returns the field itself, unlike the other builders, which return their local list.
        return this.dataList;
    }

    /**
     * 当前月份的天数列表
     */
    ArrayList<String> toDay() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        dataList.clear();

        ArrayList<String> dataList = new ArrayList<>();
        int nowDay = calendar.get(Calendar.DATE);
        int nowMonth = calendar.get(Calendar.MONTH);

        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        // Same last-day computation as getDaysByYearMonthList, applied to the current month in
        // GMT+8.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        int maxDay = calendar.get(Calendar.DATE);
        for (int i = 1; i <= maxDay; i++) {
            dataList.add(i + "");
        }
        this.dataList.addAll(dataList);
        return dataList;
    }

    public SelectYMDDialog show(OnSubmitListener listener) {
        // The time of day from this moment stays in mCalendar, because the confirm handler sets
        // only the year, month and day.
        mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        mTime = mCalendar.getTime();
        binding.wheelYear.setData(toYear());
        binding.wheelMonth.setData(setCurrentMonthList());
        binding.wheelDay.setData(toDay());
        // Each default is found by text, so the year lands at index 99 and the day at today's
        // position in dataList.
        binding.wheelYear.setDefault(yearList.indexOf(mCalendar.get(Calendar.YEAR) + ""));

        binding.wheelMonth.setDefault(monthList.indexOf(mCalendar.get(Calendar.MONTH) + 1 + "")); //+1
        binding.wheelDay.setDefault(dataList.indexOf(mCalendar.get(Calendar.DATE) + ""));
        setDismissActions((dialog, which) -> {
            if (listener == null) return;
            // Ignored while any wheel is still moving, so the rows read below have settled.
            if (binding.wheelYear.isScrolling() || binding.wheelMonth.isScrolling() || binding.wheelDay.isScrolling())
                return;
            int i = binding.wheelYear.getSelected();
            int j = binding.wheelMonth.getSelected();
            int k = binding.wheelDay.getSelected();
            // Returns without submitting when no year is selected, or when neither month nor day
            // is.
            if (i < 0) return;
            if (j < 0 && k < 0) return;
            // Rows map back through the mirrored lists, and the month is shifted to Calendar's
            // 0-based count.
            mCalendar.set(Integer.parseInt(yearList.get(i)), Integer.parseInt(monthList.get(j)) - 1, Integer.parseInt(dataList.get(k)));

            // The check is strictly earlier than now: today passes, because its time of day comes
            // from when the dialog opened, while any later day is refused with a toast.
            if ((mCalendar.getTimeInMillis() < System.currentTimeMillis())){
                listener.onSubmit(mCalendar.getTimeInMillis());
                return;
            }
            ToastUtil.show(getContext(),"生日选择不正确");
        }, R.id.btn_confirm);
        show();
        return this;
    }

    public interface OnSubmitListener {
        void onSubmit(long time);
    }

}
