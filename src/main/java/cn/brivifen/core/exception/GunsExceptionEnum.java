/*
 * Catalogue of error codes and messages exposed through GunsResultCode, with an optional URL path
 * per entry. Exceptions such as CheckDtoException read the code, message and path from a chosen
 * entry.
 */
package cn.brivifen.core.exception;

/**
 * 异常枚举
 */
@SuppressWarnings("AlibabaConstantFieldShouldBeUpper")
public enum GunsExceptionEnum implements GunsResultCode {

    WRITE_ERROR(500, "渲染界面错误"),

    ERROR_CONVER(10001, "对象转换ERROR"),

    ILLEGAL_ARGUMENT(10002, "非法参数"),

    ILLEGAL_ARGUMENT_NULL(10003, "参数不得为null"),

    ILLEGAL_ARGUMENT_NULL_ID(10004, "参数ID不得为null!"),

    ERROR_SELECT_IS_NULL(10005, "该数据已逃离地球,请重试"),

    SYSTEM_ERROR_INKNIWN_REASON(10006, "未知异常,请联系管理员"),

    /**
     * 文件
     */
    FILE_READING_ERROR(400,"FILE_READING_ERROR!"),
    /**
     * Several entries share 400 or 500, so a code alone does not tell which entry was raised.
     */
    FILE_NOT_FOUND(400,"FILE_NOT_FOUND!"),

    FILE_DELETE_NOT_FOUND(600, "要删除的文件找不到"),

    REQUEST_NULL(400, "请求有错误"),

    SERVER_ERROR(500, "服务器异常");


    GunsExceptionEnum(int code, String message) {
        this.friendlyCode = code;
        this.friendlyMsg = message;
    }

    /**
     * No constant here uses this constructor, so getUrlPath returns null for each one unless
     * setUrlPath is called.
     */
    GunsExceptionEnum(int code, String message,String urlPath) {
        this.friendlyCode = code;
        this.friendlyMsg = message;
        this.urlPath=urlPath;
    }

    /**
     * 错误码
     */
    private int friendlyCode;

    /**
     * 错误信息
     */
    private String friendlyMsg;

    /**
     * 请求路径
     */
    private String urlPath;

   
    @Override
    public int getCode() {
        return friendlyCode;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value every later
     * caller sees for that entry.
     */
    public void setCode(int code) {
        this.friendlyCode = code;
    }

    @Override
    public String getMessage() {
        return friendlyMsg;
    }

    public void setMessage(String message) {
        this.friendlyMsg = message;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }
}
