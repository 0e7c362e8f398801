/*
 * Success tip with the SUCCESS code and a fixed Chinese confirmation message.
 */
package cn.brivifen.core.base.tips;

import cn.brivifen.core.base.result.DefaultResultCode;

/**
 * 操作成功的提示
 *
 *
 */
public class SuccessTip extends Tip {

    public SuccessTip() {
        this.code = DefaultResultCode.SUCCESS.getCode();
        this.message = "操作成功";
    }


}
