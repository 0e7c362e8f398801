/*
 * Abstract holder of a code and message for the front end that only subclasses can set.
 */
package cn.brivifen.core.base.tips;

/**
 * 返回给前台的提示
 */
public abstract class Tip {

    protected int code;

    protected String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
