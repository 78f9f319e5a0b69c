/*
 * Static helpers shared across the app. They cover stream copying, date and time reformatting, SHA
 * hex hashing, location and network checks, building Google location clients, mapping trip package
 * types to service constants, access-token expiry checks, parsing a wallet JSON array into payment
 * models, simple alerts and map zoom. No state is shared between the methods beyond the single
 * constant, so each can be called alone and in any order.
 */
package com.sydeza.magicsewa.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.sydeza.magicsewa.logger.Logger;
import com.sydeza.magicsewa.model.PaymentCompanyWiseModel;
import com.sydeza.magicsewa.model.PaymentInfoModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

	public static final String Hourly_Package = "Hourly Package";


	public static void CopyStream(InputStream Input, OutputStream Output)
	{
		try{
			byte[] buffer = new byte[1024];
			int len;
			// Reads to end of stream in 1 KB chunks. Neither stream is closed here, and an
			// exception ends the copy and reaches the caller as a RuntimeException.
			while ((len = Input.read(buffer, 0, 1024)) != -1) {
				Output.write(buffer, 0, len);
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}


	/**
	 * Reads "yyyy-MM-dd" and writes day, abbreviated month name and year in the default locale.
	 * Null is returned for null or unparsable input. Parsing is lenient by default, so an
	 * out-of-range month or day rolls over rather than failing.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDate(String input_date){
		String output_date=null;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");

		try {
			// This first parse only tests the input; its result is discarded and the same parse is
			// repeated on the next line.
			sdf.parse(input_date);
			output_date=sdf1.format(sdf.parse(input_date));
		}catch(Exception e){}

		return output_date;
	}

	/**
	 * Turns 24-hour "HH:mm:ss" into 12-hour "hh:mm a" and drops the seconds. For example,
	 * "14:05:00" becomes "02:05 PM" in an English locale. Null is returned when parsing fails.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTime(String input_time){
		String output_time=null;

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");

		try {
			sdf.parse(input_time);
			output_time=sdf1.format(sdf.parse(input_time));
		}catch(Exception e){}

		return output_time;
	}

	/**
	 * Converts a density-independent size to pixels without rounding; 10 at density 2.0 gives
	 * 20.0.
	 */
	public static float getDimensionAsPerDevice(Context context,int size)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		return size * scale;
	}

	/**
	 * Returns the SHA-256 digest as 64 lowercase hex characters. The input is encoded with the
	 * platform default charset, and null input throws. The empty string is returned if the
	 * algorithm is unavailable.
	 */
	public static String generateHashCode(String key_to_generate_hash){

		String hashString="";

		try {
			java.security.MessageDigest m =
					java.security.MessageDigest.getInstance("SHA-256");

			m.update(key_to_generate_hash.getBytes());

			byte[] b = m.digest();

			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 so
				// each byte is zero-padded to two digits. For example, 0x0A becomes "10a" and then
				// "0a".
				hexString.append(
						Integer.toString((b[i] & 0xFF) + 0x100, 16)
								.substring(1));
			}

			hashString=hexString.toString();

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();

		}

		return hashString.toLowerCase();
	}

	/**
	 * Same steps as generateHashCode but with SHA-512, giving 128 hex characters.
	 */
	public static String generateHashCode512(String key_to_generate_hash) {

		String hashString = "";

		try {
			java.security.MessageDigest m =
					java.security.MessageDigest.getInstance("SHA-512");

			m.update(key_to_generate_hash.getBytes());

			byte[] b = m.digest();

			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				hexString.append(
						Integer.toString((b[i] & 0xFF) + 0x100, 16)
								.substring(1));
			}

			hashString = hexString.toString();

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();

		}

		return hashString.toLowerCase();
	}

	/**
	 * On KitKat and later, any location mode other than off counts as on. Before KitKat, any
	 * non-empty allowed-providers list counts as on, whatever providers it names.
	 */
	public static boolean isGpsOn(Context context) {
		boolean gpsStatus = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// If the setting is missing, this 0 stays, which equals LOCATION_MODE_OFF, so a
			// missing setting reads as off.
			int locationMode=0;
			try {
				 locationMode = Settings.Secure.getInt(context.getContentResolver(),
						Settings.Secure.LOCATION_MODE);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
			if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
				gpsStatus = false;
			}
		} else {
			String locationProviders = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
			if (TextUtils.isEmpty(locationProviders)) {
				gpsStatus = false;
			}

		}
		return gpsStatus;
	}

	/**
	 * Maps null, or text that trims to exactly "null" (such as " null "), to the empty string.
	 * Other strings come back unchanged and untrimmed.
	 */
	public static String checkAndSetForNUllValues(String string) {
		if (string == null || string.trim().equals("null")) {
			string = "";
		}
		return string;
	}


	/**
	 * The stored token is returned only while the status flag is true. Otherwise, or when nothing
	 * is stored, the result is the empty string.
	 */
	public static String getHailingToken(Context mContext){
		SharedPreferences prefs = mContext.getSharedPreferences("hailing_details",Context.MODE_PRIVATE);
		if(prefs.getBoolean("hailing_model_status",false)){
			return prefs.getString("hailing_token","");
		}else{
			return "";
		}

	}

	/**
	 * Opens the system location settings screen. No new-task flag is added, so the context should
	 * be an Activity.
	 */
	public static void turnGPSOn(Context mContext) {
		Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		mContext.startActivity(callGPSSettingIntent);
	}

	/**
	 * The context itself must implement both Google API callback interfaces, or the casts throw
	 * ClassCastException. The client is returned unconnected, so the caller must connect it.
	 */
	public static GoogleApiClient createNewLocationClient(Context context){
		return new GoogleApiClient.Builder(context)
				.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) context)
				.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) context)
				.addApi(LocationServices.API)
				.build();
	}

	/**
	 * MyLocationClient must serve as both the connection callback and the failure listener for
	 * these builder calls to accept it. The client is returned unconnected.
	 */
	public static GoogleApiClient createNewLocationClient(Context context, MyLocationClient onConnectedContext, MyLocationClient onFailedContext){
		return new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(onConnectedContext)
				.addOnConnectionFailedListener(onFailedContext)
				.addApi(LocationServices.API)
				.build();
	}

	/**
	 * Matching ignores case. Null input gives null, and any other unrecognised value falls through
	 * to the airport transfer service.
	 */
	public static String getServiceType(String package_type) {

		String service_type=null;
		if(package_type!=null){
			if(package_type.equalsIgnoreCase(StaticVars.city_taxi)){
				service_type=StaticVars.ON_DEMAND_SERVICE;
			}else if(package_type.equalsIgnoreCase(StaticVars.outstation)){
				service_type=StaticVars.OUTSTATION_SERVICE;
			}else if(package_type.equalsIgnoreCase(StaticVars.outstation_package)){
				service_type=StaticVars.OUTSTATION_PACKAGE_SERVICE;
			}else if(package_type.equalsIgnoreCase(StaticVars.hourly_package)){
				service_type=StaticVars.LOCAL_PACKAGE_SERVICE;
			}else{
				service_type=StaticVars.AIRPORT_TRANSFER_SERVICE;
			}
		}

		return service_type;
	}

	public static String getRoleCategory(boolean retailerLogin) {

		String role_category;
		if(retailerLogin){
			role_category="frontend";
		}else{
			role_category="backend";
		}

		return role_category;

	}

	public static boolean checkAccessTokenExpiry(String expiryDateString) {
		boolean validate=false;
		// Parsing with a ParsePosition returns null instead of throwing, and any text after the
		// seconds is ignored.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date expiryDate = formatter.parse(expiryDateString, new ParsePosition(0));
		Date currentDate = new Date();
		// A token counts as valid up to and including the expiry instant. The string is read in
		// the device's default time zone; an expiry that can't be read counts as expired.
		if(expiryDate!=null && currentDate.compareTo(expiryDate)<=0){
			validate=true;
		}else{
			validate=false;
		}
		return validate;
	}

	/**
	 * Null or empty input yields a model with payment disabled and no wallet map or list set.
	 * Otherwise payment is enabled even if every entry fails to parse.
	 */
	public static PaymentInfoModel setPaymentInfo(JSONArray walletList) {
		PaymentInfoModel paymentInfoModel= new PaymentInfoModel();
		if(walletList!=null && walletList.length()>0){
			paymentInfoModel=new PaymentInfoModel();
			paymentInfoModel.setIsPaymentEnabled(true);
			ArrayList<PaymentCompanyWiseModel> paymentInfoModelList = new ArrayList<>();
			HashMap<String,PaymentCompanyWiseModel> paymentInfoModelMap = new HashMap<>();
			for(int i=0;i<walletList.length();i++){
				try {
					JSONObject tempPaymentInfo = walletList.getJSONObject(i);
					PaymentCompanyWiseModel paymentCompanyWiseModel= new PaymentCompanyWiseModel();
					// A missing wallet_code or wallet_name throws and skips the whole entry, so it
					// reaches neither the map nor the list.
					paymentCompanyWiseModel.setWalletCode(tempPaymentInfo.getString("wallet_code"));
					paymentCompanyWiseModel.setWalletName(tempPaymentInfo.getString("wallet_name"));
					// Entries without is_activated are still added, carrying only their code and
					// name.
					if(tempPaymentInfo.has("is_activated")){
						if(tempPaymentInfo.getString("is_activated").equalsIgnoreCase("yes")){
							paymentCompanyWiseModel.setIsWalletActive(true);
							// Only an is_active value of exactly 1 marks the default wallet. A
							// missing is_active, token_expiry, access_token or flow throws and
							// drops the whole entry.
							paymentCompanyWiseModel.setIsDefaultWallet(tempPaymentInfo.getInt("is_active")==1?true:false);
							paymentCompanyWiseModel.setExpiry(tempPaymentInfo.getString("token_expiry"));
							paymentCompanyWiseModel.setSsoToken(tempPaymentInfo.getString("access_token"));
							paymentCompanyWiseModel.setFlow(tempPaymentInfo.getString("flow"));
							if(tempPaymentInfo.has("merchant_id")){
								paymentCompanyWiseModel.setMid(tempPaymentInfo.getString("merchant_id"));
							}

							if(tempPaymentInfo.has("other_details")){
								JSONObject tempOtherDetails  = tempPaymentInfo.getJSONObject("other_details");
								Map<String,String> otherDetailsMap = new HashMap<>();
								// Extra details are copied only for these two wallet codes. For
								// any other code, an empty map is set.
								if(tempPaymentInfo.getString("wallet_code").equalsIgnoreCase("paytm")){
									otherDetailsMap.put("channel_id",tempOtherDetails.getString("channel_id"));
									otherDetailsMap.put("industry_type_id",tempOtherDetails.getString("industry_type_id"));
									otherDetailsMap.put("website",tempOtherDetails.getString("website"));
								}else if(tempPaymentInfo.getString("wallet_code").equalsIgnoreCase("mobikwik")){
									otherDetailsMap.put("merchant_name",tempOtherDetails.getString("merchant_name"));
								}
								paymentCompanyWiseModel.setOtherDetails(otherDetailsMap);
							}

						}else{
							paymentCompanyWiseModel.setIsWalletActive(false);
						}
					}
					// When wallet_code values repeat, the map keeps the last entry while the list
					// keeps every one.
					paymentInfoModelMap.put(tempPaymentInfo.getString("wallet_code"),paymentCompanyWiseModel);
					paymentInfoModelList.add(paymentCompanyWiseModel);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			paymentInfoModel.setPaymentCompanyWiseModelMap(paymentInfoModelMap);
			paymentInfoModel.setPaymentCompanyWiseModelList(paymentInfoModelList);

		}else{
			paymentInfoModel.setIsPaymentEnabled(false);
		}

		return paymentInfoModel;
	}

	/**
	 * The dialog has only a message and no buttons, so the user closes it by cancelling. The
	 * context must be able to show a window.
	 */
	public static void showAlert(Context context,int stringId){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(context.getResources().getString(stringId));
		dialog.show();
	}

	public static void showAlert(Context context,String message){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(message);
		dialog.show();
	}

	/**
	 * Only the zoom changes; the camera centre stays where it is. Each threshold is exclusive: 7.5
	 * km picks 11.0, exactly 10 km also picks 11.0, and anything up to 2 km keeps 14.5.
	 */
	public static void fitZoomToShowPickupMarker(Marker customerMarker, Marker driverMarker, GoogleMap googleMap) {

		float distance[] = new float[1];

		Location.distanceBetween(customerMarker.getPosition().latitude, customerMarker.getPosition().longitude,
				driverMarker.getPosition().latitude, driverMarker.getPosition().longitude, distance);

		float distanceInKm= distance[0]/1000;

		Logger.d("Distance calculated:"+distanceInKm);
		float zoomLevel = 14.5f;
		if(distanceInKm > 40) {
			zoomLevel = 8.0f;
		}else if(distanceInKm > 30){
			zoomLevel = 9.0f;
		}else if(distanceInKm > 20){
			zoomLevel = 10.0f;
		}else if(distanceInKm > 10){
			zoomLevel = 10.5f;
		}else if(distanceInKm > 5){
			zoomLevel = 11.0f;
		}else if(distanceInKm > 3){
			zoomLevel = 12.0f;
		}else if(distanceInKm > 2){
			zoomLevel = 13.0f;
		}
		Logger.d("Zoom level:"+zoomLevel);

		googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
	}

	// Map zoom level for a range in metres, widened by half to leave a margin
	static int getZoomLevel(float meter_range) {
		float meter_range_factor=2;
		float widened_meter_range = meter_range+(meter_range/meter_range_factor);

		// Each doubling of range lowers zoom by one from 16 at 500 m, and the cast truncates. For
		// example, 1000 m widens to 1500; 1500/500 is 3, log2(3) is about 1.585, and 16 - 1.585
		// gives 14. A range of 0 makes the log negative infinity, so the cast yields
		// Integer.MAX_VALUE.
		int zoomLevel = (int) (16 - Math.log(widened_meter_range/500.0) / Math.log(2));

		Logger.d("Zoom in level:"+zoomLevel);

		return zoomLevel;
	}

	/**
	 * True only when an active network exists and reports itself connected. The app needs the
	 * ACCESS_NETWORK_STATE permission for this call.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnected();
	}
}
