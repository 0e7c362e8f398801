/*
 * Concrete staff service that wires StaffMapper into the base service and hands it fresh Staff and
 * StaffDTO instances for every conversion, so converted objects are never shared between calls.
 * The empty insert and update hooks add no checks beyond the DTO's annotations.
 */
package cn.brivifen.core.example;

import cn.brivifen.core.base.service.impl.AbstractBaseService;

import com.baomidou.mybatisplus.mapper.BaseMapper;

import javax.annotation.Resource;

/**
 * 员工服务：只需给出mapper和转换用的新实例
 */
public class StaffService extends AbstractBaseService<StaffDTO, Staff> {

    @Resource
    private StaffMapper staffMapper;

    @Override
    public BaseMapper<Staff> getMapper() {
        return staffMapper;
    }

    @Override
    public Staff getConversionDO() {
        return new Staff();
    }

    @Override
    public StaffDTO getConversionDTO() {
        return new StaffDTO();
    }

    @Override
    public void checkInsert(StaffDTO dto) {
    }

    @Override
    public void checkUpdate(StaffDTO dto) {
    }
}
