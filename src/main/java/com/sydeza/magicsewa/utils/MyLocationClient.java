package com.sydeza.magicsewa.utils;

import com.google.android.gms.common.api.GoogleApiClient;

// What a caller of Utils.createNewLocationClient hands in for both connection callbacks.
public interface MyLocationClient extends GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
}
