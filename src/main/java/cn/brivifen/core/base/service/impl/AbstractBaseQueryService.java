/*
 * Abstract base for query services, inheriting every conversion, validation and CRUD step from
 * AbstractBaseService unchanged.
 */
package cn.brivifen.core.base.service.impl;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.base.service.BaseQueryService;

import com.baomidou.mybatisplus.activerecord.Model;

public abstract class AbstractBaseQueryService<T extends BaseDTO, M extends Model> extends AbstractBaseService<T, M>
		implements BaseQueryService<T, M> {

}
