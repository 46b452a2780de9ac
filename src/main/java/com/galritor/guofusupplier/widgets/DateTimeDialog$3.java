package com.galritor.guofusupplier.widgets;

import com.galritor.guofusupplier.view.calendarlist.CalendarList;

class DateTimeDialog$3 implements CalendarList.OnDateSelected {
    final DateTimeDialog dialog;

    DateTimeDialog$3(DateTimeDialog dateTimeDialog) {
        dialog = dateTimeDialog;
    }

    @Override
    public void selected(String month, String day) {
        // Each calendar selection is forwarded straight to the caller's listener, so a null
        // listener throws here.
        dialog.listener.selected(month, day);
    }
}
