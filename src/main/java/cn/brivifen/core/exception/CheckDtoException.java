/*
 * Exception raised for DTO validation failures, built either from a GunsExceptionEnum entry's code
 * and URL path with its own or a given message, or from a bare code and message.
 */
package cn.brivifen.core.exception;

/**
 * 拦截器校验DTO异常
 * @Title: CheckDtoException.java
 */
public class CheckDtoException extends GunsException {

    public CheckDtoException(GunsExceptionEnum bizExceptionEnum) {
        super(bizExceptionEnum.getCode(), bizExceptionEnum.getMessage(), bizExceptionEnum.getUrlPath());
    }

    public CheckDtoException(GunsExceptionEnum bizExceptionEnum, String message) {
        super(bizExceptionEnum.getCode(), message, bizExceptionEnum.getUrlPath());
    }

    public CheckDtoException(int code, String message) {
        super(code, message);
    }
}
