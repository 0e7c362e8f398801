/*
 * Tests StringUtil's HTML escaping variants, format checks, IP conversion and text helpers by
 * asserting exact outputs.
 */
package cn.brivifen.core.util.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void escapesForumAndBlogHtml() {
		assertEquals("&lt;iframe &#99;lass=\"x\" onclick=awoo\"f()\">",
				StringUtil.escapeFCKForClub("<iframe class=\"x\" onclick=\"f()\">"));
		// the forum list escapes <input>, the blog list does not
		assertEquals("&lt;input>", StringUtil.escapeFCKForClub("<input>"));
		assertEquals("&lt;script><input &#105;d=\"y\">", StringUtil.escapeFCKForBlog("<script><input id=\"y\">"));
		// The blog variant leaves the p tag alone but still rewrites the event handler attribute,
		// even with a space before the equals sign.
		assertEquals("<p onpointerdown =awoo\"g()\">", StringUtil.escapeFCKForBlog("<p onpointerdown =\"g()\">"));
		// escapeHTML is expected to turn each quote into a backslash-escaped single quote.
		assertEquals("it\\'s \\'x\\'", StringUtil.escapeHTML("it's \"x\""));
	}

	@Test
	public void checksFormats() {
		assertTrue(StringUtil.isValidEmail("a.b-c@mail.example.com"));
		assertFalse(StringUtil.isValidEmail("a@b"));
		assertTrue(StringUtil.isUrl("http://www.example.com/a?b=1"));
		assertFalse(StringUtil.isUrl("ftp://example.com"));
		assertTrue(StringUtil.isNumber("-1.5"));
		assertFalse(StringUtil.isNumber("1a5"));
		assertFalse(StringUtil.isPositiveNumber("1a5"));
		assertFalse(StringUtil.isNegativeNumber("-1a5"));
	}

	@Test
	public void convertsIpBothWays() {
		assertEquals(2130706433L, StringUtil.stringIpToLong("127.0.0.1"));
		assertEquals("192.168.1.1", StringUtil.longIpToString(StringUtil.stringIpToLong("192.168.1.1")));
	}

	@Test
	public void trimsAndExtractsText() {
		assertEquals("ab", StringUtil.removeHtml("<p>a<b>b</b></p>"));
		// With a space in range, the cut falls at the space after world, 11 characters in. With no
		// space, it falls at the upper bound of 5 characters, and the suffix is appended after the
		// cut.
		assertEquals("hello world...", StringUtil.truncateNicely("hello world foo", 5, 12, "..."));
		assertEquals("abcde...", StringUtil.truncateNicely("abcdefghijkl", 3, 5, "..."));
		// Each match of the outer pattern loses its start and end tags, leaving only the inner
		// text.
		assertEquals(Arrays.asList("one", "two"), StringUtil.subStringBetween("x<a>one</a>y<a>two</a>",
				Pattern.compile("<a>.*?</a>"), Pattern.compile("<a>"), Pattern.compile("</a>")));
	}
}
