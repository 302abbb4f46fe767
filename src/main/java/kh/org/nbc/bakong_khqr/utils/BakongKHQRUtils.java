/*
 * Computes the four-hex-digit checksum that ends every payment string, over the text's UTF-8
 * bytes.
 */
package kh.org.nbc.bakong_khqr.utils;

import java.nio.charset.StandardCharsets;

public class BakongKHQRUtils {

	// CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF, not reflected, no final xor
	public static String getChecksumResult(String text) {
		int crc = 0xFFFF;
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		// The int keeps shifting left past 16 bits, so the result is masked to the low 16 bits.
		// Only bit 15 is tested inside the loop, so the higher bits never change the result.
		return String.format("%04X", crc & 0xFFFF);
	}

}
