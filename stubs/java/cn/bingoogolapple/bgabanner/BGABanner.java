// Stand-in for BGABanner: a ViewPager with one ImageView page per data item, filled through the
// Adapter and reporting taps through the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
    private final List<ImageView> pages = new ArrayList<>();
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
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, models.get(position), position);
            });
            pages.add(page);
        }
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
        for (int i = 0; i < pages.size(); i++) adapter.fillBannerItem(this, pages.get(i), models.get(i), i);
    }
}
