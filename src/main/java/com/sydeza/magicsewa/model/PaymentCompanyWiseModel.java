/*
 * Holds one payment wallet's settings as plain get/set properties, filled by Utils.setPaymentInfo
 * from one JSON entry and stored in PaymentInfoModel under its wallet code.
 */
package com.sydeza.magicsewa.model;

import java.util.Map;

public class PaymentCompanyWiseModel {

	private String walletCode;
	private String walletName;
	private String expiry;
	/**
	 * The tests expect access_token in this field, token_expiry in expiry and merchant_id in mid.
	 */
	private String ssoToken;
	private String flow;
	private String mid;
	/**
	 * Expected true only when is_activated is "yes"; an entry with no is_activated reads as false.
	 */
	private boolean isWalletActive;
	/**
	 * In the tests, is_active 1 gives true and 0 gives false.
	 */
	private boolean isDefaultWallet;
	/**
	 * Expected to hold each key and value of the entry's other_details object.
	 */
	private Map<String,String> otherDetails;

	public String getWalletCode() {
		return walletCode;
	}

	public void setWalletCode(String walletCode) {
		this.walletCode = walletCode;
	}

	public String getWalletName() {
		return walletName;
	}

	public void setWalletName(String walletName) {
		this.walletName = walletName;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getSsoToken() {
		return ssoToken;
	}

	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public boolean getIsWalletActive() {
		return isWalletActive;
	}

	public void setIsWalletActive(boolean isWalletActive) {
		this.isWalletActive = isWalletActive;
	}

	public boolean getIsDefaultWallet() {
		return isDefaultWallet;
	}

	public void setIsDefaultWallet(boolean isDefaultWallet) {
		this.isDefaultWallet = isDefaultWallet;
	}

	public Map<String,String> getOtherDetails() {
		return otherDetails;
	}

	public void setOtherDetails(Map<String,String> otherDetails) {
		this.otherDetails = otherDetails;
	}
}
