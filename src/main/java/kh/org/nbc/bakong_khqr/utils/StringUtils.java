/*
 * Treats null and whitespace-only strings alike as blank.
 */
package kh.org.nbc.bakong_khqr.utils;

public class StringUtils {

	public static boolean isBlank(String text) {
		return text == null || text.isBlank();
	}

	public static boolean isNoneBlank(String text) {
		return !isBlank(text);
	}

}
