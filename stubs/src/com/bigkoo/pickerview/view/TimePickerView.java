// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView
// (com.contrarywind:Android-PickerView is served by no registry): a year, a month and a day wheel
// (ids year, month, day, under a top bar rv_topbar) within the builder's range, placed in its decor
// view; each wheel that settles tells the change listener the date the wheels show.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import com.lorvodex.top.R;
import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final LinearLayout root;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final int startYear;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = new View(context);
        topBar.setId(R.id.rv_topbar);
        root.addView(topBar);
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(context, R.id.year, wheels);
        month = wheel(context, R.id.month, wheels);
        day = wheel(context, R.id.day, wheels);
        root.addView(wheels);
        Calendar start = options.startDate != null ? options.startDate : Calendar.getInstance();
        Calendar end = options.endDate != null ? options.endDate : Calendar.getInstance();
        startYear = start.get(Calendar.YEAR);
        year.setRange(startYear, end.get(Calendar.YEAR) - start.get(Calendar.YEAR) + 1);
        month.setRange(1, 12);
        setDate(options.date != null ? options.date : end);
        if (options.decorView != null) {
            root.setVisibility(View.GONE);
            options.decorView.addView(root);
        }
    }

    private WheelView wheel(Context context, int id, LinearLayout into) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id);
        wheel.setOnItemSelectedListener(index -> changed());
        into.addView(wheel);
        return wheel;
    }

    /** Turns the wheels to the date. */
    public void setDate(Calendar date) {
        year.setCurrentItem(date.get(Calendar.YEAR) - startYear);
        month.setCurrentItem(date.get(Calendar.MONTH));
        days();
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** The day wheel holds the days of the month the other wheels show. */
    private void days() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + year.getCurrentItem(), this.month.getCurrentItem(), 1);
        day.setRange(1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void changed() {
        days();
        if (options.changeListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(startYear + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
            options.changeListener.onTimeSelectChanged(date.getTime());
        }
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void show(boolean withAnim) {
        root.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return root.getVisibility() == View.VISIBLE;
    }
}
