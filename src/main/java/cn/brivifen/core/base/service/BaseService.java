/*
 * Declares a generic CRUD service over a MyBatis-Plus mapper, pairing a BaseDTO type with a Model
 * entity type. Callers pass and receive DTOs. Implementations convert them to entities, validate
 * by operation kind and wrap each outcome in a ResultDTO.
 */
package cn.brivifen.core.base.service;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.base.tips.ResultDTO;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.mapper.BaseMapper;

import java.io.Serializable;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface BaseService<T extends BaseDTO, M extends Model> extends Serializable {

	public BaseMapper<M> getMapper();

	public T fromDO2DTO(Model model);

	public M fromDTO2DO(T dto);

	public List<T> fromDO2DTO(List<M> dos);

	/**
	 * AbstractBaseService fills and returns whatever this gives on every conversion, so each call
	 * must yield a new, empty instance; the same holds for getConversionDTO.
	 */
	public M getConversionDO();

	public T getConversionDTO();

	@Transactional
	public ResultDTO<Long> insert(T dto);

	@Transactional
	public ResultDTO<Integer> deleteById(Long id);

	@Transactional
	public ResultDTO<Integer> updateById(T dto);

	public ResultDTO<T> selectById(Long id);

	public ResultDTO<Boolean> isExistById(Long id);

	/**
	 * 按操作类型校验数据
	 *
	 * @param op
	 * @param domain
	 * @return
	 * @throws Exception
	 */
	public ResultDTO<Boolean> check(BASE_OP op, T domain) throws Exception;

	/**
	 * insert数据校验
	 *
	 * @param baseDTO
	 */
	public void checkInsert(T baseDTO);

	/**
	 * update数据校验
	 *
	 * @param baseDTO
	 */
	public void checkUpdate(T baseDTO);

	/**
	 * 基本操作枚举类型,insert,update,delete
	 */
	static enum BASE_OP {
		INSERT, UPDATE, DELETE;
	}
}
