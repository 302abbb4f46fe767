/*
 * Plain holder for the inputs to an individual payment string. Nothing is checked when it is
 * built: KHQRValidation reads each getter only during generation. The tests pass null for city,
 * bill number, mobile number, store label and terminal label, and generation succeeds. The amount
 * is a boxed Double, so it may be null, which the merchant test shows also yields a payload
 * without an amount field.
 */
package kh.org.nbc.bakong_khqr.model;

public class IndividualInfo {

	private String bakongAccountID;
	private KHQRCurrency currency;
	private Double amount;
	private String merchantName;
	private String merchantCity;
	private String billNumber;
	private String mobileNumber;
	private String storeLabel;
	private String terminalLabel;

	public IndividualInfo(String bakongAccountID, KHQRCurrency currency, Double amount, String merchantName,
			String merchantCity, String billNumber, String mobileNumber, String storeLabel, String terminalLabel) {
		this.bakongAccountID = bakongAccountID;
		this.currency = currency;
		this.amount = amount;
		this.merchantName = merchantName;
		this.merchantCity = merchantCity;
		this.billNumber = billNumber;
		this.mobileNumber = mobileNumber;
		this.storeLabel = storeLabel;
		this.terminalLabel = terminalLabel;
	}

	public String getBakongAccountID() {
		return this.bakongAccountID;
	}

	public KHQRCurrency getCurrency() {
		return this.currency;
	}

	public Double getAmount() {
		return this.amount;
	}

	public String getMerchantName() {
		return this.merchantName;
	}

	public String getMerchantCity() {
		return this.merchantCity;
	}

	public String getBillNumber() {
		return this.billNumber;
	}

	public String getMobileNumber() {
		return this.mobileNumber;
	}

	public String getStoreLabel() {
		return this.storeLabel;
	}

	public String getTerminalLabel() {
		return this.terminalLabel;
	}

}
