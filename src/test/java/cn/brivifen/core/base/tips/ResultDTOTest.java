/*
 * Unit tests of ResultDTO status handling. A new result is successful with code 200, and each
 * putError variant turns it into a failure whose code and message come from a number, a text or a
 * GunsException.
 */
package cn.brivifen.core.base.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.brivifen.core.exception.GunsException;
import cn.brivifen.core.exception.GunsExceptionEnum;

import org.junit.Test;

public class ResultDTOTest {

	@Test
	public void newResultIsSuccessUntilAnErrorIsPut() {
		ResultDTO<String> result = new ResultDTO<>("module");
		assertTrue(result.isSuccess());
		assertEquals(200, result.getCode());

		result.putError(400);
		assertFalse(result.isSuccess());
		// Code 400 yields the message of DefaultResultCode.FAILURE.
		assertEquals("操作失败", result.getMessage());
	}

	@Test
	public void blankMessageFallsBackToFailureText() {
		ResultDTO<String> result = new ResultDTO<>();
		// A whitespace-only text counts as blank, so the default failure code and text are used.
		result.putError("  ");
		assertEquals(400, result.getCode());
		assertEquals("操作失败", result.getMessage());
	}

	@Test
	public void gunsExceptionCarriesItsEntry() {
		ResultDTO<String> result = new ResultDTO<>();
		result.putError(new GunsException(GunsExceptionEnum.ILLEGAL_ARGUMENT_NULL_ID));
		assertEquals(10004, result.getCode());
		assertEquals("参数ID不得为null!", result.getMessage());
	}
}
