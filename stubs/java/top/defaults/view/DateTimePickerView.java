package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for top.defaults.view.DateTimePickerView (not served): three wheels (day from the start
 * date, hour, minute in steps of the interval) over the Calendar given to setSelectedDate, which
 * getSelectedDate hands back updated. Look and type are only accepted.
 */
public class DateTimePickerView extends LinearLayout {
    private static final int DAYS = 366;
    private final NumberPicker day, hour, minute;
    private Calendar start = Calendar.getInstance();
    private Calendar selectedDate = Calendar.getInstance();
    private int minutesInterval = 1;

    public DateTimePickerView(Context context) { this(context, null); }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        day = wheel(0, DAYS - 1);
        hour = wheel(0, 23);
        minute = wheel(0, 59);
        setStartDate(start);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setStartDate(Calendar startDate) {
        start = (Calendar) startDate.clone();
        String[] days = new String[DAYS];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = (Calendar) start.clone();
        for (int i = 0; i < DAYS; i++, c.add(Calendar.DAY_OF_MONTH, 1)) days[i] = format.format(c.getTime());
        day.setDisplayedValues(days);
    }

    public void setSelectedDate(Calendar date) {
        int rest = date.get(Calendar.MINUTE) % minutesInterval;
        if (rest != 0) {
            date.add(Calendar.MINUTE, minutesInterval - rest);
        }
        selectedDate = date;
        long days = (date.getTimeInMillis() - start.getTimeInMillis()) / 86_400_000L;
        day.setValue((int) Math.max(0, Math.min(DAYS - 1, days)));
        hour.setValue(date.get(Calendar.HOUR_OF_DAY));
        minute.setValue(date.get(Calendar.MINUTE) / minutesInterval);
    }

    public Calendar getSelectedDate() {
        Calendar c = (Calendar) start.clone();
        c.add(Calendar.DAY_OF_MONTH, day.getValue());
        selectedDate.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                hour.getValue(), minute.getValue() * minutesInterval, 0);
        return selectedDate;
    }

    /**
     * Ignored in this stub, which always draws plain NumberPicker wheels, unlike the library,
     * where setCurved switches its wheels between a curved and a flat look.
     */
    public void setCurved(boolean curved) { }

    /**
     * Ignored here, so the day, hour and minute wheels are always shown, unlike the library, where
     * the type chooses which date and time wheels appear.
     */
    public void setType(int type) { }

    public void setMinutesInterval(int interval) {
        minutesInterval = interval;
        String[] minutes = new String[60 / interval];
        for (int i = 0; i < minutes.length; i++) minutes[i] = String.format(Locale.CHINA, "%02d", i * interval);
        minute.setDisplayedValues(null);
        minute.setMaxValue(minutes.length - 1);
        minute.setDisplayedValues(minutes);
        setSelectedDate(selectedDate);
    }
}
