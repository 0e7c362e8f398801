/*
 * Marker contract for query services, adding nothing beyond BaseService's CRUD methods.
 */
package cn.brivifen.core.base.service;

import cn.brivifen.core.base.dto.BaseDTO;

import com.baomidou.mybatisplus.activerecord.Model;

public interface BaseQueryService<T extends BaseDTO, M extends Model> extends BaseService<T, M> {

}
