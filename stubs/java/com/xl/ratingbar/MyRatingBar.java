// Stand-in for MyRatingBar: a row of 5 stars; tapping the n-th sets the rating to n.
package com.xl.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyRatingBar extends LinearLayout {
    private float rating;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            final int stars = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> setRating(stars));
            addView(star);
        }
        setRating(0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFA000 : 0xFFCCCCCC);
        }
    }
}
