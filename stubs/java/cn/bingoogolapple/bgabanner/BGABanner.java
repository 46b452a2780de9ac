// Stand-in for BGABanner: a ViewPager with one page per data item, an ImageView filled through the
// Adapter with its tip (title) over it, reporting taps through the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends FrameLayout {
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager viewPager;
    private final List<FrameLayout> pages = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private Delegate delegate;
    private Adapter adapter;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<? extends Object> data, List<String> tips) {
        models = data;
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout page = new FrameLayout(getContext());
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (tips != null && i < tips.size()) {
                TextView tip = new TextView(getContext());
                tip.setText(tips.get(i));
                tip.setTextColor(Color.WHITE);
                tip.setBackgroundColor(0x80000000);
                tip.setSingleLine(true);
                tip.setPadding(16, 8, 16, 8);
                page.addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            page.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, image, models.get(position), position);
            });
            pages.add(page);
        }
        // The pager shows each page once and never turns by itself, whereas BGABanner by default
        // auto-plays and shows position indicators.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        fillPages();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        fillPages();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    private void fillPages() {
        if (adapter == null) return;
        // each page's first child is its ImageView
        for (int i = 0; i < pages.size(); i++) adapter.fillBannerItem(this, pages.get(i).getChildAt(0), models.get(i), i);
    }
}
