/*
 * Runs one sample generation: it builds an individual payment record for 1.0 USD with a name, a
 * city and a bill number, passes it to BakongKHQR.generateIndividual, and prints the QR string
 * taken from the returned result's data.
 */
package kh.org.nbc.bakong_khqr;

import kh.org.nbc.bakong_khqr.model.IndividualInfo;
import kh.org.nbc.bakong_khqr.model.KHQRCurrency;
import kh.org.nbc.bakong_khqr.model.KHQRData;

public class Test {

	public static void main(String[] args) {
		IndividualInfo individualInfo = new IndividualInfo("sampleuser_ab6@amkb", KHQRCurrency.USD, 1.0,
				"Jonh Smith", "PHNOM PENH", "INV-2021-07-65822", null, null, null);

		String ar = "00020101021229240020sampleuser_ab12@devb52045999530384054031.05802KH5910Jonh+Smith6010PHNOM+PENH62210117INV-2021-07-658229917001316266790271106304BA5D";
		String qr = "00020101021229240020sampleuser_ab12@devb52045999530384054031.05802KH5910Jonh Smith6010PHNOM PENH62210117INV-2021-07-658229917001316266790271106304BA5D";

		System.out.println(BakongKHQR.generateIndividual(individualInfo).getData().getQr());
	}

}
