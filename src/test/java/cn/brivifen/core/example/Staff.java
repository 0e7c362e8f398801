/*
 * MyBatis-Plus active-record entity for staff rows, holding name, department id and age under the
 * same property names as StaffDTO. The database generates id on insert, and pkVal returns it so
 * the Model base can run id-based operations.
 */
package cn.brivifen.core.example;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

/**
 * 员工DO
 */
public class Staff extends Model<Staff> {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;

    private Long deptId;

    private Integer age;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    @Override
    protected Serializable pkVal() {
        return id;
    }
}
