/*
 * Per-thread store for the data-source name; get returns null until a name is set and again after
 * clear.
 */
package cn.brivifen.core.mutidatasource;

/**
 * 当前线程使用的数据源名称
 */
public class DataSourceContextHolder {

    private static final ThreadLocal<String> contextHolder = new ThreadLocal<String>();

    public static void setDataSourceType(String dataSourceType) {
        contextHolder.set(dataSourceType);
    }

    public static String getDataSourceType() {
        return contextHolder.get();
    }

    public static void clearDataSourceType() {
        // remove drops the thread's entry entirely instead of leaving a null value behind.
        contextHolder.remove();
    }
}
