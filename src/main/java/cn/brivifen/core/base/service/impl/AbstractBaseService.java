/*
 * Implements the generic CRUD service once for any DTO and entity pair, leaving subclasses to
 * supply the mapper, blank instances and the insert and update checks. Each write first runs check
 * for its operation kind, then converts the DTO to an entity by bean property copying, calls the
 * mapper and wraps the mapper's return in a ResultDTO marked success. Validation, lookup and
 * conversion failures are thrown as GunsException, not returned in the result. Two helpers mark
 * the surrounding Spring transaction for rollback.
 */
package cn.brivifen.core.base.service.impl;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.base.service.BaseService;
import cn.brivifen.core.base.tips.ResultDTO;
import cn.brivifen.core.check.StaticCheck;
import cn.brivifen.core.exception.GunsException;
import cn.brivifen.core.exception.GunsExceptionEnum;
import cn.brivifen.core.util.BeanUtil;

import com.baomidou.mybatisplus.activerecord.Model;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.NoTransactionException;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.transaction.support.TransactionTemplate;

public abstract class AbstractBaseService<T extends BaseDTO, M extends Model> implements BaseService<T, M> {

    /**
     * The logger is named after the runtime subclass, so entries show which concrete service wrote
     * them.
     */
    public final Log log = LogFactory.getLog(this.getClass());

    @Resource
    public TransactionTemplate transactionTemplate;

    @Override
    public ResultDTO<Integer> deleteById(Long id) {
        ResultDTO<Integer> resultDTO = new ResultDTO<>();
        // A blank DTO carries only the id, so the DELETE branch of check can reject a null or zero
        // id before the mapper runs; for example, id 0 throws ILLEGAL_ARGUMENT.
        T baseDTO = this.getConversionDTO();
        baseDTO.setId(id);
        check(BASE_OP.DELETE, baseDTO);
        // The module holds the mapper's affected-row count, so 0 means no row had that id.
        resultDTO.setModule(this.getMapper().deleteById(id));
        resultDTO.markSuccess();
        return resultDTO;
    }

    @Override
    public ResultDTO<Long> insert(T baseDTO) {
        ResultDTO<Long> resultDTO = new ResultDTO<>();
        check(BASE_OP.INSERT, baseDTO);
        M entity = this.fromDTO2DO(baseDTO);
        this.getMapper().insert(entity);
        // The id is read from the entity after the insert, where the mapper can write a generated
        // key. It is then copied to the caller's DTO, the module and the result id.
        T savedDTO = this.fromDO2DTO(entity);
        baseDTO.setId(savedDTO.getId());
        resultDTO.setModule(savedDTO.getId());
        resultDTO.setId(savedDTO.getId());
        resultDTO.markSuccess();
        return resultDTO;
    }

    @Override
    public ResultDTO<Integer> updateById(T baseDTO) {
        ResultDTO<Integer> resultDTO = new ResultDTO<>();
        check(BASE_OP.UPDATE, baseDTO);
        // The module is the mapper's updated-row count for the converted entity.
        resultDTO.setModule(this.getMapper().updateById(this.fromDTO2DO(baseDTO)));
        resultDTO.markSuccess();
        return resultDTO;
    }

    @Override
    public ResultDTO<T> selectById(Long id) {
        ResultDTO<T> resultDTO = new ResultDTO<>();
        // A missing row gives null from the mapper, and fromDO2DTO passes that null through, so
        // absence becomes an exception instead of an empty module.
        T baseDTO = this.fromDO2DTO(this.getMapper().selectById(id));
        if (baseDTO == null) {
            throw new GunsException(GunsExceptionEnum.ERROR_SELECT_IS_NULL);
        }
        resultDTO.setModule(baseDTO);
        resultDTO.markSuccess();
        return resultDTO;
    }

