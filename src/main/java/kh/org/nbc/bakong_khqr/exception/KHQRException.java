/*
 * Carries a numeric error code alongside a message. throwCustomerException looks up fixed texts so
 * callers raise errors by code alone.
 */
package kh.org.nbc.bakong_khqr.exception;

public class KHQRException extends Exception {

	private int errorCode;

	public KHQRException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Always throws; the message comes from messageOf, so only the code needs to be passed.
	 */
	public static void throwCustomerException(int code) throws KHQRException {
		throw new KHQRException(code, messageOf(code));
	}

	/**
	 * Returns null for any code not listed here, and that null then becomes the exception message.
	 */
	private static String messageOf(int code) {
		return switch (code) {
			case 1 -> "Bakong account ID cannot be blank";
			case 2 -> "Merchant name cannot be blank";
			case 3 -> "Bakong account ID must have the form name@bank";
			case 4 -> "Amount is negative or too long";
			case 6 -> "Bakong account ID is too long";
			case 7 -> "Merchant name is too long";
			case 10 -> "Bill number is too long";
			case 11 -> "Store label is too long";
			case 12 -> "Terminal label is too long";
			case 21 -> "Merchant city is too long";
			case 30 -> "Merchant ID cannot be blank";
			case 31 -> "Acquiring bank cannot be blank";
			case 32 -> "Merchant ID is too long";
			case 33 -> "Acquiring bank is too long";
			case 34 -> "Mobile number is too long";
			default -> null;
		};
	}

}
