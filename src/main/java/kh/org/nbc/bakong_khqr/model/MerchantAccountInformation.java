/*
 * Holds the parts of a merchant account block as tag-length strings: the globally unique
 * identifier under tag 00, the merchant id under 01 and the acquiring bank under 02. Each setter
 * wraps its raw value in a TagLengthString with a fixed tag, replacing any earlier one. toString
 * joins whichever parts are set.
 */
package kh.org.nbc.bakong_khqr.model;

import java.io.Serializable;

import kh.org.nbc.bakong_khqr.core.TagLengthString;
import kh.org.nbc.bakong_khqr.utils.StringUtils;

public class MerchantAccountInformation implements Serializable {

	private TagLengthString globallyUniqueIdentifier;
	private TagLengthString merchantId;
	private TagLengthString acquiringBank;

	public MerchantAccountInformation() {
		super();
	}

	public MerchantAccountInformation(String globallyUniqueIdentifier) {
		super();
		this.setGloballyUniqueIdentifier(globallyUniqueIdentifier);
	}

	public MerchantAccountInformation(String globallyUniqueIdentifier, String tag, String value) {
		super();
		this.setGloballyUniqueIdentifier(globallyUniqueIdentifier, tag, value);
	}

	public final void setGloballyUniqueIdentifier(String globallyUniqueIdentifier) {
		this.globallyUniqueIdentifier = new TagLengthString("00", globallyUniqueIdentifier);
	}
	
	public final void setMerchantId(String merchantId) {
		this.merchantId = new TagLengthString("01", merchantId);
	}
	
	public final void setAcquiringBank(String acquireBank) {
		this.acquiringBank = new TagLengthString("02", acquireBank);
	}

	public final void setGloballyUniqueIdentifier(String globallyUniqueIdentifier, String tag, String value) {
		this.globallyUniqueIdentifier = new TagLengthString("00", globallyUniqueIdentifier);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Unset parts are skipped, and output always follows tag order 00, 01, 02, whatever order
		// the setters were called in.
		if (this.globallyUniqueIdentifier != null) {
			sb.append(this.globallyUniqueIdentifier.toString());
		}
		if (this.merchantId != null) {
			sb.append(this.merchantId.toString());
		}
		if (this.acquiringBank != null) {
			sb.append(this.acquiringBank.toString());
		}

		String string = sb.toString();

		// With no parts set, or when the joined text is only whitespace, the block contributes an
		// empty string.
		if (StringUtils.isBlank(string)) {
			return "";
		}

		return string;

	}

}
