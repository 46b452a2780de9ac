package com.galritor.guofusupplier.widgets;

import android.view.View;

class DateTimeDialog$2 implements View.OnClickListener {
    final DateTimeDialog dialog;

    DateTimeDialog$2(DateTimeDialog dateTimeDialog) {
        dialog = dateTimeDialog;
    }

    @Override
    public void onClick(View v) {
        // This clears the shared slot first, then dismisses this instance even if the slot held
        // another one.
        DateTimeDialog.dismiss(dialog.getContext());
        dialog.dismiss();
    }
}
