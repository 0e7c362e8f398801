/*
 * Wraps an operation result: a payload in module plus a code and a message. The code starts as
 * SUCCESS, so a new instance reports isSuccess() true until some putError call replaces it. Every
 * putError overload ends by setting both code and message. The forms that get no text fill it in
 * from a default: the GunsResultCode's own message, or the text of the DefaultResultCode looked up
 * by number.
 */
package cn.brivifen.core.base.tips;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.base.result.DefaultResultCode;
import cn.brivifen.core.exception.GunsException;
import cn.brivifen.core.exception.GunsResultCode;

import org.apache.commons.lang.StringUtils;

public class ResultDTO<T> extends BaseDTO {
	private static final long serialVersionUID = 7235889622424383753L;

	public ResultDTO() {
	}

	/**
	 * Starts as an error carrying that code's default text.
	 */
	public ResultDTO(int code) {
		super();
		this.putError(code);
	}

	/**
	 * Code keeps its SUCCESS default, so a result built from a payload counts as successful.
	 */
	public ResultDTO(T t) {
		super();
		this.module = t;
	}

	public boolean isSuccess() {
		return DefaultResultCode.SUCCESS.getCode() == this.code;
	}

	public void markSuccess() {
		this.code = DefaultResultCode.SUCCESS.getCode();
	}

	public void putError(int error) {
		this.putError(error, null);
	}

    public void putError(GunsException gunsException) {
        this.putError(gunsException.getCode(), gunsException.getMessage());
    }

	public void putError(GunsResultCode gunsResultCode) {
		this.putError(gunsResultCode.getCode(),gunsResultCode.getMessage());
	}

	/**
	 * A blank msg here falls back to the GunsResultCode's own message, not the DefaultResultCode
	 * lookup.
	 */
	public void putError(GunsResultCode gunsResultCode,String msg) {
		this.code = gunsResultCode.getCode();
		if (StringUtils.isBlank(msg)) {
			this.message = gunsResultCode.getMessage();
		} else {
			this.message = msg;
		}
	}

	/**
	 * A blank msg (null, empty or whitespace) is replaced by the text of
	 * DefaultResultCode.valueOf(error).
	 */
	public void putError(int error, String msg) {
		this.code = error;
		if (StringUtils.isBlank(msg)) {
			this.message = DefaultResultCode.valueOf(error).getMsg();
		} else {
			this.message = msg;
		}
	}

	/**
	 * Forces the FAILURE code, then reuses putError(int, String), so a blank msg still gets
	 * FAILURE's default text.
	 */
	public void putError(String msg) {
		this.code = DefaultResultCode.FAILURE.getCode();
		this.putError(code, msg);
	}
    /**
     * 错误码.
     */
    private int code = DefaultResultCode.SUCCESS.getCode();

    /**
     * 错误提示消息
     */
	private String message;

    /**
     * 结果模块.
     */
    private T module;

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @return the module
	 */
	public T getModule() {
		return module;
	}

	/**
	 * @param module the module to set
	 */
	public void setModule(T module) {
		this.module = module;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
