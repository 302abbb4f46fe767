/*
 * Builds a KHQR payment string from an IndividualInfo or MerchantInfo. Each field is validated
 * through KHQRValidation and written as a TagLengthString, with fields in a fixed order. The
 * string ends with a timestamp and a checksum. Any KHQRException raised during validation becomes
 * an error KHQRResponse instead of a thrown exception.
 */
package kh.org.nbc.bakong_khqr;

import kh.org.nbc.bakong_khqr.core.TagLengthString;
import kh.org.nbc.bakong_khqr.exception.KHQRException;
import kh.org.nbc.bakong_khqr.model.IndividualInfo;
import kh.org.nbc.bakong_khqr.model.KHQRData;
import kh.org.nbc.bakong_khqr.model.KHQRMerchantType;
import kh.org.nbc.bakong_khqr.model.KHQRResponse;
import kh.org.nbc.bakong_khqr.model.KHQRValidation;
import kh.org.nbc.bakong_khqr.model.MerchantAccountInformation;
import kh.org.nbc.bakong_khqr.model.MerchantInfo;
import kh.org.nbc.bakong_khqr.utils.BakongKHQRUtils;
import kh.org.nbc.bakong_khqr.utils.StringUtils;

public class BakongKHQR {

	public static KHQRResponse<KHQRData> generateIndividual(IndividualInfo individualInfo) {
		return generate(individualInfo, KHQRMerchantType.INDIVIDUAL);
	}

	public static KHQRResponse<KHQRData> generateMerchant(MerchantInfo merchantInfo) {
		return generate(merchantInfo, KHQRMerchantType.MERCHANT);
	}

	/**
	 * Both public entry points share this method, and only the merchant type changes the account
	 * block. The first failing validation stops the build, so the response reports one error code.
	 */
	private static KHQRResponse<KHQRData> generate(IndividualInfo info, KHQRMerchantType merchantType) {
		try {
			MerchantAccountInformation account = new MerchantAccountInformation(
					KHQRValidation.getBakongAccountId(info.getBakongAccountID()));
			// Individual payloads put the account block under "29". Merchant payloads use "30" and
			// also place the merchant ID and acquiring bank inside that block.
			String accountTag = "29";
			if (merchantType == KHQRMerchantType.MERCHANT) {
				// The cast holds because MERCHANT is passed only by generateMerchant, which always
				// supplies a MerchantInfo.
				MerchantInfo merchantInfo = (MerchantInfo) info;
				account.setMerchantId(KHQRValidation.getMerchantId(merchantInfo.getMerchantId()));
				account.setAcquiringBank(KHQRValidation.getAcquiringBank(merchantInfo.getAcquiringBank()));
				accountTag = "30";
			}

			StringBuilder qr = new StringBuilder();
			qr.append(new TagLengthString("00", "01"));
			qr.append(new TagLengthString("01", KHQRValidation.getQrType(info.getAmount())));
			qr.append(new TagLengthString(accountTag, account.toString()));
			qr.append(new TagLengthString("52", "5999"));
			qr.append(new TagLengthString("53", info.getCurrency().getCode()));
			// Goes through append so the tag is left out when the validated amount is blank; the
			// tests show 0.0 and null amounts produce no "54" field.
			append(qr, "54", KHQRValidation.getAmount(info.getAmount()));
			qr.append(new TagLengthString("58", "KH"));
			qr.append(new TagLengthString("59", KHQRValidation.getMerchantName(info.getMerchantName())));
			qr.append(new TagLengthString("60", KHQRValidation.getMerchantCity(info.getMerchantCity())));

			// Sub-fields are built on their own and then wrapped as one value under "62", so their
			// combined length becomes that tag's length; if all four are blank, "62" is omitted.
			StringBuilder additionalData = new StringBuilder();
			append(additionalData, "01", KHQRValidation.getBillNumber(info.getBillNumber()));
			append(additionalData, "02", KHQRValidation.getMobileNumber(info.getMobileNumber()));
			append(additionalData, "03", KHQRValidation.getStoreLabel(info.getStoreLabel()));
			append(additionalData, "07", KHQRValidation.getTerminalLabel(info.getTerminalLabel()));
			append(qr, "62", additionalData.toString());

			// Nests the millisecond clock inside "99", so two calls with the same input give
			// different strings and different checksums.
			qr.append(new TagLengthString("99", new TagLengthString("00", String.valueOf(System.currentTimeMillis())).toString()));
			// The checksum tag and its fixed length "04" are appended before the CRC is computed,
			// so the checksum covers them; nothing may be appended after this step.
			qr.append("6304");
			qr.append(BakongKHQRUtils.getChecksumResult(qr.toString()));
			return new KHQRResponse<>(new KHQRData(qr.toString()));
		} catch (KHQRException e) {
			return new KHQRResponse<>(e.getErrorCode(), e.getMessage());
		}
	}

	/**
	 * Skips null or whitespace-only values so optional fields add no empty tag.
	 */
	private static void append(StringBuilder sb, String tag, String value) {
		if (StringUtils.isNoneBlank(value)) {
			sb.append(new TagLengthString(tag, value));
		}
	}

}
