/*
 * Collects order filter criteria (a toggle that sets type, a date range from preset buttons or a
 * calendar dialog, and free text) and hands them to SearchOrderActivity. The chosen values live in
 * the type, startTime and endTime fields, which onClick updates according to the tapped view. The
 * search button checks that at least one criterion is set before launching the results screen with
 * them as extras. The preset buttons also restyle all three so only the tapped one looks
 * highlighted.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.calendarlist.CalendarList;
import com.galritor.guofusupplier.widgets.DateTimeDialog;

@ContentView(R.layout.search_type_activity)
public class SearchTypeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    /**
     * Starts at 1 and is incremented before each check, so the first tap makes it 2 (even) and
     * sets type to "30", the second makes it 3 and sets type to "", and taps alternate from there.
     */
    int toggleCount = 1;
    @BindView(R.id.choose_ysz_tv)
    TextView chooseYszTv;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.week_time)
    TextView weekTime;
    @BindView(R.id.one_month_time)
    TextView oneMonthTime;
    @BindView(R.id.three_month_time)
    TextView threeMonthTime;
    @BindView(R.id.choose_time_tv)
    RelativeLayout choose_time_tv;
    /**
     * Filter state built up by onClick and sent as extras on search; each stays null until its
     * control is first used.
     */
    String type, startTime, endTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar, "订单筛选");

    }
    @OnClick({R.id.three_month_time, R.id.week_time, R.id.one_month_time, R.id.choose_ysz, R.id.choose_time_tv, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_time_tv:
                // The dialog reports start and end as strings, which are stored as given and
                // replace any preset range chosen earlier, and the reverse holds when a preset is
                // tapped later.
                DateTimeDialog.show(SearchTypeActivity.this, new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String start, String end) {

                        startTime = start;
                        endTime = end;
                        timeTv.setText(startTime + "-" + endTime);

                    }
                }, false);

                break;
            case R.id.choose_ysz:
                toggleCount++;
                if (toggleCount % 2 == 0) {
                    type = "30";
                    chooseYszTv.setBackgroundResource(R.mipmap.serach_istrue);

                } else {
                    chooseYszTv.setBackgroundResource(R.mipmap.serach_isfalse);
                    type = "";

                }
                break;

            // Each preset highlights its own button, resets the other two to the plain style, and
            // sets startTime that many days back via DateUtils.getOldDate (-7, -30 or -90) with
            // endTime from DateUtils.getTime.
            case R.id.week_time:
                weekTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                weekTime.setBackgroundResource(R.mipmap.time_text_bg);
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                threeMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                oneMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                startTime = DateUtils.getOldDate(-7);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);

                break;
            case R.id.one_month_time:
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                oneMonthTime.setBackgroundResource(R.mipmap.time_text_bg);
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                threeMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                weekTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                weekTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);

                startTime = DateUtils.getOldDate(-30);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);
                break;
            case R.id.three_month_time:
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                threeMonthTime.setBackgroundResource(R.mipmap.time_text_bg);
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                oneMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                weekTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                weekTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                startTime = DateUtils.getOldDate(-90);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);

                break;

            case R.id.search_btn:
                // Search is blocked only when type, both dates and the typed text are all empty,
                // so any single criterion is enough to proceed.
                if (StringUtils.isEmpty(type) &
                        StringUtils.isEmpty(startTime) &
                        StringUtils.isEmpty(endTime) &
                        StringUtils.isEmpty(searchEt.getText().toString())
                ) {
                    showToast("请输入筛选条件");
                    return;
                }
                // These keys must match the ones SearchOrderActivity reads in initView; fields
                // never set are passed as null.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("content", searchEt.getText().toString());
                startNewActivity(SearchOrderActivity.class, bundle);
                break;
        }
    }
}
