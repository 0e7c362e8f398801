/*
 * Builds an error tip from an explicit code and message, or from the FAILURE code plus the string
 * form of any object.
 */
package cn.brivifen.core.base.tips;

import cn.brivifen.core.base.result.DefaultResultCode;

/**
 * 返回错误消息的提示
 *
 *
 */
public class ErrorMesTip extends Tip {

    public ErrorMesTip(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorMesTip(Object message) {
        this.code = DefaultResultCode.FAILURE.getCode();
        this.message = message.toString();
    }

}
