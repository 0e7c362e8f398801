/*
 * Error tip whose code and message both come straight from the caller.
 */
package cn.brivifen.core.base.tips;

/**
 * 返回前端的错误消息提示
 *
 *
 */
public class ErrorTip extends Tip {

    public ErrorTip(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
