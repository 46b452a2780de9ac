/*
 * Drives the order screens end to end against the test server: the detail with its inspection rows
 * and photos, the shipment confirmation and its later edit, the logistics map, and the evaluation
 * form. Orders come either from the seeded data through serverIds or are made fresh by
 * waitingToShip, which places an order and has its driver accept it. Screens are reached by
 * tapping a list card and building the next started intent, or are built directly from an intent
 * that carries the order id. pick feeds a photo back through onActivityResult, and most assertions
 * read the expected value from the server's order rather than a fixed string.
 */
package com.galritor.guofusupplier.view.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.YhInfoEntity;
import com.galritor.guofusupplier.view.ui.PhotosDetailActivity;
import com.galritor.guofusupplier.view.ui.mine.SubmitCommentActivity;
import com.luck.picture.lib.PictureSelector;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The detail with its inspection, shipping with photos, the map, evaluation. */
public class OrderStepsTest extends OrderTestBase {

    /** Takes a photo for the slot behind view: the sheet's 拍照, then the picker stand-in hands back a file. */
    private static void pick(ConfirmationIssuedActivity screen, View slot, int code) throws Exception {
        click(slot);
        // The sheet's first row is the take-photo entry, and the picker must then have been asked
        // with code, which the screen uses to tell its three slots apart when the result returns.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content_ll)).getChildAt(0));
        assertEquals(code, PictureSelector.lastRequest.requestCode);
        // The result goes straight to the screen with the same code, so 190, 191 and 192 land in
        // the car, goods and receipt slots, each with its own file whose name starts with the
        // code, such as p190.
        screen.onActivityResult(code, Activity.RESULT_OK, PictureSelector.resultIntent(photo("p" + code)));
    }

    private static String waitingToShip() {
        String id = newOrder();
        // After the accept the order sits in state 26, the state shipmentWantsAllThreePhotos
        // asserts and the page openTab(1, 26) lists.
        server.driverAccept(id, null);
        return id;
    }

