/*
 * Tests StaticCheck against a form whose annotated fields all start out valid, so each case breaks
 * one field and expects a message built from the field's name and the broken rule. It also covers
 * update mode, which skips null fields, and the width-weighted length count.
 */
package cn.brivifen.core.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.brivifen.core.base.dto.BaseDTO;
import cn.brivifen.core.exception.CheckDtoException;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class StaticCheckTest {

	static class Form extends BaseDTO {
		@Verfication(name = "昵称", notNull = true, minlength = 2, maxlength = 4)
		private String nick = "abc";
		@Verfication(name = "手机", regx = { "1[0-9]{10}", "格式不正确" })
		private String mobile = "13800000000";
		@Verfication(name = "标签", notEmptyList = true)
		private List<String> tags = Collections.singletonList("a");
		@Verfication(name = "数量", min = 1, max = 9)
		private Long count = 5L;
		@Verfication(name = "年龄", max = 60)
		private int age = 30;

		public String getNick() { return nick; }
		public String getMobile() { return mobile; }
		public List<String> getTags() { return tags; }
		public Long getCount() { return count; }
		public int getAge() { return age; }
	}

	@Test
	public void eachRuleRefusesWithItsMessage() {
		// The unchanged form passes, which shows that each later refusal comes only from the
		// altered field.
		StaticCheck.check(new Form());
		Form form = new Form();
		// Whitespace alone fails notNull, just as null does.
		form.nick = " ";
		assertRefused("昵称不能为空！", form);
		form.nick = null;
		assertRefused("昵称不能为空！", form);
		form.nick = "abcde";
		assertRefused("昵称不能超过4个字符！", form);
		form.nick = "a";
		assertRefused("昵称不能小于2个字符！", form);
		form = new Form();
		form.mobile = "1380000";
		// The second regx element is the message suffix placed after the field name.
		assertRefused("手机格式不正确！", form);
		form = new Form();
		form.tags = Collections.emptyList();
		assertRefused("标签不能为空List！", form);
		form = new Form();
		form.count = 10L;
		assertRefused("数量不能大于9！", form);
		form.count = 0L;
		assertRefused("数量不能小于1！", form);
		form = new Form();
		// Primitive fields are checked too.
		form.age = 61;
		assertRefused("年龄不能大于60！", form);
	}

	@Test
	public void updateSkipsNullFields() {
		Form form = new Form();
		form.nick = null;
		form.tags = null;
		StaticCheck.check(form, false);
	}

	@Test
	public void wideCharactersCountTwo() {
		// Each wide character counts 2: a, b and 中 give 1 + 1 + 2 = 4, and the full-width Ａ plus b
		// gives 2 + 1 = 3.
		assertEquals(4, StaticCheck.getStringActualLength("ab中"));
		assertEquals(3, StaticCheck.getStringActualLength("Ａb"));
		assertEquals(0, StaticCheck.getStringActualLength("  "));
	}

	private static void assertRefused(String message, Object bean) {
		try {
			StaticCheck.check(bean);
			fail(message);
		} catch (CheckDtoException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
