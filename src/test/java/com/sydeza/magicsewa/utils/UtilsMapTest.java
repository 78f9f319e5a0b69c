/*
 * Checks how Utils chooses a map zoom level from distance, with the map, markers and
 * CameraUpdateFactory mocked so no real map is needed.
 */
package com.sydeza.magicsewa.utils;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.*;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsMapTest {

	/**
	 * Longitude stays fixed at 85.3, so distance comes only from the latitude difference.
	 */
	private static Marker markerAt(double latitude) {
		Marker marker = mock(Marker.class);
		when(marker.getPosition()).thenReturn(new LatLng(latitude, 85.3));
		return marker;
	}

	private static void assertZoomFor(double driverLatitude, float expectedZoom) {
		GoogleMap map = mock(GoogleMap.class);
		CameraUpdate update = mock(CameraUpdate.class);
		// The static mock is live only inside this block, so zoomTo must be verified here before
		// it closes.
		try (MockedStatic<CameraUpdateFactory> factory = mockStatic(CameraUpdateFactory.class)) {
			factory.when(() -> CameraUpdateFactory.zoomTo(anyFloat())).thenReturn(update);
			Utils.fitZoomToShowPickupMarker(markerAt(27.7), markerAt(driverLatitude), map);
			factory.verify(() -> CameraUpdateFactory.zoomTo(expectedZoom));
		}
		verify(map).moveCamera(update);
	}

	@Test
	public void zoomFitsDistanceBetweenMarkers() {
		// A degree of latitude is about 111 km, so 0.135 degrees is about 15 km and 0.01 degrees
		// about 1.1 km.
		assertZoomFor(27.7 + 0.135, 10.5f); // about 15 km
		assertZoomFor(27.71, 14.5f); // about 1 km
	}

	@Test
	public void zoomLevelForRange() {
		assertEquals(14, Utils.getZoomLevel(1000));
	}
}
