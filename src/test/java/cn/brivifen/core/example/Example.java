/*
 * Runnable demo that starts the ExampleConfig context, inserts two staff, then tries a duplicate
 * name and a blank name, printing each ResultDTO. It then reads the first row back, updates its
 * age, and checks existence before and after deleting it. The try-with-resources block closes the
 * context when main ends.
 */
package cn.brivifen.core.example;

import cn.brivifen.core.base.tips.ResultDTO;
import cn.brivifen.core.exception.GunsException;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例：通过员工服务走一遍增删改查与校验
 */
public class Example {

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleConfig.class)) {
            StaffService service = context.getBean(StaffService.class);
            // The module of a successful insert is the generated id, which is used below to read
            // the row back.
            ResultDTO<Long> first = service.insert(staff("张三", 1L, 30));
            print("insert 张三", first);
            print("insert 李四", service.insert(staff("李四", 2L, 25)));
            // Refused inserts throw GunsException, so these calls go through the wrapping helper
            // instead of calling the service directly.
            print("insert 张三 again", insert(service, staff("张三", 1L, 40)));
            print("insert blank name", insert(service, staff(" ", 1L, 40)));

            ResultDTO<StaffDTO> selected = service.selectById(first.getModule());
            print("selectById", selected);
            StaffDTO dto = selected.getModule();
            System.out.println("  name=" + dto.getName() + " deptId=" + dto.getDeptId() + " age=" + dto.getAge());

            dto.setAge(31);
            print("updateById", service.updateById(dto));
            System.out.println("  age now " + service.selectById(dto.getId()).getModule().getAge());
            print("isExistById", service.isExistById(dto.getId()));
            print("deleteById", service.deleteById(dto.getId()));
            print("isExistById", service.isExistById(dto.getId()));
        }
    }

    /**
     * Builds an unsaved DTO whose id stays null until insert fills it.
     */
    public static StaffDTO staff(String name, Long deptId, Integer age) {
        StaffDTO dto = new StaffDTO();
        dto.setName(name);
        dto.setDeptId(deptId);
        dto.setAge(age);
        return dto;
    }

    /**
     * 校验失败时以GunsException抛出，调用方将其放入ResultDTO返回
     */
    private static ResultDTO<Long> insert(StaffService service, StaffDTO dto) {
        try {
            return service.insert(dto);
        } catch (GunsException e) {
            ResultDTO<Long> result = new ResultDTO<>();
            result.putError(e);
            return result;
        }
    }

    private static void print(String action, ResultDTO<?> result) {
        // A StaffDTO module prints as the word StaffDTO instead of its default toString.
        System.out.println(action + ": code=" + result.getCode() + " message=" + result.getMessage()
                + " module=" + (result.getModule() instanceof StaffDTO ? "StaffDTO" : result.getModule()));
    }
}
