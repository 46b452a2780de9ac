package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for top.defaults.view.DateTimePickerView (not served): holds the selected Calendar
 * and shows it as text. No wheels, no touch.
 */
public class DateTimePickerView extends TextView {
    private Calendar startDate;
    private Calendar selectedDate = Calendar.getInstance();
    private int type;
    private int minutesInterval = 1;
    private boolean curved;

    public DateTimePickerView(Context context) { super(context); }
    public DateTimePickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStartDate(Calendar startDate) { this.startDate = startDate; }

    public void setSelectedDate(Calendar date) {
        int rest = date.get(Calendar.MINUTE) % minutesInterval;
        if (rest != 0) {
            date.add(Calendar.MINUTE, minutesInterval - rest);
        }
        selectedDate = date;
        setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date.getTime()));
    }

    public Calendar getSelectedDate() { return selectedDate; }

    public void setCurved(boolean curved) { this.curved = curved; }

    public void setType(int type) { this.type = type; }

    public void setMinutesInterval(int interval) {
        if (interval != 1 && interval != 5 && interval != 10 && interval != 15 && interval != 20 && interval != 30) {
            throw new RuntimeException("minutes interval must be 1, 5, 10, 15, 20 or 30");
        }
        minutesInterval = interval;
    }
}
