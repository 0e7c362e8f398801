package cn.brivifen.core.exception;

import java.io.Serializable;

/**
 * 响应码接口
 * 
 */
public interface GunsResultCode extends Serializable {

    /**
     * 获取返回码
     * 
     * @return
     */
    int getCode();

    /**
     * 获取返回信息
     * 
     * @return
     */
    String getMessage();

}
