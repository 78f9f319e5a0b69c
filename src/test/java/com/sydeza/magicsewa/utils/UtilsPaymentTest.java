/*
 * Feeds setPaymentInfo JSON wallet arrays and checks what lands in PaymentInfoModel: which entries
 * are kept, how their fields map, and what an empty array gives.
 */
package com.sydeza.magicsewa.utils;

import static org.junit.Assert.*;

import com.sydeza.magicsewa.model.PaymentCompanyWiseModel;
import com.sydeza.magicsewa.model.PaymentInfoModel;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsPaymentTest {

	/**
	 * Fields shared by activated wallets; it carries no outer commas, so each use is joined with
	 * commas on both sides.
	 */
	private static final String ACTIVE = "\"is_activated\":\"yes\",\"token_expiry\":\"2027-01-01\",\"access_token\":\"tok\",\"flow\":\"web\"";

	@Test
	public void readsEachKindOfWallet() throws Exception {
		// Five entries: two fully activated wallets differing in is_active and other_details, one
		// marked not activated, one with no activation fields, and one activated but lacking
		// expiry, token and flow.
		PaymentInfoModel info = Utils.setPaymentInfo(new JSONArray("["
				+ "{\"wallet_code\":\"paytm\",\"wallet_name\":\"Paytm\"," + ACTIVE + ",\"is_active\":1,\"merchant_id\":\"m1\","
				+ "\"other_details\":{\"channel_id\":\"WAP\",\"industry_type_id\":\"Retail\",\"website\":\"app\"}},"
				+ "{\"wallet_code\":\"mobikwik\",\"wallet_name\":\"MobiKwik\"," + ACTIVE + ",\"is_active\":0,"
				+ "\"other_details\":{\"merchant_name\":\"Sewa\"}},"
				+ "{\"wallet_code\":\"upi\",\"wallet_name\":\"UPI\",\"is_activated\":\"no\"},"
				+ "{\"wallet_code\":\"cash\",\"wallet_name\":\"Cash\"},"
				+ "{\"wallet_code\":\"broken\",\"wallet_name\":\"Broken\",\"is_activated\":\"yes\",\"is_active\":1}]"));

		assertTrue(info.getIsPaymentEnabled());
		// Only the last entry is dropped; the not-activated and field-less wallets are still kept,
		// just as inactive.
		assertEquals(4, info.getPaymentCompanyWiseModelList().size());
		Map<String,PaymentCompanyWiseModel> wallets = info.getPaymentCompanyWiseModelMap();
		assertFalse(wallets.containsKey("broken"));

		PaymentCompanyWiseModel paytm = wallets.get("paytm");
		assertTrue(paytm.getIsWalletActive());
		// is_active 1 marks paytm as default, while is_active 0 leaves mobikwik not default.
		assertTrue(paytm.getIsDefaultWallet());
		assertEquals("Paytm", paytm.getWalletName());
		assertEquals("2027-01-01", paytm.getExpiry());
		assertEquals("tok", paytm.getSsoToken());
		assertEquals("web", paytm.getFlow());
		assertEquals("m1", paytm.getMid());
		assertEquals(Map.of("channel_id", "WAP", "industry_type_id", "Retail", "website", "app"), paytm.getOtherDetails());

		PaymentCompanyWiseModel mobikwik = wallets.get("mobikwik");
		assertFalse(mobikwik.getIsDefaultWallet());
		assertEquals(Map.of("merchant_name", "Sewa"), mobikwik.getOtherDetails());

		assertFalse(wallets.get("upi").getIsWalletActive());
		PaymentCompanyWiseModel cash = wallets.get("cash");
		assertEquals("Cash", cash.getWalletName());
		assertFalse(cash.getIsWalletActive());
	}

	@Test
	public void emptyListDisablesPayments() {
		PaymentInfoModel info = Utils.setPaymentInfo(new JSONArray());
		assertFalse(info.getIsPaymentEnabled());
		// An empty array leaves the list null, not empty, so callers must check for null.
		assertNull(info.getPaymentCompanyWiseModelList());
	}
}
