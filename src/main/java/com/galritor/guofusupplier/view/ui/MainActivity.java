/*
 * Hosts the app's four main tabs in a tab layout backed by fragments, and shows a three-page
 * welcome banner while a stored status flag is not "1". Tab changes go out as MainEvent on the
 * default EventBus when the user picks a tab, when the activity resumes and when it stops. Other
 * screens steer it by posting SelectMainTabEvent to switch tab, or RefreshDataEvent to hand data
 * to the order list fragment and show it. The title, icon and fragment lists must line up index by
 * index, because initView builds each tab entry from position i of all of them.
 */
package com.galritor.guofusupplier.view.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.entity.TabEntity;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.event.MainEvent;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.event.SelectMainTabEvent;
import com.galritor.guofusupplier.view.ui.home.HomeSunGangFragment;
import com.galritor.guofusupplier.view.ui.mine.MineFragment;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderListNewFragment;
import com.galritor.guofusupplier.view.ui.supply.SupplyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    /**
     * getString and putString use this field directly, so it must hold a SharedPreferences before
     * either helper is called.
     */
    private static SharedPreferences sharedPreferences;
    public static String getString(String key){
        return sharedPreferences.getString(key,"");
    }

    /**
     * apply updates the in-memory value at once and writes it to disk asynchronously.
     */
    public static void putString(String key,String value){
        sharedPreferences .edit().putString(key,value).apply();
    }
    /**
     * Kept as a field as well as in listFragment so RefreshDataEvent data can be handed to the
     * orders tab directly.
     */
    OrderListNewFragment orderListFragment;
    /**
     * Last tab chosen by the user. onResume reposts the current tab (which extras and events also
     * change) so subscribers learn it again.
     */
    int selectPosition =0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any value other than "1", including null on a fresh install, shows the banner and stores
        // "1". Later launches then read "1" and keep it hidden.
        String   status= SpUtils.getString(AppUtils.getContext(), "status",null);
        ViseLog.e("存储收藏---》"+status);
        List<String> data = new ArrayList<>();
        data.add("https://images.example/file/banner_one.png");
        data.add("https://images.example/file/banner_two.png");
        bannerGuideContent.setVisibility(View.GONE);
        data.add("https://images.example/file/banner_three.png");
        if ("1".equals(status)){
            bannerGuideContent.setVisibility(View.GONE);
        }else{
            SpUtils.putString(AppUtils.getContext(),"status","1");
            bannerGuideContent.setVisibility(View.VISIBLE);
        }
        // The three URLs are only the banner's models, because the adapter below ignores them and
        // fills each page from a local mipmap chosen by position.
        bannerGuideContent.setData( data,null);
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Tapping the last page, index 2, closes the guide, and taps on earlier pages do
                // nothing.
                if (position==2){
                    bannerGuideContent.setVisibility(View.GONE);
                }
            }
        });
        bannerGuideContent.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
               ImageView    imageView = (ImageView) itemView;
               if (position==0){
                   GlideUtils.loadImageOrPlaceholder(MainActivity.this,"",imageView, R.mipmap.welcome);
               }
                if (position==1){
                    GlideUtils.loadImageOrPlaceholder(MainActivity.this,"",imageView, R.mipmap.welcome_one);
                }
                if (position==2){
                    GlideUtils.loadImageOrPlaceholder(MainActivity.this,"",imageView, R.mipmap.welcome_two);
                }
            }
        });
        // Extras choose the starting tab and the order list type passed to the orders fragment,
        // both defaulting to 0.
        int position = getIntent().getIntExtra("position",0);
        int orderListType = getIntent().getIntExtra("type",0);
        // This order fixes the tab indices 0 home, 1 supply, 2 orders and 3 mine, which the event
        // handlers and onActivityResult depend on.
        String[] mTitles = {
                getString(R.string.home)
                , getString(R.string.supply)
                , getString(R.string.orders)
                , getString(R.string.mine)};
         orderListFragment= OrderListNewFragment.newInstance(orderListType);

        // Fragments are added in the same order as the titles, so index i in each list describes
        // the same tab.
        listFragment.add(HomeSunGangFragment.newInstance());
        listFragment.add(SupplyFragment.newInstance());
        listFragment.add(orderListFragment);
        listFragment.add(MineFragment.newInstance());
        // The loop runs over the title count, so both icon arrays need at least four entries.
        for (int i = 0, length = mTitles.length; i < length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        // R.id.frg is the container the tab layout places the selected fragment into.
        mTabLayout.setTabData(mTabEntities, this, R.id.frg, listFragment);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
                EventBus.getDefault().post(new MainEvent(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setCurrentTab(position);
    }
    /**
     * Types 0 to 3 switch tabs. Other values, and events before the tab layout is bound, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMainTabEvent(SelectMainTabEvent event) {
        // All three branches make the same call. The null check covers events that arrive before
        // binding or after unbind has cleared the field.
        if ((event.getType()==0||event.getType()==1)&&mTabLayout!=null){
            mTabLayout.setCurrentTab(event.getType());
        }else if (event.getType()==2&&mTabLayout!=null){
            mTabLayout.setCurrentTab(event.getType());
        } else if (event.getType()==3&&mTabLayout!=null){
            mTabLayout.setCurrentTab(event.getType());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
         // This reads the layout's current tab rather than selectPosition, so a tab set through
         // the position extra or an event is reported too.
         EventBus.getDefault().post(new MainEvent(mTabLayout.getCurrentTab()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop, subscribers receive tab index 1 whatever tab is showing.
        EventBus.getDefault().post(new MainEvent(1));
    }

    /**
     * Unselected-state icons, indexed like the titles.
     */
    private int[] mIconUnSelectIds = {
            R.mipmap.tab_icon_home_inactive, R.mipmap.tab_icon_supply_inactive,
            R.mipmap.tab_icon_order_inactive, R.mipmap.tab_icon_mine_inactive
    };
    /**
     * Selected-state icons, indexed like the titles.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tab_icon_home_active, R.mipmap.tab_icon_supply_active,
            R.mipmap.tab_icon_order_active, R.mipmap.tab_icon_mine_active};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> listFragment = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the fragment at index 3, the mine tab, and the other tab fragments
        // get none from here.
        listFragment.get(3).onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(RefreshDataEvent event){
        // Types 0, 1, 2, 3 and 5 each pass the event to the order list and switch to the orders
        // tab at index 2. Any other type is ignored.
        if (event.getType()==2){
            orderListFragment.setData(event);
            mTabLayout.setCurrentTab(2);
        }else if (event.getType()==1){
            orderListFragment.setData(event);
            mTabLayout.setCurrentTab(2);
        }else if (event.getType()==5){
            orderListFragment.setData(event);
            mTabLayout.setCurrentTab(2);
        }else if (event.getType()==3){
            orderListFragment.setData(event);
            mTabLayout.setCurrentTab(2);
        }else if (event.getType()==0){
            orderListFragment.setData(event);
            mTabLayout.setCurrentTab(2);
        }

    }
}
