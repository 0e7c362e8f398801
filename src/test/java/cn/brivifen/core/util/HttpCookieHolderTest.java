/*
 * Tests HttpCookieHolder against a mock request and response bound to the test thread, checking
 * the domain, path and lifetime of the cookie it writes or deletes.
 */
package cn.brivifen.core.util;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpCookieHolderTest {

    private final MockHttpServletResponse response = new MockHttpServletResponse();

    /**
     * Binding the attributes lets code that looks up the thread's current request and response
     * find these mocks.
     */
    private void bind(String contextPath) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setContextPath(contextPath);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request, response));
    }

    @After
    public void unbind() {
        // Unbinding after each test keeps the thread-bound request from leaking into other tests.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    public void setsCookieOnSecondLevelDomainAndContextPath() {
        bind("/shop");
        HttpCookieHolder.setCookie("u", "tom", 3600, "www.example.com");
        Cookie cookie = response.getCookie("u");
        assertEquals("tom", cookie.getValue());
        assertEquals(".example.com", cookie.getDomain());
        assertEquals("/shop", cookie.getPath());
        assertEquals(3600, cookie.getMaxAge());
    }

    @Test
    public void removeCookieDeletesIt() {
        bind("");
        HttpCookieHolder.removeCookie("u");
        Cookie cookie = response.getCookie("u");
        // An empty context path is expected to become the path /, and a max age of 0 deletes the
        // cookie.
        assertEquals("/", cookie.getPath());
        assertEquals(0, cookie.getMaxAge());
    }
}
