package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for top.defaults.view.DateTimePickerView (not served): holds the selected Calendar
 * and shows it as text; start date, look and type are only accepted. No wheels, no touch.
 */
public class DateTimePickerView extends TextView {
    private Calendar selectedDate = Calendar.getInstance();
    private int minutesInterval = 1;

    public DateTimePickerView(Context context) { super(context); }
    public DateTimePickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStartDate(Calendar startDate) { }

    public void setSelectedDate(Calendar date) {
        int rest = date.get(Calendar.MINUTE) % minutesInterval;
        if (rest != 0) {
            date.add(Calendar.MINUTE, minutesInterval - rest);
        }
        selectedDate = date;
        setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date.getTime()));
    }

    public Calendar getSelectedDate() { return selectedDate; }

    public void setCurved(boolean curved) { }

    public void setType(int type) { }

    public void setMinutesInterval(int interval) { minutesInterval = interval; }
}
