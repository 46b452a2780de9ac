/*
 * Shows the last twelve months as a seven-column grid and lets the user pick a date range. The
 * constructor flattens every month into mItems once, and the adapter renders each entry by its
 * type. A tap on a day goes through onDayClick, which updates mStart and mEnd, reports a finished
 * range and redraws.
 */
package com.galritor.guofusupplier.view.calendarlist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按月排列的日历（最近12个月），先点开始日，再点结束日，选好后回调两个"yyyy-MM-dd"日期
 */
public class CalendarList extends RecyclerView {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * String = month title, Character = weekday, null = blank cell, Date = day.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * mEnd is set only while mStart is set; both null means nothing has been picked.
     */
    private Date mStart, mEnd;
    private OnDateSelected mListener;

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar month = Calendar.getInstance();
        // Zeroing the day and time makes every Date in mItems midnight, so equals in
        // onBindViewHolder matches a tapped day exactly.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        // Starts eleven months back so the loop ends on the current month.
        month.add(Calendar.MONTH, -11);
        for (int m = 0; m < 12; m++, month.add(Calendar.MONTH, 1)) {
            mItems.add(String.format(Locale.CHINA, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
            for (char w : "日一二三四五六".toCharArray())
                mItems.add(w);
            // DAY_OF_WEEK counts from 1 for Sunday, which matches the Sunday-first header; a month
            // that starts on Wednesday (4) gets three blanks.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++)
                mItems.add(null);
            Calendar day = (Calendar) month.clone();
            // The clone walks forward day by day while month stays on the 1st for the next outer
            // step.
            for (int d = 0; d < month.getActualMaximum(Calendar.DAY_OF_MONTH); d++, day.add(Calendar.DAY_OF_MONTH, 1))
                mItems.add(day.getTime());
        }
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month titles take all seven columns so each month starts on a fresh row; every
                // other cell takes one column.
                return mItems.get(position) instanceof String ? 7 : 1;
            }
        });
        setLayoutManager(manager);
        setAdapter(new DayAdapter());
        scrollToPosition(mItems.size() - 1);
    }

    public void setOnDateSelected(OnDateSelected listener) {
        mListener = listener;
    }

    private void onDayClick(Date day) {
        // A tap starts a new range when no start is set, a range is already complete, or the tap
        // is before the start. Taps on the 5th and then the 3rd move the start to the 3rd, and a
        // later tap on the 10th ends the range at the 10th.
        if (mStart == null || mEnd != null || day.before(mStart)) {
            mStart = day;
            mEnd = null;
        } else {
            // Tapping the start day again gives a one-day range with start and end equal.
            mEnd = day;
            if (mListener != null)
                mListener.selected(FORMAT.format(mStart), FORMAT.format(mEnd));
        }
        getAdapter().notifyDataSetChanged();
    }

    public interface OnDateSelected {
        void selected(String start, String end);
    }

    private class DayAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (44 * parent.getResources().getDisplayMetrics().density)));
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            Object item = mItems.get(position);
            // Views are recycled across cell types, so the listener, background and colour are
            // reset before each bind.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            tv.setTextColor(Color.parseColor("#333333"));
            if (item instanceof Date) {
                Date day = (Date) item;
                Calendar c = Calendar.getInstance();
                c.setTime(day);
                tv.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                tv.setOnClickListener(v -> onDayClick(day));
                if (day.equals(mStart) || day.equals(mEnd)) {
                    tv.setBackgroundColor(Color.parseColor("#FE5105"));
                    tv.setTextColor(Color.WHITE);
                } else if (mEnd != null && day.after(mStart) && day.before(mEnd)) {
                    tv.setBackgroundColor(Color.parseColor("#FFE3D6"));
                }
            } else {
                // Blank cells get null text and no click listener.
                tv.setText(item == null ? null : item.toString());
                if (item instanceof Character)
                    tv.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
