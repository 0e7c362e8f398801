/*
 * Enum of the two default result codes, 200 for success and 400 for failure, each with its message
 * text, plus a lookup from a number back to its entry.
 */
package cn.brivifen.core.base.result;

/**
 * 默认响应结果
 */
public enum DefaultResultCode implements ResultCode {

	SUCCESS(200, "操作成功"),

	FAILURE(400, "操作失败");

	private final int code;

	private final String msg;

	DefaultResultCode(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	/**
	 * 按状态码查找，未知的状态码返回null
	 */
	public static DefaultResultCode valueOf(int code) {
		// Linear scan over values(): for example 400 returns FAILURE, and 500 falls through to
		// null, so callers must handle null.
		for (DefaultResultCode resultCode : values()) {
			if (resultCode.code == code) {
				return resultCode;
			}
		}
		return null;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getMsg() {
		return msg;
	}
}
