/*
 * Drives each picker of the supply form the way the form would: the screen is built from the
 * extras the form sends, rows are tapped as a user would tap them, and the pick is read back from
 * the EventBus events that SupplyTestBase collects, or from the server's own records. The data
 * flows from intent extras to the screen, then through a tap to a posted event, and then to
 * last(). The driver list is reached through the real ARouter route from a plain host activity,
 * and the remaining screens are built directly.
 */
package com.galritor.guofusupplier.view.ui.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.view.entity.supply.CarEntity;
import com.galritor.guofusupplier.view.entity.supply.SelectMaterialTypeEntity;
import com.galritor.guofusupplier.view.ui.home.HomeTestBase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The supply form's pickers, opened with the extras the form gives them (type 6 = the supply tab),
 * against the server stand-in; each posts its pick tagged with the caller's type and closes.
 */
public class SupplyPickersTest extends SupplyTestBase {
    /**
     * Plain activity that route() navigates from; Robolectric records the screens it starts
     * instead of running them, so next() can build them from the recorded intent.
     */
    Activity host;

    @Before
    public void setUp() {
        // Logs in before anything is built, because the requests below are checked against PHONE's
        // records on the server.
        login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the form's driver row does: the route with type, car and weight. */
    Activity route(String path) {
        ARouter.getInstance().build(path).withInt("type", 6).withString("carLength", "13米").withString("carType", "平板")
                .withDouble("weight", 30).navigation(host);
        // navigation(host) may start the screen later, so this waits until the host's shadow holds
        // the intent; peek leaves the intent there for next() to take.
        waitFor(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
        return host;
    }

    @Test
    public void materialTypeComesBackWithItsLimit() {
        // Steel mill 1 and supplier 101 decide which material types the server lists; type 6 is
        // only echoed back in the posted pick.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMaterialTypeActivity.class)
                .putExtra("steelMillId", "1").putExtra("oneSupplierId", "101").putExtra("type", 6);
        SelectMaterialTypeActivity screen = Robolectric.buildActivity(SelectMaterialTypeActivity.class, intent).setup().get();
        // Row 3 of that list is expected to be material 114, with a weight limit of "40" in the
        // server's data.
        clickRow(screen.mRecyclerView, 3, R.id.base_ll);
        // The pick arrives as an EventBus event, so last() reads it from the events the base class
        // recorded.
        SelectMaterialTypeEntity pick = last(SelectMaterialTypeEntity.class);
        assertEquals(6, pick.getType());
        assertEquals(114, pick.getId());
        assertEquals("40", pick.getWeight());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void carLengthAndType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLengthAndTypeActivity.class).putExtra("type", 6);
        CarLengthAndTypeActivity screen = Robolectric.buildActivity(CarLengthAndTypeActivity.class, intent).setup().get();
        // Confirming before anything is chosen must only raise a warning toast; the picks below
        // still happen on the same screen.
        click(screen.mOkTv);
        assertEquals("请选择车长车型", ShadowToast.getTextOfLatestToast());
        // Row 13 of the lengths is expected to read "13米" and row 0 of the types "平板", the same
        // pair that route() sends.
        clickRow(screen.mCarLengthRv, 13, R.id.base_ll);
        clickRow(screen.mCarTypeRv, 0, R.id.base_ll);
        click(screen.mOkTv);
        CarEntity car = last(CarEntity.class);
        assertEquals("13米", car.getCarLength());
        assertEquals("平板", car.getCarType());
        assertEquals(6, car.getType());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void quotesLoadMoreAsksForTheNextPage() {
        // A new order is made from the fields of PHONE's first existing order plus logistics id
        // 3001, so the freight screen has quotes to page through.
        JSONObject o = server.orders(PHONE).get(0);
        StringBuilder form = new StringBuilder("logisticsId=3001");
        for (String k : List.of("steelMillId", "oneSupplierId", "steelBusinessId", "steelMaterialId", "cargoWeight", "twoBankcardId", "transportationDate")) {
            form.append('&').append(k).append('=').append(enc(o.getString(k)));
        }
        // The server answers with the new order's id in results.
        String id = post("orderTwice2/applySupplierMaterial", form.toString()).getString("results");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFreightActivity.class).putExtra("orderId", id);
        SelectFreightActivity screen = Robolectric.buildActivity(SelectFreightActivity.class, intent).setup().get();
        // The first page is expected to hold 2 quotes; it loads asynchronously, hence the wait.
        waitFor(() -> screen.mRecyclerView.getAdapter().getItemCount() == 2);
        // Lays the screen out so the SpringView has a size and can take the drag.
        HomeTestBase.layout(screen);
        // A drag from y 500 up to 100 is a pull-up, which asks for the next page; the server has
        // none, so the no-more-data toast shows and the count stays at 2.
        drag(screen.mSpringView, 500, 100);
        waitFor(() -> screen.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, screen.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void favouriteAndUnfavouriteADriver() {
        // route() opens the driver list with the form's extras, and next() builds the screen the
        // host was asked to start.
        SelectDriverActivity screen = next(route(RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER), SelectDriverActivity.class);
        RecyclerView list = screen.mRecyclerView;
        // Favouriting the driver in row 1 is expected to record driver 2006 on the server and move
        // that driver to row 0, where the button's label switches to the unfavourite text.
        clickRow(list, 1, R.id.collect_tv);
        waitFor(() -> server.favouriteDrivers(PHONE).contains("2006"));
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.name_and_phone_tv)).getText().toString().contains("孙磊"));
        assertEquals("取消收藏", ((TextView) row(list, 0).findViewById(R.id.collect_tv)).getText().toString());
        // Tapping the same button again removes the favourite; the screen stays open, because
        // favouriting is not picking a driver.
        clickRow(list, 0, R.id.collect_tv);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.favouriteDrivers(PHONE).contains("2006"));
        assertFalse(screen.isFinishing());
    }
}
