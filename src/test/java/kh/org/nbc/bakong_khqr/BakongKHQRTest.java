/*
 * Tests generation end to end by matching exact payload prefixes and substrings, and rechecks
 * every checksum through KHQRValidation. Error cases confirm that data is null and that the code
 * and message come from KHQRException. The tag "99" timestamp changes every run, so tests match
 * only the text before it and the total length.
 */
package kh.org.nbc.bakong_khqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kh.org.nbc.bakong_khqr.model.IndividualInfo;
import kh.org.nbc.bakong_khqr.model.KHQRCurrency;
import kh.org.nbc.bakong_khqr.model.KHQRData;
import kh.org.nbc.bakong_khqr.model.KHQRResponse;
import kh.org.nbc.bakong_khqr.model.KHQRValidation;
import kh.org.nbc.bakong_khqr.model.MerchantInfo;
import kh.org.nbc.bakong_khqr.model.SourceInfo;
import kh.org.nbc.bakong_khqr.utils.BakongKHQRUtils;

public class BakongKHQRTest {

	/**
	 * Checks that the string carries a checksum and that its last four characters match a fresh
	 * computation over the content, then returns it for further assertions.
	 */
	private static String crcCheckedQr(KHQRResponse<KHQRData> response) {
		String qr = response.getData().getQr();
		assertTrue(KHQRValidation.isQrContainCRC(qr));
		assertFalse(KHQRValidation.isNotCrcMatchContent(qr.substring(qr.length() - 4), qr));
		return qr;
	}

	@Test
	public void generatesIndividualPayloadWithValidCrc() {
		String qr = crcCheckedQr(BakongKHQR.generateIndividual(new IndividualInfo("sampleuser_ab6@amkb",
				KHQRCurrency.USD, 1.0, "Jonh Smith", "PHNOM PENH", "INV-2021-07-65822", null, null, null)));
		String head = "00020101021229230019sampleuser_ab6@amkb52045999530384054031.05802KH5910Jonh Smith"
				+ "6010PHNOM PENH62210117INV-2021-07-6582299170013";
		assertTrue(qr.startsWith(head));
		// After the head come 13 timestamp digits, then "6304" and four hex digits, which adds 13
		// + 8 characters.
		assertEquals(head.length() + 13 + 8, qr.length());
		// 12500000.0 is written as "12500000.0", ten characters, so tag "54" gets length "10".
		assertTrue(crcCheckedQr(BakongKHQR.generateIndividual(new IndividualInfo("user@bank", KHQRCurrency.KHR,
				12500000.0, "Shop", null, null, null, null, null))).contains("541012500000.0"));
	}

	@Test
	public void staticPayloadDefaultsCityAndCarriesEveryAdditionalField() {
		// The city " " is blank and comes back as "Phnom Penh", and 0.0 gives type "11" with no
		// tag "54". The "62" length of 36 is 6 + 15 + 9 + 6 from the four sub-fields.
		String qr = crcCheckedQr(BakongKHQR.generateIndividual(new IndividualInfo("user@bank", KHQRCurrency.KHR,
				0.0, "Shop", " ", "B1", "85512345678", "Store", "T7")));
		assertTrue(qr.startsWith("000201010211"));
		assertTrue(qr.contains("53031165802KH5904Shop6010Phnom Penh62360102B1021185512345678"
				+ "0305Store0702T799"));
	}

	@Test
	public void generatesMerchantPayloadWithoutEmptyAdditionalData() {
		String qr = crcCheckedQr(BakongKHQR.generateMerchant(new MerchantInfo("shop@bank", "M-001", "ACME Bank",
				KHQRCurrency.USD, null, "Shop", "Kampot", null, null, null, null)));
		// The account block length of 35 is 13 + 9 + 13, from the account ID, merchant ID and bank
		// sub-fields.
		assertTrue(qr.startsWith("00020101021130350009shop@bank0105M-0010209ACME Bank5204"));
		// All additional fields are null, so the city field is followed directly by "99" with no
		// "62".
		assertTrue(qr.contains("6006Kampot9917"));
	}

	@Test
	public void blankMerchantIdComesBackAsCode30() {
		KHQRResponse<KHQRData> response = BakongKHQR.generateMerchant(new MerchantInfo("shop@bank", " ", "ACME Bank",
				KHQRCurrency.USD, 1.0, "Shop", null, null, null, null, null));
		assertNull(response.getData());
		assertEquals(Integer.valueOf(30), response.getErrorCode());
	}

	@Test
	public void ruleErrorComesBackWithoutData() {
		KHQRResponse<KHQRData> response = BakongKHQR.generateIndividual(new IndividualInfo("user-at-bank",
				KHQRCurrency.USD, 1.0, "Shop", null, null, null, null, null));
		assertNull(response.getData());
		assertEquals(Integer.valueOf(3), response.getErrorCode());
		assertEquals("Bakong account ID must have the form name@bank", response.getMessage());
	}

	@Test
	public void checksumIsCcittFalseAndCatchesTampering() {
		assertEquals("29B1", BakongKHQRUtils.getChecksumResult("123456789"));
		String qr = crcCheckedQr(BakongKHQR.generateIndividual(new IndividualInfo("user@bank", KHQRCurrency.USD,
				5.0, "Shop", null, null, null, null, null)));
		// The changed amount keeps the old checksum, so recomputing over the altered content must
		// no longer match.
		String tampered = qr.replace("5.0", "9.0");
		assertTrue(KHQRValidation.isNotCrcMatchContent(tampered.substring(tampered.length() - 4), tampered));
	}

	@Test
	public void urlAndSourceInfoRules() {
		assertFalse(KHQRValidation.isUrlInvalid("https://example.com/icon.png"));
		assertTrue(KHQRValidation.isUrlInvalid("ftp://example.com/icon.png"));
		assertFalse(KHQRValidation.isSourceInfoInvalid(null));
		assertFalse(KHQRValidation.isSourceInfoInvalid(new SourceInfo("App", "app://pay", "https://example.com/i.png")));
		assertTrue(KHQRValidation.isSourceInfoInvalid(new SourceInfo("App", "", "https://example.com/i.png")));
	}

}
