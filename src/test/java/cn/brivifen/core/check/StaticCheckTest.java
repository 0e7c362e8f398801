package cn.brivifen.core.check;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StaticCheckTest {

	@Test
	public void wideCharactersCountTwo() {
		assertEquals(4, StaticCheck.getStringActualLength("ab中"));
		assertEquals(3, StaticCheck.getStringActualLength("Ａb"));
		assertEquals(0, StaticCheck.getStringActualLength("  "));
	}
}
