/*
 * Pairs STATIC and DYNAMIC with the two-character codes "11" and "12".
 */
package kh.org.nbc.bakong_khqr.model;

public enum KHQRType {

	STATIC("11"), DYNAMIC("12");

	private String type;

	KHQRType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

}
