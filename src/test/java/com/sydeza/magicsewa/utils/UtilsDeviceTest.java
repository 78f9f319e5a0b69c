/*
 * Runs Utils' device-facing helpers inside Robolectric against a real activity: screen density,
 * location settings, stored hailing state, intents, alert dialogs, location clients and network
 * state. Each test changes the emulated system through settings, preferences or shadows, then
 * reads the result back through Utils.
 */
package com.sydeza.magicsewa.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsDeviceTest {

	/**
	 * Serves as both context and connection callbacks, so the three-argument
	 * createNewLocationClient can take one object; the callbacks do nothing because no client is
	 * ever connected.
	 */
	public static class LocationActivity extends Activity implements MyLocationClient {
		@Override public void onConnected(Bundle bundle) {}
		@Override public void onConnectionSuspended(int cause) {}
		@Override public void onConnectionFailed(ConnectionResult result) {}
	}

	private LocationActivity activity;

	@Before
	public void setUp() {
		// setup() drives the activity to the resumed state, so alert dialogs can show on it.
		activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dimensionScalesWithDensity() {
		assertEquals(32f, Utils.getDimensionAsPerDevice(activity, 16), 0f);
	}

	@Test
	public void gpsFollowsLocationMode() {
		Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
		assertTrue(Utils.isGpsOn(activity));
		Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
		assertFalse(Utils.isGpsOn(activity));
	}

	@Test
	public void hailingTokenOnlyWhileHailing() {
		// commit() writes synchronously, so the next read sees the values; the token is returned
		// only while hailing_model_status is true, otherwise an empty string.
		activity.getSharedPreferences("hailing_details", Context.MODE_PRIVATE).edit()
				.putString("hailing_token", "abc123").putBoolean("hailing_model_status", true).commit();
		assertEquals("abc123", Utils.getHailingToken(activity));
		activity.getSharedPreferences("hailing_details", Context.MODE_PRIVATE).edit()
				.putBoolean("hailing_model_status", false).commit();
		assertEquals("", Utils.getHailingToken(activity));
	}

	@Test
	public void turnGpsOnOpensLocationSettings() {
		Utils.turnGPSOn(activity);
		// No real screen opens: the shadow records the started intent so its action can be
		// checked.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void buildsUnconnectedLocationClients() {
		GoogleApiClient client = Utils.createNewLocationClient(activity);
		assertFalse(client.isConnected());
		client = Utils.createNewLocationClient(activity, activity, activity);
		assertFalse(client.isConnected());
	}

	@Test
	public void showsAlerts() {
		Utils.showAlert(activity, "No driver nearby");
		assertEquals("No driver nearby", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Utils.showAlert(activity, android.R.string.ok);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(android.R.string.ok), shadowOf(dialog).getMessage());
	}

	@Test
	public void networkNeedsAnActiveConnection() {
		assertTrue(Utils.isNetworkAvailable(activity));
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric reports a connected network by default, so the first check passes; with no
		// active network info the result must be false.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(Utils.isNetworkAvailable(activity));
	}
}
