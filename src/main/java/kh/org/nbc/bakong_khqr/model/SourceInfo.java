/*
 * Plain holder for an app name, a deep-link callback and an icon URL, which generation never
 * reads. The tests show KHQRValidation accepts null and rejects an empty callback.
 */
package kh.org.nbc.bakong_khqr.model;

public class SourceInfo {

	private String appName;
	private String appDeepLinkCallback;
	private String appIconUrl;

	public SourceInfo(String appName, String appDeepLinkCallback, String appIconUrl) {
		this.appName = appName;
		this.appDeepLinkCallback = appDeepLinkCallback;
		this.appIconUrl = appIconUrl;
	}

	public String getAppName() {
		return this.appName;
	}

	public String getAppDeepLinkCallback() {
		return this.appDeepLinkCallback;
	}

	public String getAppIconUrl() {
		return this.appIconUrl;
	}

}
