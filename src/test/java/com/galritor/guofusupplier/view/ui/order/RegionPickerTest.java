/*
 * Checks the region pickers: the province list against the server's list, and the province, city
 * and area chain that ends in an AddressIdEvent carrying every name and id. It also checks the map
 * address screen, where a city pick places markers and a marker click hands back a PoiItem. Each
 * picker is reached by next from the screen before, and the posted result is read with last.
 */
package com.galritor.guofusupplier.view.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;
import com.galritor.guofusupplier.view.ui.supply.SupplyTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Comparator;
import java.util.List;

/**
 * Province, city and area from the server stand-in, and a place picked on the map.
 */
public class RegionPickerTest extends SupplyTestBase {

    @Test
    public void provinceCityAreaComeBackWithTheirIds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProvinceActivity.class).putExtra("type", 1);
        SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, intent).setup().get();
        // grouped by initial: the rows, and so the index bar, run A to Z
        List<JSONObject> served = post("SupplierOrder/selectProvinceList", "").getJSONArray("results").toJavaList(JSONObject.class);
        // List.sort is stable, so provinces that share a letter keep the server's order, which the
        // rows must also follow.
        served.sort(Comparator.comparing(p -> p.getString("letter")));
        // The last row is reached once before the loop reads every row.
        row(provinces.mAddressRv, served.size() - 1);
        for (int i = 0; i < served.size(); i++) {
            assertEquals(served.get(i).getString("name"), ((TextView) row(provinces.mAddressRv, i).findViewById(R.id.city_tv)).getText().toString());
        }
        clickProvince(provinces.mAddressRv, "山东省");
        SelectCityActivity cities = next(provinces, SelectCityActivity.class);
        // Under 山东省, city row 1 and area row 0 give 青岛市 and 市南区, as checked below.
        clickRow(cities.mRecyclerView, 1, R.id.base_ll);
        SelectAreaActivity areas = next(cities, SelectAreaActivity.class);
        clickRow(areas.mRecyclerView, 0, R.id.base_ll);
        AddressIdEvent pick = last(AddressIdEvent.class);
        // The type 1 passed in the intent comes back on the event.
        assertEquals(1, pick.getType());
        assertEquals("370000", pick.getProvinceId());
        assertEquals("山东省", pick.getProvince());
        assertEquals("370200", pick.getCityID());
        assertEquals("青岛市", pick.getCityName());
        assertEquals("370202", pick.getAreaId());
        assertEquals("市南区", pick.getAreaName());
        // The final pick must close all three screens.
        assertTrue(provinces.isFinishing() && cities.isFinishing() && areas.isFinishing());
    }

    @Test
    public void placePickedOnTheMap() {
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        click(screen.findViewById(R.id.address_ll));
        SelectProvinceActivity provinces = next(screen, SelectProvinceActivity.class);
        clickProvince(provinces.mAddressRv, "山东省");
        SelectCityActivity cities = next(provinces, SelectCityActivity.class);
        // From the map screen the chain stops at the city: row 0 sets 济南市 and no area screen
        // follows.
        clickRow(cities.mRecyclerView, 0, R.id.base_ll);
        assertEquals("济南市", screen.mAddressTv.getText().toString());
        // Once the city is set, the map shows two markers.
        waitFor(() -> screen.aMap.getMapScreenMarkers().size() == 2);
        screen.mAddressEt.setText("历城");
        // Typing 历城 leaves a single marker.
        assertEquals(1, screen.aMap.getMapScreenMarkers().size());
        Marker marker = screen.aMap.getMapScreenMarkers().get(0);
        // Clicking it posts the place and finishes the screen.
        screen.aMap.clickMarker(marker);
        PoiItem place = last(PoiItem.class);
        assertEquals("历城区", place.getTitle());
        assertEquals("济南市", place.getCityName());
        assertEquals("山东省", place.getProvinceName());
        assertTrue(screen.isFinishing());
    }
}
