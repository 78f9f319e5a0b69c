/*
 * Names the app's package types and the service-type strings Utils.getServiceType returns for
 * them.
 */
package com.sydeza.magicsewa.utils;

public class StaticVars {

	// Package types, as the app names them
	public static final String city_taxi = "City Taxi";
	public static final String outstation = "Outstation";
	public static final String outstation_package = "Outstation Package";
	/**
	 * Shares Utils.Hourly_Package's value; the tests pass its upper-case form to getServiceType
	 * and get LOCAL_PACKAGE.
	 */
	public static final String hourly_package = Utils.Hourly_Package;

	// Service types that Utils.getServiceType gives for them
	public static final String ON_DEMAND_SERVICE = "ON_DEMAND";
	public static final String OUTSTATION_SERVICE = "OUTSTATION";
	public static final String OUTSTATION_PACKAGE_SERVICE = "OUTSTATION_PACKAGE";
	public static final String LOCAL_PACKAGE_SERVICE = "LOCAL_PACKAGE";
	/**
	 * Tests get this for the input "airport".
	 */
	public static final String AIRPORT_TRANSFER_SERVICE = "AIRPORT_TRANSFER";
}
