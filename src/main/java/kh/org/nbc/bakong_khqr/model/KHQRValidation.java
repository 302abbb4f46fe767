/*
 * Static checks and validating getters for the fields of a KHQR payload. The is* predicates each
 * test one condition on a value: blank, over a length limit held in the static fields, bad format,
 * or a CRC mismatch. The get* methods run those predicates in a fixed order and report the first
 * failure through KHQRException.throwCustomerException with a numeric code. Otherwise they return
 * the value, its formatted form, a default, or null for an optional field left blank.
 */
package kh.org.nbc.bakong_khqr.model;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import kh.org.nbc.bakong_khqr.exception.KHQRException;
import kh.org.nbc.bakong_khqr.utils.BakongKHQRUtils;
import kh.org.nbc.bakong_khqr.utils.StringUtils;

import org.apache.commons.validator.routines.UrlValidator;

public class KHQRValidation {

	private static int MERCHANT_LENGTH = 25;
	private static int AMOUNT_LENGTH = 13;
	/**
	 * At least one integer digit and one fraction digit, with up to twelve more fraction digits,
	 * so 1 formats as "1.0" and 1.25 as "1.25".
	 */
	private static String AMOUNT_PATTERN = "0.0###########";
	private static int STORE_LABEL_LENGTH = 25;
	private static int TERMINAL_LABEL_LENGTH = 25;
	private static int MOBILE_NUMBER_LENGTH = 12;
	private static int BILL_NUMBER_LENGTH = 25;
	private static int ACCOUNT_ID_LENGTH = 32;
	private static int PAYLOAD_FORMAT_LENGTH = 2;
	private static int CATEGORY_CODE_LENGTH = 4;
	private static int TRANSACTION_CURRENCY_LENGTH = 3;
	private static int CRC_LENGTH = 4;
	private static int MERCHANT_CITY_LENGTH = 15;
	private static int MERCHANT_ID_LENGTH = 32;
	private static int ACQUIRING_BANK_LENGTH = 32;
	private static int COUNTRY_CODE_LENGTH = 2;
	/**
	 * Exactly one '@' with non-empty text on both sides: "user@bank" matches, while "user@" and
	 * "a@b@c" do not.
	 */
	private static String FORMAT_ACCOUNT_ID = "^[^@]+[@][^@]+$";

	public static boolean isMerchantNameEmpty(String merchantName) {
		return StringUtils.isBlank(merchantName);
	}

	public static boolean isMerchantNameLengthInvalid(String merchantName) {
		// Throws NullPointerException on null, so callers test for blank first, as getMerchantName
		// does.
		return merchantName.length() > MERCHANT_LENGTH;
	}
	
	public static boolean isMerchantIdEmpty(String merchantId) {
		return StringUtils.isBlank(merchantId);
	}

	public static boolean isMerchantIdLengthInvalid(String merchantId) {
		return merchantId.length() > MERCHANT_ID_LENGTH;
	}	

	public static boolean isAcquiringBankEmpty(String acquiringBank) {
		return StringUtils.isBlank(acquiringBank);
	}

	public static boolean isAcquiringBankLengthInvalid(String acquiringBank) {
		return acquiringBank.length() > ACQUIRING_BANK_LENGTH;
	}		
	
	public static boolean isMerchantTypeIsEmpty(KHQRMerchantType merchantType) {
		return merchantType == null;
	}

	public static boolean isAmountInvalid(Double amount) {
		if (amount != null) {
			DecimalFormat df = new DecimalFormat(AMOUNT_PATTERN);
			// The limit counts characters of the formatted text, including the separator:
			// 1234567890.123 formats to 14 characters and fails, while 123456789.123 (13) passes.
			return (amount < 0 || df.format(amount).length() > AMOUNT_LENGTH);
		}
		return false;
	}
	
	public static boolean isStoreLabelLengthInvalid(String storeLabel) {
		// Null passes because the label is optional; only a present, over-long label fails.
		return storeLabel != null && storeLabel.length() > STORE_LABEL_LENGTH;
	}
	
	public static boolean isStoreLabelIsNotEmpty(String storeLabel) {
		return StringUtils.isNoneBlank(storeLabel);
	}
	
	public static boolean isTerminalLabelLengthInvalid(String terminalLabel) {
		return terminalLabel != null && terminalLabel.length() > TERMINAL_LABEL_LENGTH;
	}

