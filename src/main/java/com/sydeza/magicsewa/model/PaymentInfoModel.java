/*
 * Gathers the wallets read from one payment JSON array: a flag for whether any payment is
 * possible, plus the wallets both keyed by code and as a list.
 */
package com.sydeza.magicsewa.model;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentInfoModel {

	/**
	 * Stays false for an empty array, where the tests also expect no list at all.
	 */
	private boolean isPaymentEnabled;
	/**
	 * Keyed by wallet_code; an entry that can't be read fully is absent here and from the list.
	 */
	private HashMap<String,PaymentCompanyWiseModel> paymentCompanyWiseModelMap;
	private ArrayList<PaymentCompanyWiseModel> paymentCompanyWiseModelList;

	public boolean getIsPaymentEnabled() {
		return isPaymentEnabled;
	}

	public void setIsPaymentEnabled(boolean isPaymentEnabled) {
		this.isPaymentEnabled = isPaymentEnabled;
	}

	public HashMap<String,PaymentCompanyWiseModel> getPaymentCompanyWiseModelMap() {
		return paymentCompanyWiseModelMap;
	}

	public void setPaymentCompanyWiseModelMap(HashMap<String,PaymentCompanyWiseModel> paymentCompanyWiseModelMap) {
		this.paymentCompanyWiseModelMap = paymentCompanyWiseModelMap;
	}

	public ArrayList<PaymentCompanyWiseModel> getPaymentCompanyWiseModelList() {
		return paymentCompanyWiseModelList;
	}

	public void setPaymentCompanyWiseModelList(ArrayList<PaymentCompanyWiseModel> paymentCompanyWiseModelList) {
		this.paymentCompanyWiseModelList = paymentCompanyWiseModelList;
	}
}
