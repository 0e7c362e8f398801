/*
 * Names of the cookies that hold a user's identity, login flag, profile and last visit, plus two
 * timing values. The _m_ names mirror the plain ones as a second set, and the _hw_ names form a
 * further group of staff and company fields.
 */
package cn.brivifen.core.constant;

/**
 * cookie 字符串常量
 */
public interface CookieConstants {
    String COOKIE_USERID = "i";
    
    String COOKIE_MAIN_USERID = "_p_";
    
    String COOKIE_USERNAME = "u";
    
    String COOKIE_LOGIN = "l";
    
    String COOKIE_USERINFO = "ui";

    String COOKIE_LAST_VISIT_TIME = "lvt";
    
    /**
     * 60 * 30 = 1800, which is half an hour if read as seconds.
     */
    public static final int COOKIE_ONLINE_SAVE_INTERAL = 60 * 30;//在线冒泡cookie更新间隔时间
    /**
     * 999999 seconds, if used as a max age, is about 11.6 days.
     */
    public static final int COOKIE_MAX_AGE = 999999;//用户cookie的最大存活时间
    
    String COOKIE_USERID_MALL = "_m_i";
    String COOKIE_USERNAME_MALL = "_m_u";
    String COOKIE_LOGIN_MALL = "_m_l";
    String COOKIE_IS_SELLER = "_m_s";
    String COOKIE_USERINFO_MALL = "_m_ui";
    String COOKIE_LAST_VISIT_TIME_MALL = "_m_lvt";
    String COOKIE_USER_LOGIN_WAY = "_m_way";
    String COOKIE_HAPPYWORK_STAFF_ID = "_hw_i";
    String COOKIE_HAPPYWORK_STAFF_NICK = "_hw_in";
    String COOKIE_HAPPYWORK_COMPANY_ID = "_hw_cp_i";
    String COOKIE_HAPPYWORK_COMPANY_NAME = "_hw_cp_in";
    String COOKIE_HAPPYWORK_COMPANY_LOGO = "_hw_cp_logo";
    String COOKIE_HAPPYWORK_HW_LOGIN = "_hw_l";
    String COOKIE_HAPPYWORK_UCS_INFO = "_hw_ucs";

}