	public static boolean isTerminalLabelIsNotEmpty(String terminalLabel) {
		return StringUtils.isNoneBlank(terminalLabel);
	}
	
	public static boolean isBillNumberLengthInvalid(String billNumber) {
		return billNumber != null && billNumber.length() > BILL_NUMBER_LENGTH;
	}

	public static boolean isBillNumberIsNotEmpty(String billNumber) {
		return StringUtils.isNoneBlank(billNumber);
	}
	
	public static boolean isMobileNumberIsNotEmpty(String mobileNumber) {
		return StringUtils.isNoneBlank(mobileNumber);
	}
	
	public static boolean isMobileNumberLengthInvalid(String mobileNumber) {
		return mobileNumber != null && mobileNumber.length() > MOBILE_NUMBER_LENGTH;
	}

	public static boolean isAccountIdIsEmpty(String accountId) {
		return StringUtils.isBlank(accountId);
	}

	public static boolean isAccountIdLengthInvalid(String accountId) {
		return accountId.length() > ACCOUNT_ID_LENGTH;
	}

	public static boolean isAccountIdInvalidFormat(String accountId) {
		// Pattern.matches needs the whole string to fit the pattern, not just a part of it.
		return !Pattern.matches(FORMAT_ACCOUNT_ID, accountId);
	}

	public static boolean isPayLoadFormatIndicatorLengthInvalid(String payload) {
		return payload.length() > PAYLOAD_FORMAT_LENGTH;
	}

	public static boolean isMerchantCategoryCodeLengthInvalid(String categoryCode) {
		return categoryCode.length() > CATEGORY_CODE_LENGTH;
	}

	public static boolean isTransactionCurrencyLengthInvalid(String transactionCurrency) {
		return transactionCurrency.length() > TRANSACTION_CURRENCY_LENGTH;
	}

	public static boolean isCrcLengthInvalid(String crc) {
		return crc.length() > CRC_LENGTH;
	}

	public static boolean isQrContainCRC(String qr) {
		// A payload that ends in the CRC field has tag "63", length "04" and four check characters
		// as its last eight characters, so for "...6304BA5D" this takes "63". Strings shorter than
		// eight characters throw StringIndexOutOfBoundsException.
		String tagCRC = qr.substring((qr.length() - 8), (qr.length() - 6));
		return tagCRC.equals("63");
	}

	public static boolean isNotCrcMatchContent(String crc, String khqrCode) {
		// Drops only the four check characters, so the checksum is recomputed over everything
		// before them, including the "6304" tag and length. For "...6304BA5D" the result must
		// equal "BA5D".
		String dataPayload = khqrCode.subSequence(0, khqrCode.length() - CRC_LENGTH).toString();
		return !crc.equals(BakongKHQRUtils.getChecksumResult(dataPayload));
	}

	public static boolean isMerchantCityLengthInvalid(String merchantCity) {
		return merchantCity.length() > MERCHANT_CITY_LENGTH;
	}

	public static boolean isCountryCodeLengthInvalid(String countryCode) {
		return countryCode.length() > COUNTRY_CODE_LENGTH;
	}

	public static boolean isUrlInvalid(String url) {
		// Only http and https URLs are accepted; other schemes are reported invalid.
		String[] schemes = { "http", "https" };
		UrlValidator urlValidator = new UrlValidator(schemes);
		return !urlValidator.isValid(url);
	}

