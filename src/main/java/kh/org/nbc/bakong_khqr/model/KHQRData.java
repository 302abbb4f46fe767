/*
 * Wraps the finished payment string, checksum included, returned on success.
 */
package kh.org.nbc.bakong_khqr.model;

public class KHQRData {

	private String qr;

	public KHQRData(String qr) {
		this.qr = qr;
	}

	public String getQr() {
		return this.qr;
	}

}
