/*
 * Each currency carries the three-character code written as tag "53"'s value.
 */
package kh.org.nbc.bakong_khqr.model;

public enum KHQRCurrency {

	USD("840"), KHR("116");

	private String code;

	KHQRCurrency(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

}
