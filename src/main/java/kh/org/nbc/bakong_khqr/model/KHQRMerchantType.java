/*
 * Tells generate whether to use account tag "30" and the merchant fields.
 */
package kh.org.nbc.bakong_khqr.model;

public enum KHQRMerchantType {

	INDIVIDUAL, MERCHANT

}
