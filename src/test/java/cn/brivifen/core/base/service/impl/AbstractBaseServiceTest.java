/*
 * Integration tests for the base service, run through StaffService on the H2 context from
 * ExampleConfig. They cover a full create-read-update-delete cycle, the uniqueness and foreign-key
 * rules from StaffDTO's annotations, the error codes for missing or bad ids, and rollback marking.
 * The Spring context and its database are cached across the test methods, and nothing here runs
 * inside a test transaction. Rows left by one test therefore stay visible to the others, which is
 * why each test uses its own names.
 */
package cn.brivifen.core.base.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static cn.brivifen.core.example.Example.staff;

import cn.brivifen.core.example.ExampleConfig;
import cn.brivifen.core.example.StaffDTO;
import cn.brivifen.core.example.StaffService;
import cn.brivifen.core.exception.GunsException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.support.TransactionTemplate;

import javax.sql.DataSource;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = ExampleConfig.class)
public class AbstractBaseServiceTest {

    @Autowired
    private StaffService service;

    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private DataSource dataSource;

    @Test
    public void crudRoundTrip() {
        StaffDTO dto = staff("王五", 1L, 30);
        // insert returns the generated id as the module and also writes it back into the DTO,
        // which the next assertion checks.
        Long id = service.insert(dto).getModule();
        assertEquals(id, dto.getId());

        StaffDTO selected = service.selectById(id).getModule();
        assertEquals("王五", selected.getName());
        assertEquals(Long.valueOf(1L), selected.getDeptId());
        assertEquals(Integer.valueOf(30), selected.getAge());

        selected.setAge(31);
        selected.setDeptId(2L);
        // updateById reports the affected row count, which is 1 here.
        assertEquals(Integer.valueOf(1), service.updateById(selected).getModule());
        StaffDTO updated = service.selectById(id).getModule();
        assertEquals(Integer.valueOf(31), updated.getAge());
        assertEquals(Long.valueOf(2L), updated.getDeptId());

        assertTrue(service.isExistById(id).getModule());
        assertEquals(Integer.valueOf(1), service.deleteById(id).getModule());
        assertFalse(service.isExistById(id).getModule());
    }

    @Test
    public void foreignAndUniqueRules() {
        // Relies on the schema script having departments 1 and 2 but not 99.
        assertRefused("部门不存在！", staff("赵六", 99L, 30));
        StaffDTO first = staff("孙七", 1L, 30);
        service.insert(first);
        service.insert(staff("周八", 1L, 30));
        // Name uniqueness is checked across all staff, whatever the department.
        assertRefused("姓名已存在！", staff("孙七", 2L, 40));

        // on update only the non-null fields are checked, and the row's own value is no duplicate
        StaffDTO same = new StaffDTO();
        same.setId(first.getId());
        same.setName("孙七");
        same.setAge(35);
        service.updateById(same);
        assertEquals(Integer.valueOf(35), service.selectById(first.getId()).getModule().getAge());

        same.setName("周八");
        try {
            service.updateById(same);
            fail();
        } catch (GunsException e) {
            assertEquals("姓名已存在！", e.getMessage());
        }
    }

    @Test
    public void errorPaths() {
        assertCode(10005, () -> service.selectById(-1L));
        assertCode(10004, () -> service.isExistById(null));
        assertCode(10002, () -> service.updateById(staff("吴九", 1L, 30)));
        assertCode(10002, () -> service.deleteById(0L));
    }

    @Test
    public void rollback() {
        transactionTemplate.execute(status -> {
            service.insert(staff("郑十", 1L, 30));
            service.setRollbackOnly(status);
            return null;
        });
        // The count goes through a fresh JdbcTemplate on the same DataSource after the transaction
        // has ended, so 0 means the insert was rolled back.
        assertEquals(Integer.valueOf(0), new JdbcTemplate(dataSource)
                .queryForObject("SELECT COUNT(*) FROM staff WHERE name = ?", Integer.class, "郑十"));
        // no transaction: nothing to mark, and nothing thrown
        service.setRollbackOnly();
    }

    private void assertRefused(String message, StaffDTO dto) {
        try {
            service.insert(dto);
            // fail throws AssertionError rather than GunsException, so the catch below cannot
            // swallow it.
            fail(message);
        } catch (GunsException e) {
            // Validation refusals use code 401, unlike the 1000x codes for id errors.
            assertEquals(401, e.getCode());
            assertEquals(message, e.getMessage());
        }
    }

    private static void assertCode(int code, Runnable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (GunsException e) {
            assertEquals(code, e.getCode());
        }
    }
}
