package cn.brivifen.core.base.result;

import java.io.Serializable;

/**
 * 响应结果集
 */
public interface ResultCode extends Serializable {

	/**
	 * 状态码
	 * @return
	 */
	int getCode();

	/**
	 * 消息描述
	 * @return
	 */
	String getMsg();
}
