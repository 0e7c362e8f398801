/*
 * Writes cookies to the response HttpKit returns, with the path taken from the current request's
 * context path, or / when that is empty. setCookie can widen the domain through getCookieDomain,
 * and removeCookie reuses setCookie with a zero max age.
 */
package cn.brivifen.core.util;

import cn.brivifen.core.support.HttpKit;

import javax.servlet.http.Cookie;

import org.apache.commons.lang.StringUtils;

public class HttpCookieHolder {
    /**
     * A negative max age makes a session cookie that the browser drops on close; zero tells the
     * browser to delete it.
     */
    private static int AGE_SESSION = -1;
    private static int AGE_DELETE = 0;

    /**
     * set cookieholder<br>
     * name : cookie-key<br>
     * value : cookie-value
     */
    public static void setCookie(String name,String value){
        setCookie(name,value,AGE_SESSION,null);
    }

    /**
     * @param name : cookie-key
     * @param value : cookie-value
     * @param seconds_age : maxage , 0 delete
     * @param domain : cookie-domain[1.always begin with . 2.only second-level and top-level domain]
     */
    public static void setCookie(String name,String value,int seconds_age,String domain){
        Cookie cookie = new Cookie(name, value);
        cookie.setMaxAge(seconds_age);
        if(domain!=null&& !StringUtils.isEmpty(domain)){
            cookie.setDomain(getCookieDomain(domain));
        }
        cookie.setPath(getCookiePath());
        HttpKit.getResponse().addCookie(cookie);
    }

    public static String getCookieDomain(String domain){
        String[] parts = domain.split("\\.");
        int length = parts.length;
        if(length<2){
            return domain;
        }
        return "."+parts[length-2]+"."+parts[length-1];
    }

    /**
     * 设置cookie的路径
     *
     * @return
     */
    public static String getCookiePath() {

        return StringUtils.defaultIfEmpty(HttpKit.getRequest().getContextPath(), "/");
    }

    public static void removeCookie(String name){
        // With no domain set, this replaces only a cookie stored without one; a cookie set with a
        // domain needs setCookie with that domain and age 0.
        setCookie(name," ",AGE_DELETE,null);
    }

}
