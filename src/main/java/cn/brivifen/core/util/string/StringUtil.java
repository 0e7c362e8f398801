/*
 * Static string helpers for a web application: HTML and JavaScript escaping, Perl-style
 * substitutions that neutralise markup in rich-editor text, regex extraction, display-length and
 * truncation helpers, numeric and format checks, and conversion of dotted IPv4 text to and from a
 * number. The only shared state is the Perl5Util below and its compiled-pattern cache, which every
 * escapeFCK call goes through; the java.util.regex patterns are compiled once as static fields or
 * anew on each call.
 */
package cn.brivifen.core.util.string;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.oro.text.PatternCacheLRU;
import org.apache.oro.text.perl.Perl5Util;

/**
 * @ClassName: StringUtil
 * @Description: 通用字符处理函数
 */
public class StringUtil {
	/**
	 * Holds up to 150 compiled Perl5 expressions, so repeated substitute calls with the same
	 * expression string reuse the compiled form.
	 */
	public static final PatternCacheLRU regexp = new PatternCacheLRU(150);
	public static final Perl5Util perl = new Perl5Util(regexp);

	/**
	 * Case-insensitive global substitution: an opening bracket followed by a listed tag name
	 * becomes &lt; plus the captured name, so "<iframe src=x>" becomes "&lt;iframe src=x>" and
	 * shows as text.
	 */
	public static String compilerClubStr = "s/<(script|object|ABBR|ACRONYM|ADDRESS|APPLET|AREA|BASE|BDO|BLOCKQUOTE|" +
			"BODY|BUTTON|CODE|DIR|FIELDSET|FRAMESET|FORM|FRAME|FRAMESET|HEAD|HTML|IFRAME|INPUT|KBD|" +
			"LEGEND|LINK|MAP|MENU|META|NOFRAMES|NOSCRIPT|OPTGROUP|OPTION|PARAM|SAMP|SELECT|SUB|SUP|TEXTAREA|TITLE|VAR|embed)/" +
			"&lt;$1/ig";

	/**
	 * Inserts the literal text right after the equals sign of any on... attribute, so
	 * onclick="f()" becomes onclick=awoo"f()".
	 */
	public static String compilerJs = "s/(\\bon[a-z]+\\s*=)/$1awoo/ig";

	/**
	 * Matches "class" anywhere in the text, not only as an attribute, in any case; the replacement
	 * is always lowercase after the entity.
	 */
	public static String compilerCLASS = "s/(class)/&#99;lass/ig";

	public static String compilerID = "s/id=/&#105;d=/ig";

	/**
	 * Blog variant: only these three tag names are neutralised, so the other tags that the club
	 * expression lists pass through.
	 */
	public static String compilerBlogStr = "s/<(script|BODY|IFRAME)/&lt;$1/ig";

	/**
	 * 替换img标签的正则表达式
	 */
	public static String compilerImgStr = "s/<img\\s+[^>]>//ig";

	public static String removeUBBImgRegexp = "s/[img\\s+([^\\s]+)\\s+([^\\]]+)\\](https?:\\/\\/\\S+?)\\[\\/img\\]//isg";

	public final static String imageURLRegexp = "[http]+://[^\\s]*[\\.jpg|\\.png|\\.jpeg|\\.bmp|\\.gif]";

	private static final Log logger = LogFactory.getLog(StringUtil.class);

	/**
	 * Both tag patterns are case-insensitive and are used with find(), so a match anywhere in the
	 * body counts.
	 */
	private final static Pattern imageTagPattern = Pattern.compile("\\[img\\]", Pattern.CASE_INSENSITIVE);

	private final static Pattern flashTagPattern = Pattern.compile("\\[flash\\]http://", Pattern.CASE_INSENSITIVE);

	private final static Pattern imageUrlPattern = Pattern.compile(imageURLRegexp);

