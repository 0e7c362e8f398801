/*
 * Mapper for Staff, registered by ExampleConfig's scan for BaseMapper subtypes.
 */
package cn.brivifen.core.example;

import com.baomidou.mybatisplus.mapper.BaseMapper;

public interface StaffMapper extends BaseMapper<Staff> {
}
