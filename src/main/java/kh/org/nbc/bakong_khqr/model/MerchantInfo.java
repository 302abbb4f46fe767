/*
 * Adds a merchant ID and an acquiring bank to the individual fields. The constructor takes them
 * right after the account ID, before the currency, unlike the parent's argument order. Both are
 * validated only at generation, where a blank merchant ID gives code 30.
 */
package kh.org.nbc.bakong_khqr.model;

public class MerchantInfo extends IndividualInfo {

	private String merchantId;
	private String acquiringBank;

	public MerchantInfo(String bakongAccountID, String merchantId, String acquiringBank, KHQRCurrency currency,
			Double amount, String merchantName, String merchantCity, String billNumber, String mobileNumber,
			String storeLabel, String terminalLabel) {
		super(bakongAccountID, currency, amount, merchantName, merchantCity, billNumber, mobileNumber, storeLabel,
				terminalLabel);
		this.merchantId = merchantId;
		this.acquiringBank = acquiringBank;
	}

	public String getMerchantId() {
		return this.merchantId;
	}

	public String getAcquiringBank() {
		return this.acquiringBank;
	}

}
