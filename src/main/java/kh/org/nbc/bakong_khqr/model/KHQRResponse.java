/*
 * Holds either a result or an error: the data constructor leaves errorCode and message null, and
 * the error constructor leaves data null. Callers test which side is set.
 */
package kh.org.nbc.bakong_khqr.model;

public class KHQRResponse<T> {

	private T data;
	private Integer errorCode;
	private String message;

	public KHQRResponse(T data) {
		this.data = data;
	}

	public KHQRResponse(Integer errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public T getData() {
		return this.data;
	}

	public Integer getErrorCode() {
		return this.errorCode;
	}

	public String getMessage() {
		return this.message;
	}

}
