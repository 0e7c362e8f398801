/*
 * MyBatis-Plus active-record entity for the departments that StaffDTO's deptId must reference. The
 * database generates the id on insert, and pkVal hands it to the Model base for id-based
 * operations.
 */
package cn.brivifen.core.example;

import com.baomidou.mybatisplus.activerecord.Model;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.enums.IdType;

import java.io.Serializable;

/**
 * 部门，员工的外键所引用的主表
 */
public class Department extends Model<Department> {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;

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

    @Override
    protected Serializable pkVal() {
        return id;
    }
}
