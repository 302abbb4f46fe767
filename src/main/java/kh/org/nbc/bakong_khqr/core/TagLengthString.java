/*
 * Renders one field as its tag, a two-digit length and the value, for example tag "58" with "KH"
 * gives "5802KH".
 */
package kh.org.nbc.bakong_khqr.core;

import java.io.Serializable;

public class TagLengthString implements Serializable {

	private String tag;
	private String value;

	public TagLengthString(String tag, String value) {
		this.tag = tag;
		this.value = value;
	}

	@Override
	public String toString() {
		// %02d zero-pads lengths under 10. A value of 100 or more characters would produce three
		// digits. The length counts Java chars.
		return this.tag + String.format("%02d", this.value.length()) + this.value;
	}

}
