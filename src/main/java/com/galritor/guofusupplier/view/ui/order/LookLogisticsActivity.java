/*
 * Shows the shipment of one order on an AMap map together with a driver card. initView prepares
 * the MapView and posts two requests with the same orderId, and onSuccess dispatches on the url.
 * The selectLogistics response fills the driver texts, replaces the default start and end points,
 * places markers, starts an asynchronous drive-route search and draws a polyline through its
 * location list. The logisticsRealTimeInfo response only stores carInfoEntity, which the car
 * marker's popup reads whenever it opens. Lifecycle callbacks are forwarded to the MapView, and
 * the phone button calls the driver after a confirmation and a permission check.
 */
package com.galritor.guofusupplier.view.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.aries.ui.view.title.TitleBarView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.order.CarInfoEntity;
import com.galritor.guofusupplier.view.entity.order.SelectLogisticsEntity;
import com.galritor.guofusupplier.widgets.FastDialog;
import com.galritor.guofusupplier.widgets.map.AMapUtil;
import com.galritor.guofusupplier.widgets.map.DrivingRouteOverlay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:物流监控
 */

@ContentView(R.layout.order_look_logistics)
public class LookLogisticsActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.head_img_iv)
    ImageView mHeadImgIv;
    @BindView(R.id.name_and_phone_tv)
    TextView mNameAndPhoneTv;
    @BindView(R.id.car_type_tv)
    TextView mCarTypeTv;
    @BindView(R.id.plate_numbers_tv)
    TextView mPlateNumbersTv;
    @BindView(R.id.hauled_weight_tv)
    TextView mHauledWeightTv;
    @BindView(R.id.map)
    MapView mapView;
    private String mOrderId;
    /**
     * Zoom level used for both camera moves in onSuccess.
     */
    private float mZoom = 14f;
    /**
     * Start and end of the route search; these defaults stay in effect whenever the response lacks
     * parseable origin or destination coordinates.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(31.235687, 121.465217);  // 默认起点
    private LatLonPoint mEndPoint = new LatLonPoint(31.164397, 121.577110);
    private RouteSearch mRouteSearch;
    /**
     * Set only when a drive search returns at least one path; only the first path is drawn.
     */
    DriveRouteResult mDriveRouteResult;
    /**
     * Latest selectLogistics response; the call button and the marker popup both read it, so both
     * depend on that request having succeeded.
     */
    SelectLogisticsEntity selectLogistics;
    private List<SelectLogisticsEntity> marketList;
    /**
     * 地图对象
     */
    AMap aMap;

    Marker carMarker;
    /**
     * Driver position parsed from getCoordinate, read as latitude then longitude.
     */
    private LatLonPoint mLocalLatLng;
    private Marker screenMarker = null;
    /**
     * Latest real-time vehicle data; stays null until logisticsRealTimeInfo succeeds, and until
     * then the popup keeps whatever text its layout holds.
     */
    private CarInfoEntity carInfoEntity;
    List<LatLonPoint> pointList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, "物流监控");
        mOrderId = getIntent().getStringExtra("orderId");
        // The MapView must get onCreate with the saved state before getMap and the other lifecycle
        // calls are used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();// 初始化 amap 对象
        // Both requests go out at once and their responses may arrive in either order; onSuccess
        // handles each independently.
        mPresenter.post(HttpUtils.params("orderId", mOrderId), "SupplierOrder/selectLogistics");// 查询物流信息
        mPresenter.post(HttpUtils.params("orderId", mOrderId), "SupplierOrder/logisticsRealTimeInfo");// 司机地图监控

    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // The case labels must match the url strings passed to mPresenter.post exactly, or the
        // response is silently ignored.
        switch (url) {
            case "SupplierOrder/selectLogistics":
                selectLogistics = CJSON.getResults(jsonObject, SelectLogisticsEntity.class);
                if (selectLogistics != null) {
                    // Clearing first removes markers and lines from an earlier response, so the
                    // map is redrawn from this one alone.
                    aMap.clear();
                    mNameAndPhoneTv.setText(selectLogistics.getDriverName() + "：" + selectLogistics.getPhone());
                    mCarTypeTv.setText("车辆类型：" + selectLogistics.getCarType() + selectLogistics.getCarLength());
                    mPlateNumbersTv.setText("车牌号：" + selectLogistics.getCarId());
                    mHauledWeightTv.setText("最大运输重量：" + selectLogistics.getMaxLoad());
                    // The maximum-load text is filled in but the view is hidden, so it never
                    // shows.
                    mHauledWeightTv.setVisibility(View.GONE);
                    GlideUtils.loadCircleImage(this, selectLogistics.getHeadImg(), mHeadImgIv, R.mipmap.head_img_def);
                    // Logs the number of location-list points, zero when the list is absent.
                    ViseLog.e(selectLogistics.getLocationList() == null ? 0 : selectLogistics.getLocationList().length);
                    // One try covers all coordinate parsing: a string without a comma or with a
                    // non-number throws, and the catch then skips every later step, including
                    // markers, the route search and the polyline.
                    try {
                        if (!StringUtils.isEmpty(selectLogistics.getOriginCoordinates())) {
                            // Read as latitude first, e.g. "31.2,121.4" becomes latitude 31.2 and
                            // longitude 121.4.
                            String[] split = selectLogistics.getOriginCoordinates().split(",");
                            if (!StringUtils.isEmpty(split[0]) && !StringUtils.isEmpty(split[1])) {
                                mStartPoint = new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                            }
                        }
                        if (!StringUtils.isEmpty(selectLogistics.getDestinationCoordinates())) {
                            String[] split = selectLogistics.getDestinationCoordinates().split(",");
                            if (!StringUtils.isEmpty(split[0]) && !StringUtils.isEmpty(split[1])) {
                                mEndPoint = new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                            }
                        }
                        // Markers and the route search depend on this position string; when it is
                        // empty, only the location-list polyline is drawn.
                        if (!StringUtils.isEmpty(selectLogistics.getCoordinate())) {
                            String[] coordinates = selectLogistics.getCoordinate().split(",");
                            if (!StringUtils.isEmpty(coordinates[0]) && !StringUtils.isEmpty(coordinates[1])) {
                                mLocalLatLng = new LatLonPoint(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]));
                                LatLng latLng = new LatLng(mLocalLatLng.getLatitude(), mLocalLatLng.getLongitude());
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mZoom));
                                addMoreMarket(latLng);
                            } else {
                                // If either half of the position is blank, the camera and the car
                                // marker fall back to the start point.
                                LatLng latLng = new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude());
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mZoom));
                                addMoreMarket(latLng);
                            }
                            // A new RouteSearch and listener are made for each response; the
                            // result comes later through the listener, not from this call.
                            mRouteSearch = new RouteSearch(this);
                            mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                                @Override
                                public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

                                }

                                @Override
                                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                                    // Start and end markers are placed before the result is
                                    // checked, so they appear even when no route is drawn.
                                    setFromAndToMarker();
                                    // Only errorCode 1000 with a non-empty path list leads to a
                                    // drawn route; any other outcome adds nothing beyond the
                                    // markers.
                                    if (errorCode == 1000) {
                                        if (result != null && result.getPaths() != null) {
                                            if (result.getPaths().size() > 0) {
                                                mDriveRouteResult = result;
                                                DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                                                if (drivePath == null) {
                                                    return;
                                                }
                                                // The overlay draws the first path between the start
                                                // and target positions carried in the result, with
                                                // node icons off and the colorful-line option on.
                                                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                                        mContext, aMap, drivePath,
                                                        mDriveRouteResult.getStartPos(),
                                                        mDriveRouteResult.getTargetPos(), null);
                                                //是否绘制路段节点
                                                drivingRouteOverlay.setNodeIconVisibility(false);
                                                //是否绘制实时路线
                                                drivingRouteOverlay.setIsColorfulline(true);
                                                drivingRouteOverlay.removeFromMap();
                                                drivingRouteOverlay.addToMap();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

                                }

                                @Override
                                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

                                }
                            });
                            searchRouteResult();
                        }
                        // Each entry is split on the comma into latitude and longitude; an
                        // unparseable entry is dropped on its own, so one bad point does not stop
                        // the rest.
                        List<LatLng> latLngs = new ArrayList<>();
                        if(selectLogistics.getLocationList()!=null) {
                            for (int i = 0; i < selectLogistics.getLocationList().length; i++) {
                                String[] split = selectLogistics.getLocationList()[i].split(",");
                                try {
                                    latLngs.add(new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1])));
                                } catch (Exception e) {
                                    // malformed points are skipped
                                }
                            }
                        }
                        // Draws the points using the line.png asset as texture at width 25; an
                        // absent or empty list still adds a line with no points.
                        aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromAsset("line.png"))
                                .addAll(latLngs).width(25));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case "SupplierOrder/logisticsRealTimeInfo":
                // Only stored here; the popup picks it up the next time it opens.
                carInfoEntity = CJSON.getResults(jsonObject, CarInfoEntity.class);
                break;
        }

    }

    @Override
    public void onError(String error_msg, String url) {
        // Errors from either request are only shown as a toast, and the map keeps what it already
        // shows.
        showToast(error_msg);
    }


    /**
     * 拨打电话
     */
    @OnClick(R.id.to_dail)
    public void onViewClicked() {
        // Does nothing until the logistics response has arrived, because the phone number comes
        // from it.
        if (selectLogistics != null) {
            new FastDialog(this).setContent("您确认拨打电话吗？").setListener(new FastDialog.listener() {
                @SuppressLint("CheckResult")
                @Override
                public void affirm() {
                    // Permission is requested only after the user confirms; a denial shows a
                    // toast, and a grant starts ACTION_CALL, which places the call directly.
                    new RxPermissions(LookLogisticsActivity.this)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(new Consumer<Boolean>() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void accept(Boolean isOK) throws Exception {
                                    if (!isOK) {
                                        showToast("App未获取打电话权限，请进入设置开通相应权限");
                                    } else {
                                        // This branch runs only after RxPermissions reports
                                        // CALL_PHONE as granted, which is why the
                                        // missing-permission lint check is suppressed above.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + selectLogistics.getPhone()));
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            }).show();

        }
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        // Zoom and scroll gestures stay on, rotation and tilt are off, the on-screen zoom buttons
        // are hidden, and the logo gets a negative bottom margin.
        UiSettings uiSettings = aMap.getUiSettings();// 设置放大缩小按钮 及logo
        uiSettings.setZoomControlsEnabled(false);
        // 设置logo显示与边距
        uiSettings.setLogoBottomMargin(-80);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        // 设置旋转 倾斜 不可用
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView, which relies on them to render and
        // to release its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the bundle that later comes back to onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Destroys the map before the activity itself; the null check skips this when the field
        // holds no view.
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroy();

    }

    public void searchRouteResult() {
        // Requests a driving route from mStartPoint to mEndPoint in the default single-route mode
        // with no waypoints, avoid areas or avoid road; mRouteSearch must exist, and onSuccess
        // creates it just before calling.
        mRouteSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(mStartPoint, mEndPoint), RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
    }

    final void setFromAndToMarker() {
        // Adds the start marker, flat and draggable, and the end marker, both with info windows
        // disabled so tapping them opens no popup.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(mStartPoint.getLatitude(),
                        mStartPoint.getLongitude())).title("")
                .setFlat(true)
                .draggable(true)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.qidian)).infoWindowEnable(false));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.zhongdian)).infoWindowEnable(false));
    }

    /**
     * Called once per logistics response with the car position; it also adds the start and end
     * markers and appends the response to marketList.
     */
    private void addMoreMarket(LatLng point) {
        if (marketList == null) {
            marketList = new ArrayList<>();
        }
        setFromAndToMarker();
        marketList.add(selectLogistics);
        // getCarDirection supplies a drawable resource id for the car icon; this marker keeps info
        // windows enabled, so it is the one that opens the popup.
        aMap.addMarker(new MarkerOptions().position(new LatLng(point.latitude, point.longitude)).title("").setFlat(true)
                .draggable(true)
                .icon(BitmapDescriptorFactory
                        .fromResource(selectLogistics.getCarDirection())));

        // Three separate adapter instances act as popup builder, popup click listener and marker
        // click listener; they share no state except the activity's fields.
        aMap.setInfoWindowAdapter(new WindowAdapter(this));
        aMap.setOnInfoWindowClickListener(new WindowAdapter(this));
        aMap.setOnMarkerClickListener(new WindowAdapter(this));
    }

    /**
     * Builds the car popup and handles clicks for markers on this map, reading carInfoEntity and
     * selectLogistics from the enclosing activity at the moment a window opens.
     */
    public class WindowAdapter implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
            AMap.OnMarkerClickListener {
        private static final String TAG = "WindowAdapter";
        private Context context;

        public WindowAdapter(Context context) {
            this.context = context;
        }

        /**
         * A fresh view is inflated each time a window opens, so it shows the stored data as of
         * that moment.
         */
        @Override
        public View getInfoWindow(final Marker marker) {
            //自定义信息窗口
            View view = LayoutInflater.from(context).inflate(R.layout.order_look_logistics_markers, null);
            TextView carNum = view.findViewById(R.id.car_num);
            TextView carDriver = view.findViewById(R.id.car_driver);
            TextView carEnd = view.findViewById(R.id.car_end);
            TextView carCompany = view.findViewById(R.id.car_company);
            TextView carTime = view.findViewById(R.id.car_time);
            TextView carType = view.findViewById(R.id.car_type);
            TextView carSpeed = view.findViewById(R.id.car_speed);
            TextView carPosition = view.findViewById(R.id.car_position);
            view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (aMap != null) {
                        // Closes the window through the marker it was opened for.
                        marker.hideInfoWindow();
                    }
                }
            });
            // With real-time data present, the phone number still comes from selectLogistics,
            // which is non-null here because this adapter is installed only after that response.
            if (carInfoEntity != null) {
                carNum.setText(carInfoEntity.getCarId());
                carDriver.setText(carInfoEntity.getDriverName() + "  " + selectLogistics.getPhone());
                carEnd.setText(carInfoEntity.getAddress());
                carCompany.setText(carInfoEntity.getOneSupplierName());
                carTime.setText(DateUtils.getTime(0));
                carType.setText(carInfoEntity.getTravelStatus());
                carSpeed.setText(carInfoEntity.getSpd());
                carPosition.setText(carInfoEntity.getCurrentPosition());
            }

            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Returning null is fine because getInfoWindow always supplies the whole window.
            return null;
        }

        @Override
        public void onInfoWindowClick(Marker marker) {
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // False keeps the map's default handling, which opens this marker's info window.
            return false;
        }
    }

}
