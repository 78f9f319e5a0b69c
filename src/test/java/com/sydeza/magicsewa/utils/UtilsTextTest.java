/*
 * Checks Utils' pure text and data helpers: stream copying, date and time reformatting, hashing,
 * null-text cleanup, service-type and role mapping, and access-token expiry. Unreadable dates,
 * times and expiries yield null or false rather than an exception, while a read failure in
 * CopyStream surfaces as a RuntimeException.
 */
package com.sydeza.magicsewa.utils;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTextTest {

	@Test
	public void copyStreamCopiesMoreThanOneBuffer() {
		byte[] data = new byte[3000];
		// A fixed seed keeps the 3000 bytes the same on every run.
		new Random(1).nextBytes(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Utils.CopyStream(new ByteArrayInputStream(data), out);
		assertArrayEquals(data, out.toByteArray());
		InputStream broken = new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("disk error");
			}
		};
		// The IOException from read() must reach the caller wrapped in an unchecked exception.
		assertThrows(RuntimeException.class, () -> Utils.CopyStream(broken, out));
	}

	@Test
	public void formatsDatesAndTimes() {
		// Year-month-day input comes back as day, short month name and year; text that doesn't
		// parse gives null.
		assertEquals("16 Dec 2026", Utils.formatDate("2026-12-16"));
		assertNull(Utils.formatDate("not a date"));
		// A 24-hour time becomes 12-hour with AM/PM, so 14:05:00 gives 02:05 PM.
		assertEquals("02:05 PM", Utils.formatTime("14:05:00"));
		assertNull(Utils.formatTime("2 o'clock"));
	}

	@Test
	public void hashesToLowerCaseHex() {
		// Both digests come back as lower-case hex: 64 characters here, 128 for the 512 variant.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utils.generateHashCode("abc"));
		assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
				+ "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", Utils.generateHashCode512("abc"));
	}

	@Test
	public void nullTextBecomesEmpty() {
		assertEquals("", Utils.checkAndSetForNUllValues(null));
		// Even " null " with surrounding spaces gives empty, while other text keeps its spaces.
		assertEquals("", Utils.checkAndSetForNUllValues(" null "));
		assertEquals(" taxi ", Utils.checkAndSetForNUllValues(" taxi "));
	}

	@Test
	public void mapsPackageTypeToServiceType() {
		assertEquals(StaticVars.ON_DEMAND_SERVICE, Utils.getServiceType(StaticVars.city_taxi));
		assertEquals(StaticVars.OUTSTATION_SERVICE, Utils.getServiceType(StaticVars.outstation));
		assertEquals(StaticVars.OUTSTATION_PACKAGE_SERVICE, Utils.getServiceType(StaticVars.outstation_package));
		assertEquals(StaticVars.LOCAL_PACKAGE_SERVICE, Utils.getServiceType(Utils.Hourly_Package.toUpperCase()));
		assertEquals(StaticVars.AIRPORT_TRANSFER_SERVICE, Utils.getServiceType("airport"));
		assertNull(Utils.getServiceType(null));
	}

	@Test
	public void roleCategoryFollowsLogin() {
		assertEquals("frontend", Utils.getRoleCategory(true));
		assertEquals("backend", Utils.getRoleCategory(false));
	}

	@Test
	public void tokenIsValidUntilItsExpiry() {
		assertTrue(Utils.checkAccessTokenExpiry("2999-01-01 00:00:00"));
		assertFalse(Utils.checkAccessTokenExpiry("2000-01-01 00:00:00"));
		assertFalse(Utils.checkAccessTokenExpiry(""));
	}
}
