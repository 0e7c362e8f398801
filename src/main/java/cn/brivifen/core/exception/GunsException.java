/*
 * Unchecked business exception that carries an int code beside its message. Every constructor ends
 * in the code-and-message one, so getMessage returns the given text and getCode the given code.
 */
package cn.brivifen.core.exception;

/**
 * 封装的业务异常
 */
public class GunsException extends RuntimeException {

    private int code;

    private String urlPath;

    public GunsException(GunsExceptionEnum exceptionEnum) {
        this(exceptionEnum.getCode(), exceptionEnum.getMessage());
    }

    public GunsException(GunsExceptionEnum exceptionEnum, String message) {
        this(exceptionEnum.getCode(), message);
    }

    public GunsException(int code, String message) {
        super(message);
        this.code = code;
    }

    public GunsException(int code, String message, String urlPath) {
        this(code, message);
        this.urlPath = urlPath;
    }

    public int getCode() {
        return code;
    }
}