    @Test
    public void showsTheOrderDetailWithPhotos() {
        login();
        // Tab 3 maps to type 38 in openTab's table, and that page must list exactly the server's
        // orders in states 34 and 38 before the test goes on.
        RecyclerView list = openTab(3, 34, 38);
        String id = serverIds(38).get(0);
        tap(card(host, list, id, R.id.base_cv));
        // next asserts that the tap started OrderDetailActivity and builds it from the same
        // intent, so the order id extra reaches the screen.
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        JSONObject o = order(id);
        // The screen fills in asynchronously, so the test waits until the number matches supplyId
        // before reading the other fields.
        waitFor(() -> text(detail.orderNoTv).equals("订单号：" + o.getString("supplyId")));
        assertEquals("待结算", text(detail.orderStartTv));
        assertEquals("运单号：" + o.getString("waybillId"), text(detail.order_no_tv2));
        assertEquals(View.VISIBLE, detail.yhLl.getVisibility());
        // The inspection rows are read from the adapter's data rather than from views: row 0 holds
        // inFactoryTime, row 2 the material and row 13 paymentAmount.
        List<YhInfoEntity> rows = detail.yhAdapter.getData();
        assertEquals(o.getJSONObject("examineCargoDto1").getString("inFactoryTime"), rows.get(0).getValue());
        assertEquals(o.getJSONObject("examineCargoDto1").getString("paymentAmount"), rows.get(13).getValue());
        // the inspected material, captioned as the inspection screen captions it
        assertEquals(detail.getString(R.string.order_end_steel).replace("：", ""), rows.get(2).getType());
        assertEquals(o.getJSONObject("examineCargoDto1").getString("endSteel"), rows.get(2).getValue());
        click(detail.carImg);
        // started takes the next launched intent; the photo screen must receive the car front
        // photo address as its url extra.
        Intent photo = started();
        assertEquals(PhotosDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(o.getString("carFrontPhoto"), photo.getStringExtra("url"));
    }

    @Test
    public void opensTheInspectionResult() {
        login();
        String id = serverIds(38).get(0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ordersId", id).putExtra("type", "38");
        // Built directly with type 38 instead of through the list, so only the detail request is
        // involved.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // Until orderDetail is set the inspection row does nothing (see
        // photoTappedBeforeTheDetailCameOpensNothing), so the click must wait for it.
        waitFor(() -> detail.orderDetail != null);
        click(detail.yhLl);
        InspectionInformationActivity info = next(InspectionInformationActivity.class);
        JSONObject cargo = order(id).getJSONObject("examineCargoDto1");
        // Each field of the inspection screen must equal the matching field of examineCargoDto1 on
        // the server.
        assertEquals(cargo.getString("endSteel"), text(info.mTypeTv));
        assertEquals(cargo.getString("cargoRank"), text(info.mLevelDescribeTv));
        assertEquals(cargo.getString("totalNewWeight"), text(info.mNetWeightGoodsTv));
        assertEquals(cargo.getString("unitPrice"), text(info.mPriceTv));
    }

    @Test
    public void photoTappedBeforeTheDetailCameOpensNothing() {
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ordersId", serverIds(38).get(0)).putExtra("type", "38");
        final OrderDetailActivity detail;
        // Holding the server object's lock keeps the detail reply from being handled until the
        // block ends, so both clicks land while orderDetail is still null.
        synchronized (server) { // the detail is still on its way
            detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
            click(detail.carImg);
            click(detail.yhLl);
        }
        // Neither click may start a screen: no photo viewer and no inspection screen without data.
        assertNull(started());
        // Waits for the held-back reply so that it is handled within this test.
        waitFor(() -> detail.orderDetail != null);
    }

    @Test
    public void failedRefreshClosesTheHeader() {
        login();
        // an order that is not there (any more)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ordersId", "0").putExtra("type", "30");
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, open).setup();
        OrderDetailActivity detail = screen.get();
        // Id "0" makes the first load fail with this toast.
        waitFor(() -> "订单不存在".equals(toast()));
        layout(detail);
        // A pull-down drag on the refresh view starts a second load, which fails as well and shows
        // a second toast.
        drag(detail.springView, 100, 500);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        idle();
        // After the failed refresh the header must be scrolled back to 0 rather than left open.
        assertEquals(0, detail.springView.getScrollY());
        // closed, so no later order event reloads it
        screen.pause().stop().destroy();
    }

    @Test
    public void reloadedDetailShowsWhatTheEarlierStatusHid() throws Exception {
        login();
        String id = waitingToShip();
        Intent ship = new Intent(RuntimeEnvironment.getApplication(), ConfirmationIssuedActivity.class).putExtra("orderId", id);
        ConfirmationIssuedActivity confirm = Robolectric.buildActivity(ConfirmationIssuedActivity.class, ship).setup().get();
        // The three photos, under codes 190 to 192, are what the shipment needs; with them the
        // confirm dialog's OK sends it and the screen finishes.
        pick(confirm, confirm.carLayout, 190);
        pick(confirm, confirm.picturesGoodsLayout, 191);
        pick(confirm, confirm.receiptLayout, 192);
        click(confirm.mAppointmentBtn);
        clickInDialog(R.id.ok_tv);
        waitFor(confirm::isFinishing);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ordersId", id).putExtra("type", "30");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // Opened with type 30 while the order is in transit.
        waitFor(() -> "运输中".equals(text(detail.orderStartTv)));
        // The server moves the order on without the screen knowing, so only the pull-to-refresh
        // can show the new state.
        server.arrive(id);
        layout(detail);
        drag(detail.springView, 100, 500);
        waitFor(() -> "待验货".equals(text(detail.orderStartTv)));
        // The weigh images must appear on the reloaded detail even though the first, in-transit
        // load hid them.
        assertEquals(View.VISIBLE, detail.inWeighImg.getVisibility());
        assertEquals(View.VISIBLE, detail.outWeighImg.getVisibility());
    }

    @Test
    public void confirmsShipmentWithThreePhotos() throws Exception {
        login();
        String id = waitingToShip();
        // Tab 1 maps to type 26, whose list must equal the server's orders in state 26, now
        // including the fresh order.
        RecyclerView list = openTab(1, 26);
        tap(card(host, list, id, R.id.confirmation_issued_tvll10));
        ConfirmationIssuedActivity confirm = next(ConfirmationIssuedActivity.class);
        pick(confirm, confirm.carLayout, 190);
        pick(confirm, confirm.picturesGoodsLayout, 191);
        pick(confirm, confirm.receiptLayout, 192);
        // After the third pick the receipt preview is shown.
        assertEquals(View.VISIBLE, confirm.mReceiptIv.getVisibility());
        click(confirm.mAppointmentBtn);
        clickInDialog(R.id.ok_tv);
        waitFor(() -> "确认发出成功".equals(toast()));
        // On success the server order moves from 26 to 30 and carries the uploaded car front
        // photo.
        assertEquals(30, order(id).getIntValue("indentType"));
        assertFalse(order(id).getString("carFrontPhoto").isEmpty());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void shipmentWantsAllThreePhotos() throws Exception {
        login();
        String id = waitingToShip();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfirmationIssuedActivity.class).putExtra("orderId", id);
        ConfirmationIssuedActivity confirm = Robolectric.buildActivity(ConfirmationIssuedActivity.class, open).setup().get();
        // With no photos the first check to fail is the car front photo.
        click(confirm.mAppointmentBtn);
        assertEquals("车辆正面照片不能为空", toast());
        pick(confirm, confirm.carLayout, 190);
        click(confirm.mAppointmentBtn);
        // The receipt is never checked here because the goods photo check comes before it.
        assertEquals("货物照片不能为空", toast());
        // No request went out, so the order stays at 26.
        assertEquals(26, order(id).getIntValue("indentType"));
    }

    @Test
    public void editsTheShipmentPhotos() throws Exception {
        login();
        // Tab 2 maps to type 30.
        RecyclerView list = openTab(2, 30);
        String id = serverIds(30).get(0);
        String before = order(id).getString("cargoPhoto");
        tap(card(host, list, id, R.id.ediit_issued_tvll10));
        ConfirmationIssuedActivity edit = next(ConfirmationIssuedActivity.class);
        // The edit screen loads the existing order first; its photos download afterwards.
        waitFor(() -> edit.orderDetail != null);
        String receipt;
        synchronized (server) { // a new receipt is picked while the old photos are still on their way
            // Picking the receipt under the lock, before the old photos have come down, tests that
            // the later download does not overwrite the new pick.
            pick(edit, edit.mReceiptIv, 192);
            receipt = edit.mReceiptPath;
        }
        // the receipt comes down first and the goods photo last
        waitFor(() -> edit.mCarPath != null && edit.mPicturesGoodsPath != null);
        // The path must still be the picked file, not the downloaded old receipt.
        assertEquals(receipt, edit.mReceiptPath);
        pick(edit, edit.mPicturesGoodsIv, 191);
        click(edit.mAppointmentBtn);
        clickInDialog(R.id.ok_tv);
        waitFor(() -> "确认修改成功".equals(toast()));
        // The saved goods photo must differ from the one before the edit, while the state stays
        // 30.
        assertFalse(order(id).getString("cargoPhoto").equals(before));
        assertEquals(30, order(id).getIntValue("indentType"));
    }

    @Test
    public void showsTheLogisticsOnTheMapWithTheRoute() {
        login();
        RecyclerView list = openTab(2, 30);
        String id = serverIds(30).get(0);
        tap(card(host, list, id, R.id.look_logistics_tvll10));
        LookLogisticsActivity look = next(LookLogisticsActivity.class);
        JSONObject o = order(id);
        // The label joins driverName and driverPhone with a full-width colon; once it matches, the
        // logistics reply has been applied.
        waitFor(() -> text(look.mNameAndPhoneTv).equals(o.getString("driverName") + "：" + o.getString("driverPhone")));
        // Two polylines are drawn; the one at index 1 is the route, whose last point must be the
        // destination.
        waitFor(() -> look.aMap.getPolylines().size() == 2);
        // destinationCoordinates is split at the comma into latitude then longitude, each compared
        // within 1e-6.
        String[] end = post("SupplierOrder/selectLogistics", "orderId=" + id).getJSONObject("results").getString("destinationCoordinates").split(",");
        List<LatLng> route = look.aMap.getPolylines().get(1).getPoints();
        assertEquals(Double.parseDouble(end[0]), route.get(route.size() - 1).latitude, 1e-6);
        assertEquals(Double.parseDouble(end[1]), route.get(route.size() - 1).longitude, 1e-6);
        // At least three markers must be on screen; the exact number is not pinned.
        assertTrue(look.aMap.getMapScreenMarkers().size() >= 3);
    }

    @Test
    public void carWindowClosesAndATrackIsNotNeeded() {
        login();
        String id = serverIds(30).get(0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LookLogisticsActivity.class).putExtra("orderId", id);
        LookLogisticsActivity look = Robolectric.buildActivity(LookLogisticsActivity.class, open).setup().get();
        waitFor(() -> look.aMap.getPolylines().size() == 2);
        // The first marker whose info window is enabled is taken; clicking it opens that window in
        // the map view.
        Marker car = look.aMap.getMapScreenMarkers().stream().filter(m -> m.getOptions().isInfoWindowEnable()).findFirst().get();
        look.aMap.clickMarker(car);
        click(look.mapView.findViewById(R.id.close_tv));
        // After close_tv is clicked the window's view is gone from the map view.
        assertNull(look.mapView.findViewById(R.id.close_tv));
        // the same tracking with no location list yet
        JSONObject reply = post("SupplierOrder/selectLogistics", "orderId=" + id);
        // A real reply with locationList removed is handed to onSuccess under the same url, which
        // exercises the case with no track points.
        reply.getJSONObject("results").remove("locationList");
        look.onSuccess(reply, "SupplierOrder/selectLogistics");
        // Without the list the screen must still draw both lines and the markers.
        waitFor(() -> look.aMap.getPolylines().size() == 2);
        assertTrue(look.aMap.getMapScreenMarkers().size() >= 3);
    }

    @Test
    public void evaluatesACompletedOrder() {
        login();
        // Tab 4 maps to type 42, whose list shows the server's orders in states 42 and 48.
        RecyclerView list = openTab(4, 42, 48);
        // Only a state 42 order with isEvaluate 0 is taken, since the test taps its comment
        // button.
        String id = server.orders(PHONE).stream().filter(x -> x.getIntValue("indentType") == 42 && x.getIntValue("isEvaluate") == 0)
                .findFirst().get().getString("id");
        tap(card(host, list, id, R.id.to_comment_tvll10));
        SubmitCommentActivity comment = next(SubmitCommentActivity.class);
        click(comment.findViewById(R.id.my_comment_good_tv));
        // The name row makes the evaluation anonymous, which the server stores as isAnonymous 1.
        click(comment.findViewById(R.id.comment_name_layout));
        ((android.widget.EditText) comment.findViewById(R.id.complaintEt)).setText("司机准时，货物完好");
        click(comment.findViewById(R.id.comment_btn));
        waitFor(() -> order(id).getIntValue("isEvaluate") == 1);
        JSONObject e = server.evaluations(PHONE).get(0);
        // The good choice tapped above arrives as workStandard "5".
        assertEquals("5", e.getString("workStandard"));
        assertEquals(1, e.getIntValue("isAnonymous"));
        assertEquals("司机准时，货物完好", e.getString("content"));
        waitFor(comment::isFinishing);
        // Back on the list, the card's comment button disappears once the order is evaluated.
        waitFor(() -> card(host, list, id, R.id.to_comment_tvll10).getVisibility() == View.GONE);
    }

    @Test
    public void evaluationWantsEveryScore() {
        login();
        String id = serverIds(42).get(0);
        int before = server.evaluations(PHONE).size();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SubmitCommentActivity.class).putExtra("ordersId", id);
        SubmitCommentActivity comment = Robolectric.buildActivity(SubmitCommentActivity.class, open).setup().get();
        // Only the fifth star of the service bar is set; the other scores stay empty.
        click(((ViewGroup) comment.findViewById(R.id.service_bar)).getChildAt(4));
        click(comment.findViewById(R.id.comment_btn));
        assertEquals("请为每一项评分", toast());
        // The refused form sends nothing, so the server's evaluation count is unchanged.
        assertEquals(before, server.evaluations(PHONE).size());
    }
}