	/**
	 * Unlike StringUtils.isBlank, a string of only spaces counts as non-empty here.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}
	
	public static boolean isSourceInfoInvalid(SourceInfo sourceInfo) {
		// Absent source info is valid, but once present, all three of name, deep-link callback and
		// icon URL must be non-empty.
		if(sourceInfo  == null) {
			return false;
		}
		String appName = sourceInfo.getAppName();
		String appDeepLinkCallback = sourceInfo.getAppDeepLinkCallback();
		String appIconUrl = sourceInfo.getAppIconUrl();
		return isEmpty(appName) || isEmpty(appDeepLinkCallback) || isEmpty(appIconUrl);
	}
	
//	Validate and return value 	
	
	public static String getMerchantName(String merchantName) throws KHQRException {
		if (isMerchantNameEmpty(merchantName)) {
			KHQRException.throwCustomerException(2);
		} else if (isMerchantNameLengthInvalid(merchantName)) {
			KHQRException.throwCustomerException(7);
		}
		return merchantName;
	}

	public static String getAmount(Double amount) throws KHQRException {

		// The range check runs first, so a negative amount raises code 4. After that, null and
		// zero both give null, which means the payload carries no amount.
		if (isAmountInvalid(amount)) {
			KHQRException.throwCustomerException(4);
		} else if (amount == null || amount == 0) {
			return null;
		}

		// Locale.ROOT keeps the decimal separator as '.', whatever the default locale; 2.5 becomes
		// "2.5".
		return new DecimalFormat(AMOUNT_PATTERN, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(amount);
	}

	public static String getMerchantCity(String merchantCity) throws KHQRException {
		if (StringUtils.isBlank(merchantCity)) {
			// A blank city is not an error; it is replaced by this default and skips the length
			// check.
			return "Phnom Penh"; // Default Value
		}
		if (isMerchantCityLengthInvalid(merchantCity)) {
			KHQRException.throwCustomerException(21);
		}
		return merchantCity;
	}

	public static String getQrType(Double amount) {
		// Uses the same null-or-zero test as getAmount, so a static type always goes with a null
		// amount.
		if (amount == null || amount == 0) {
			return KHQRType.STATIC.getType();
		}
		return KHQRType.DYNAMIC.getType();
	}

	public static String getBakongAccountId(String bakongAccountID) throws KHQRException {
		// Checks run as empty, then length, then format, so code 3 is only raised for a non-blank
		// id of at most 32 characters.
		if (isAccountIdIsEmpty(bakongAccountID)) {
			KHQRException.throwCustomerException(1);
		} else if (isAccountIdLengthInvalid(bakongAccountID)) {
			KHQRException.throwCustomerException(6);
		} else if (isAccountIdInvalidFormat(bakongAccountID)) {
			KHQRException.throwCustomerException(3);
		}
		return bakongAccountID;
	}

	public static String getTerminalLabel(String terminalLabel) throws KHQRException {
		// Optional field: null or blank returns null with no error, and only a non-blank label
		// over 25 characters raises code 12.
		if (isTerminalLabelIsNotEmpty(terminalLabel)) {
			if (isTerminalLabelLengthInvalid(terminalLabel)) {
				KHQRException.throwCustomerException(12);
			} else {
				return terminalLabel;
			}
		}
		return null;
	}

	public static String getStoreLabel(String storeLabel) throws KHQRException {
		// Same optional pattern as the terminal label, with code 11 for a store label over 25
		// characters.
		if (isStoreLabelIsNotEmpty(storeLabel)) {
			if (isStoreLabelLengthInvalid(storeLabel)) {
				KHQRException.throwCustomerException(11);
			} else {
				return storeLabel;
			}
		}
		return null;
	}

	public static String getBillNumber(String billNumber) throws KHQRException {
		if (isBillNumberIsNotEmpty(billNumber)) {
			if (isBillNumberLengthInvalid(billNumber)) {
				KHQRException.throwCustomerException(10);
			} else {
				return billNumber;
			}
		}
		return null;
	}

	public static String getMobileNumber(String mobileNumber) throws KHQRException {
		// A non-blank mobile number longer than 12 characters raises code 34; blank returns null.
		if (isMobileNumberIsNotEmpty(mobileNumber)) {
			if (isMobileNumberLengthInvalid(mobileNumber)) {
				KHQRException.throwCustomerException(34);
			} else {
				return mobileNumber;
			}
		}
		return null;
	}
	
	public static String getMerchantId(String merchantId) throws KHQRException {
		if (isMerchantIdEmpty(merchantId)) {
			KHQRException.throwCustomerException(30);
		} else if (isMerchantIdLengthInvalid(merchantId)) {
			KHQRException.throwCustomerException(32);
		}
		return merchantId;
	}
	
	public static String getAcquiringBank(String acquiringBank) throws KHQRException {
		// Uses the merchant-id predicates, so the blank test and the 32-character limit are those
		// of MERCHANT_ID_LENGTH, while the codes 31 and 33 belong to the acquiring bank.
		if (isMerchantIdEmpty(acquiringBank)) {
			KHQRException.throwCustomerException(31);
		} else if (isMerchantIdLengthInvalid(acquiringBank)) {
			KHQRException.throwCustomerException(33);
		}
		return acquiringBank;
	}	

}
