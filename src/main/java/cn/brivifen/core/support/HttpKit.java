/*
 * Returns the request and response that Spring's RequestContextHolder has bound to the current
 * thread.
 */
package cn.brivifen.core.support;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前线程的请求与响应
 */
public class HttpKit {

    public static HttpServletRequest getRequest() {
        return getAttributes().getRequest();
    }

    public static HttpServletResponse getResponse() {
        return getAttributes().getResponse();
    }

    private static ServletRequestAttributes getAttributes() {
        // The cast assumes servlet-based attributes, and the holder returns null when nothing is
        // bound, so callers must run inside a bound request.
        return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
    }
}
