/*
 * Success tip carrying a caller-chosen message; the one-argument form fixes the SUCCESS code and
 * stores the argument's toString(), so a null argument throws.
 */
package cn.brivifen.core.base.tips;

import cn.brivifen.core.base.result.DefaultResultCode;

/**
 * 操作成功后返回指定消息
 *
 *
 */
public class SuccessMesTip extends Tip {

    public SuccessMesTip(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public SuccessMesTip(Object message) {
        this.code = DefaultResultCode.SUCCESS.getCode();
        this.message = message.toString();
    }

}