	/**
	 * 获取字符串的编码
	 *
	 * @param base
	 * @return
	 */
	public static String stringToHex(String base) {
		StringBuffer buffer = new StringBuffer();
		int intValue = 0;
		// Each char's value gets 128 added when its binary form has an odd number of one bits; for
		// example 'A' (65, two ones) gives "/u41", and 'C' (67, three ones) gives 67+128=195,
		// which is "/uc3".
		for (int x = 0; x < base.length(); x++) {
			int cursor = 0;
			intValue = base.charAt(x);
			String binaryChar = Integer.toBinaryString(base.charAt(x));
			for (int i = 0; i < binaryChar.length(); i++) {
				if (binaryChar.charAt(i) == '1') {
					cursor++;
				}
			}
			if ((cursor % 2) > 0) {
				intValue += 128;
			}
			buffer.append("/u" + Integer.toHexString(intValue));
		}
		return buffer.toString();
	}

	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			scale = 0;
		}
		// Double.toString makes each BigDecimal hold the decimal that is printed rather than the
		// exact binary value; div(1, 3, 2) gives 0.33, and a zero divisor makes divide throw
		// ArithmeticException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 获取激活码
	 *
	 * @param baseText
	 * @return
	 */
	public static String generateActivationCode(String baseText) {
		// Appending the current millisecond time means the same baseText yields a different
		// 32-hex-digit MD5 code on each call, unless two calls fall in the same millisecond.
		String code = baseText + System.currentTimeMillis();
		return DigestUtils.md5Hex(code);
	}

	public static String highlightWords(String body, String words) throws UnsupportedEncodingException {
		int pos = -1;
		String tmp = "";
		if (body == null || body.length() < 1) {
			return "";
		}
		if (words == null || words.length() < 1) {
			tmp = body.substring(0, Math.min(200, body.length()));
			return tmp;
		}
		// When words occurs, the whole body is returned with every occurrence wrapped in a font
		// tag and is not cut to 200 chars; otherwise only the first 200 chars are returned.
		pos = body.indexOf(words);
		if (pos > -1) {
			body = StringUtils.replace(body, words, "<font color=CC0033>" + words + "</font>");
			tmp = body;
		} else {
			tmp = body.substring(0, Math.min(200, body.length()));
		}
		return tmp;
	}

	public static String htmlEncode(String source) {
		if (source == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			// A double quote becomes a single quote rather than an entity, parentheses become
			// numeric entities, and '\r' is dropped, so "\r\n" ends up as "\n".
			switch (c) {
				case '<':
					buffer.append("&lt;");
					break;
				case '>':
					buffer.append("&gt;");
					break;
				case '&':
					buffer.append("&amp;");
					break;
				case '"':
					buffer.append("'");
					break;
				case '(':
					buffer.append("&#40;");
					break;
				case ')':
					buffer.append("&#41;");
					break;
				case '\r':
					break;
				default:
					buffer.append(c);
			}

		}
		return buffer.toString();
	}

	/**
	 * 将中文utf-8编码
	 *
	 * @param src
	 * @return
	 */
	public static String encoderUTF8(String src) {
		try {
			// Spaces turn into &nbsp; before URL encoding, so "a b" becomes "a%26nbsp%3Bb"; a null
			// src throws NullPointerException here.
			if (src.indexOf(" ") != -1) {
				src = src.replaceAll(" ", "&nbsp;");
			}
			return URLEncoder.encode(src, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return src;
	}

	/**
	 * 转换js中的特殊字符
	 *
	 * @param src
	 * @return String
	 */
	public static String escapeHTML(String src) {
		if (StringUtils.isEmpty(src)) return src;

		String temp = src;
		// replaceAll takes regex replacements, so the doubled backslashes produce a single literal
		// backslash before the quote: ' becomes \'.
		if (temp.indexOf("\'") != -1) {
			temp = temp.replaceAll("\'", "\\\\\'");
		}
		if (temp.indexOf("\"") != -1) {
			temp = temp.replaceAll("\"", "\\\\\'");
		}
		if (temp.indexOf("\t") != -1) {
			temp = temp.replaceAll("\t", "\\\\t");
		}
		// CRLF is handled before lone LF; in the other order the CR of each pair would stay raw
		// next to an escaped \n.
		if (temp.indexOf("\r\n") != -1) {
			temp = temp.replaceAll("\r\n", "\\\\r\\\\n");
		}
		if (temp.indexOf("\n") != -1) {
			temp = temp.replaceAll("\n", "\\\\n");
		}
		if (temp.indexOf("\\s") != -1) {
			temp = temp.replaceAll("\\s", " ");
		}

		if (temp.indexOf("\\x") != -1) {
			// String.replace is literal here, so "\x41" becomes "\\x41".
			temp = temp.replace("\\x", "\\\\x");
		}
		return temp;
	}

	/**
	 * 转化被解析后的js语句本身的特殊字符
	 *
	 * @param src
	 * @return String
	 */
	public static String escapeJson(String src) {
		if (StringUtils.isEmpty(src)) return src;
		src = StringUtils.replace(src, "\"", "&#34;");
		return src;
	}

	/**
	 * 转义FCK传递的html格式的text
	 * 具体为:按给定的正则转义标签,并过滤javascript事件、class和id属性
	 *
	 * @param str         原始的字符串
	 * @param compilerStr 正则表达式
	 * @return
	 */

	private static String escapeFCK(String str, String compilerStr) {
		if (StringUtils.isEmpty(str))
			return str;
		// All four substitutions always run; the two public entry points differ only in the first,
		// tag-neutralising expression.
		str = perl.substitute(compilerStr, str);
		str = perl.substitute(compilerJs, str);
		str = perl.substitute(compilerCLASS, str);
		str = perl.substitute(compilerID, str);
		return str;
	}

	/**
	 * 论坛内容转义
	 *
	 * @param str
	 * @return
	 */
	public static String escapeFCKForClub(String str) {
		return escapeFCK(str, compilerClubStr);
	}

	/**
	 * 博客内容转义
	 *
	 * @param str
	 * @return
	 */
	public static String escapeFCKForBlog(String str) {
		return escapeFCK(str, compilerBlogStr);
	}

	/**
	 * 获取中文字符串长度
	 *
	 * @param s
	 * @return
	 */
	public static int getLength(String s) {
		if (s == null)
			return 0;
		char[] ac = s.toCharArray();
		int l = 0;
		for (int i = 0; i < ac.length; i++) {
			// Basic Latin chars count 1 and every other char counts 3, so "ab中" gives 5; each half
			// of a surrogate pair counts 3.
			if (Character.UnicodeBlock.of(ac[i]) == Character.UnicodeBlock.BASIC_LATIN)
				l++;
			else
				l += 3;
		}
		return l;
	}

	/**
	 * 匹配字符串中的正则表达式，将所有匹配项拼接成字符串返回
	 *
	 * @param str
	 * @param cp
	 * @return
	 */
	public static String matcherString(String str, String cp) {
		if (null == str)
			return null;
		// cp is compiled case-insensitively on every call; matches are joined with no separator,
		// so no match gives "".
		Pattern p = Pattern.compile(cp, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		StringBuffer sb = new StringBuffer();
		for (boolean result = m.find(); result; result = m.find()) {
			sb.append(m.group());
		}
		return String.valueOf(sb);// 通过这句也调用了toString()方法
	}

	/**
	 * 将整体可以匹配的正则表达式的文字放入一个集合返回，像JAVACSCRIPT和CSS都可以直接用，如果需要将提取到的文本新排布，必须再写一个方法
	 *
	 * @param str
	 * @param cp
	 * @return
	 */
	public static List<String> findStrings(String str, String cp) {
		if (null == str)
			return null;
		Pattern p = Pattern.compile(cp, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		List<String> resultList = new ArrayList<String>();
		// Returns an empty list when nothing matches and null only for a null str.
		for (boolean result = m.find(); result; result = m.find()) {
			resultList.add(m.group());
		}
		return resultList;
	}

	/**
	 * 判断是否符合email规则
	 */
	public static boolean isValidEmail(String email) {
		// Pattern.matches needs the whole string to match, so surrounding spaces make it fail.
		if (Pattern.matches(
				"^[\\w-_\\.]+@([a-z|0-9|-]+\\.)+[a-z]{2,5}$", email)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断是否符合url规则
	 */
	public static boolean isUrl(String url) {
		boolean matched = Pattern.matches(
				"http://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?", url);
		if (matched) {
			return true;
		} else {
			return false;
		}
	}

	public static String truncateNicely(String str, int lower, int upper, String appendToEnd) {
		if (StringUtils.isEmpty(str))
			return "";
		if (upper < lower)
			upper = lower;
		// Cuts at the last space at or before upper when that space is at or after lower, else
		// cuts hard at upper: "hello world foo" with lower 3 and upper 8 gives "hello" plus
		// appendToEnd; the suffix is added only when a cut happens.
		if (str.length() > upper) {
			int loc = str.lastIndexOf(' ', upper);
			if (loc >= lower) {
				str = str.substring(0, loc);
			} else {
				str = str.substring(0, upper);
			}
			str += appendToEnd;
		}
		return str;
	}

	/**
	 * 清除掉所有HTML标签,返回纯文本
	 *
	 * @param str
	 * @return
	 */
	public static String removeHtml(String str) {
		// The non-greedy match without DOTALL removes each tag on one line; a tag spanning a line
		// break stays. A null str throws NullPointerException.
		String regex = "<.*?>";
		return str.replaceAll(regex, "");
	}

	/**
	 * 清除所谓空格&nbsp;
	 *
	 * @param str
	 * @return
	 */
	public static String removeNbsp(String str) {
		String regex = "&nbsp;";
		return str.replaceAll(regex, "");
	}

	/**
	 * 将特殊换行符转换成<br> 如果回车+换行符
	 *
	 * @param str
	 * @return
	 */
	public static String convertBreakLine(String str) {
		// Only CRLF pairs are converted; a lone "\n" is left as it is.
		String regex = "\r\n";
		return str.replaceAll(regex, "<br>");
	}

	/**
	 * 清除所有换行显示 \r\n
	 *
	 * @param str
	 * @return
	 */
	public static String clearBreakLine(String str) {
		String regex = "\r\n";
		return str.replaceAll(regex, "");
	}

	/**
	 * 清除显示<Br>
	 *
	 * @param str
	 * @return
	 */
	public static String clearBr(String str) {
		// Case-sensitive exact match, so "<BR>" and "<br/>" remain.
		String regex = "<br>";
		return str.replaceAll(regex, "");
	}

	/**
	 * 是否有flash标签
	 *
	 * @param body
	 * @return
	 */
	public static boolean isHaveFlashTag(String body) {
		Matcher matcher = flashTagPattern.matcher(body);
		return matcher.find();
	}

	/**
	 * 是否有Image标签
	 *
	 * @param body
	 * @return
	 */
	public static boolean isHaveImgTag(String body) {
		Matcher matcher = imageTagPattern.matcher(body);
		return matcher.find();
	}

	/**
	 * 获取两个正则表达式之间的字段 先在prePattern里面匹配一次之后再 判断字符串是否在 op(OpenPattern)正则表达式匹配集合中中，如果匹配到，
	 * 以该正则表达式最后一个字符后面的第一个字符为源串起始位置，再判断字符串是否在 cp(ColsePattern)正则表达式匹配集合中匹配 如果匹配到，
	 * 以该正则表达式第一个字符前面为结束位置　
	 *
	 * @param str              字符串
	 * @param preSelectPattern 先在字符串里这匹配正则
	 * @param op               开始的正则表达式
	 * @param cp               结束的正则表达式
	 * @return List<String> List集合
	 */
	public static List<String> subStringBetween(String str, Pattern preSelectPattern, Pattern op, Pattern cp) {
		List<String> subStrList = new ArrayList<String>();
		List<String> preStrList = new ArrayList<String>();
		// With a pre-select pattern each of its matches becomes a candidate in match order;
		// without one the whole string is the only candidate.
		if (null != preSelectPattern) {
			Matcher matcher = preSelectPattern.matcher(str);
			while (matcher.find()) {
				// 下面的position决定存储的顺序
				preStrList.add(preStrList.size(), matcher.group());
			}
		} else {
			preStrList.add(preStrList.size(), str);
		}
		for (String preStr : preStrList) {
			Matcher opm = op.matcher(preStr);
			// Only the first op match in a candidate is used, and cp is searched only after it;
			// candidates missing either are skipped. For "a[b]c" with op "\[" and cp "\]" the
			// result is ["b"].
			if (!opm.find()) continue;
			int start = opm.end();// 获取匹配的最后一个字符的后面一个字符位置 即是源串要截取的其实位置
			String s = preStr.substring(start);
			Matcher cpm = cp.matcher(s);
			if (!cpm.find()) continue;
			int end = cpm.start();// 获取匹配的第一个字符的位置 即是源串要截取的结束位置
			s = s.substring(0, end);
			subStrList.add(s);
		}

		return subStrList;
	}

	/**
	 * 封装StringUtils的replace方法
	 *
	 * @param text
	 * @param searchString
	 * @param replacement
	 * @return
	 */
	public String replace(String text, String searchString, String replacement) {
		// Unlike the other helpers this is an instance method, so callers need a StringUtil
		// object.
		return StringUtils.replace(text, searchString, replacement);
	}

	/**
	 * 字符串的ip地址转换为数字的((127.0.0.1)==(2130706433))
	 */
	public static long stringIpToLong(String ip) {
		String[] ips = ip.split("[.]");
		long num = 16777216L * Long.parseLong(ips[0]) + 65536L
				* Long.parseLong(ips[1]) + 256 * Long.parseLong(ips[2])
				+ Long.parseLong(ips[3]);
		return num;
	}

	/**
	 * long 型的ip地址转换为 String
	 */
	public static String longIpToString(long ipLong) {
		long[] mask = {0x000000FF, 0x0000FF00, 0x00FF0000, 0xFF000000};
		long num = 0;
		StringBuffer ipInfo = new StringBuffer();
		for (int i = 0; i < 4; i++) {
			num = (ipLong & mask[i]) >> (i * 8);
			if (i > 0)
				ipInfo.insert(0, ".");
			ipInfo.insert(0, Long.toString(num, 10));
		}
		return ipInfo.toString();
	}

	/**
	 * 从html格式里面去掉所有html标签,并将回车符、换行符等空白字符转换成空格,变成纯文本
	 *
	 * @param content 只能处理小规模的字符串
	 * @return
	 */
	public static String removeTagFromText(String content) {
		if (content == null) {
			return null;
		}
		Pattern p = null;
		Matcher m = null;
		String value = null;
		p = Pattern.compile("(<[^>]*>)");
		m = p.matcher(content);
		String temp = content;
		// The matcher scans the original content while each found tag text is removed everywhere
		// in temp with a literal replace, so repeated tags are removed by the first match.
		while (m.find()) {
			value = m.group(0);
			temp = temp.replace(value, "");
		}

		// 匹配回车符，制表符等转换成空格
		p = Pattern.compile("(\\r+|\\n+|\\s)");
		m = p.matcher(temp);
		// A run of CRs or LFs, or any single whitespace char, becomes one space: "a\n\nb" gives "a
		// b", while "\r\n" becomes two spaces.
		while (m.find()) {
			value = m.group(0);
			temp = temp.replace(value, " ");
		}
		return temp;
	}

	/**
	 * 得到简短的回复内容
	 *
	 * @param content
	 * @return
	 */
	public static String getShrotContent(String content) {
		if (StringUtils.isBlank(content)) {
			return "";
		}
		// Blank input gives ""; longer text keeps 20 chars plus "...", so the result is at most 23
		// chars.
		if (content.length() > 20) {
			content = content.substring(0, 20) + "...";
		}
		return content;
	}

	/**
	 * 验证是不是数字
	 *
	 * @param content
	 * @return
	 */
	public static boolean isNumber(String content) {
		// Accepts an optional minus, digits and an optional fraction; "1.", ".5", "+1" and "1e3"
		// are rejected, and a null content throws NullPointerException.
		String reg = "^-?[0-9]+(\\.[0-9]+)?$";
		return content.matches(reg);
	}

	/**
	 * 非负数
	 *
	 * @param content
	 * @return
	 */
	public static boolean isPositiveNumber(String content) {
		// Zero passes, as in "0" or "0.0", so this accepts any non-negative number.
		String reg = "^[0-9]+(\\.[0-9]+)?$";
		return content.matches(reg);
	}

	/**
	 * 负数
	 *
	 * @param content
	 * @return
	 */
	public static boolean isNegativeNumber(String content) {
		// A leading minus is required, so "-0" also passes.
		String reg = "^-[0-9]+(\\.[0-9]+)?$";
		return content.matches(reg);
	}
}
