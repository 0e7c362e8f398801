/*
 * Staff transfer object whose annotations drive the service's checks. name is required, at most 20
 * characters, and unique among Staff rows by name. deptId is required and must match an existing
 * Department, and age must lie between 18 and 60.
 */
package cn.brivifen.core.example;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.check.Verfication;

/**
 * 员工DTO，字段由StaticCheck按注解校验
 */
public class StaffDTO extends BaseDTO {

    @Verfication(name = "姓名", notNull = true, maxlength = 20, entity = Staff.class, unique = "name")
    private String name;

    @Verfication(name = "部门", notNull = true, forenign = Department.class)
    private Long deptId;

    @Verfication(name = "年龄", min = 18, max = 60)
    private Integer age;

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
}
