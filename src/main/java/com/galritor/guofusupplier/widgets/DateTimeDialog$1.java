package com.galritor.guofusupplier.widgets;

import android.view.View;

class DateTimeDialog$1 implements View.OnClickListener {
    final DateTimeDialog dialog;

    DateTimeDialog$1(DateTimeDialog dateTimeDialog) {
        dialog = dateTimeDialog;
    }

    @Override
    public void onClick(View v) {
        // This goes through the static dismiss so the shared instance is cleared as well.
        DateTimeDialog.dismiss(dialog.getContext());
    }
}