    @Override
    public ResultDTO<Boolean> isExistById(Long id) {
        // Unlike selectById, this rejects a null id up front; otherwise existence is true exactly
        // when the mapper finds a row.
        if (id == null) {
            throw new GunsException(GunsExceptionEnum.ILLEGAL_ARGUMENT_NULL_ID);
        }
        ResultDTO<Boolean> resultDTO = new ResultDTO<>();
        boolean isExist = false;
        if (this.getMapper().selectById(id) != null) {
            isExist = true;
        }
        resultDTO.setModule(isExist);
        resultDTO.markSuccess();
        return resultDTO;
    }

    @Override
    public ResultDTO<Boolean> check(BASE_OP op, T dto) {
        ResultDTO<Boolean> result = new ResultDTO<>();
        switch (op) {
            case INSERT:
                // INSERT runs StaticCheck.check on the whole DTO, then the subclass's checkInsert
                // hook.
                StaticCheck.check(dto);
                this.checkInsert(dto);
                break;
            case UPDATE:
                // UPDATE needs a real id: a null DTO, a null id or 0L all throw ILLEGAL_ARGUMENT.
                // For example, id 5 passes on to StaticCheck.check with false and then to
                // checkUpdate.
                if (dto == null || dto.getId() == null || dto.getId().equals(0L)) {
                    throw new GunsException(GunsExceptionEnum.ILLEGAL_ARGUMENT);
                }
                StaticCheck.check(dto, false);
                this.checkUpdate(dto);
                break;
            case DELETE:
                // DELETE checks the id only; neither StaticCheck nor a subclass hook runs.
                if (dto.getId() == null || dto.getId().equals(0L)) {
                    throw new GunsException(GunsExceptionEnum.ILLEGAL_ARGUMENT);
                }
                break;
        }
        return result;
    }

    /**
     * 从DO转化成DTO
     *
     * @param model
     * @return
     */
    @Override
    public T fromDO2DTO(Model model) {
        // Null in gives null out, which is how selectById detects a missing row.
        if (model == null)
            return null;
        // Properties are copied into a fresh instance from getConversionDTO; reflection failures
        // are logged and rethrown as ERROR_CONVER.
        T to = this.getConversionDTO();
        try {
            BeanUtil.copyProperties(to, model);
            return to;
        } catch (IllegalAccessException | InvocationTargetException e) {
            log.error("AbstractBaseService-fromDO2DTO,转化对象错误", e);
            throw new GunsException(GunsExceptionEnum.ERROR_CONVER);
        }
    }

    /**
     * 从DO集合转化成DTO集合
     *
     * @param dos
     * @return
     */
    @Override
    public List<T> fromDO2DTO(List<M> dos) {
        // Entities are converted in order, so the output matches the input position by position,
        // with null entries kept as null.
        List<T> list = new ArrayList<T>();
        for (M d : dos) {
            list.add(this.fromDO2DTO(d));
        }
        return list;
    }

    /**
     * 从DTO转化成DO
     *
     * @param dto
     * @return
     */
    @Override
    public M fromDTO2DO(T dto) {
        // Mirrors fromDO2DTO: null stays null, and copy failures become ERROR_CONVER.
        if (dto == null)
            return null;
        M to = this.getConversionDO();
        try {
            BeanUtil.copyProperties(to, dto);
            return to;
        } catch (IllegalAccessException | InvocationTargetException e) {
            log.error("AbstractBaseService-fromDTO2DO,转化对象错误", e);
            throw new GunsException(GunsExceptionEnum.ERROR_CONVER);
        }
    }

    /**
     * Marks the given transaction rollback-only, skipping one already committed or rolled back.
     */
    public void setRollbackOnly(TransactionStatus status) {
        if (!status.isCompleted()) {
            status.setRollbackOnly();
        }
    }

    /**
     * Marks the transaction that Spring's transaction aspect has bound to the current thread for
     * rollback; when none is in scope, the call has no effect.
     */
    public void setRollbackOnly() {
        try {
            //在新建事务中可能会报这个错误：No transaction aspect-managed TransactionStatus in scope
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        } catch (NoTransactionException e) {
        }
    }
}
