/*
 * Serializable base for transfer objects that carries only the nullable primary key id, with plain
 * accessors.
 */
package cn.brivifen.core.base.dto;

import java.io.Serializable;

/**
 * DTO基类
 */
public class BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
