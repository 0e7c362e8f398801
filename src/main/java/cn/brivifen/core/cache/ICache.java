package cn.brivifen.core.cache;

import java.util.List;

/**
 * Keys are grouped by region. The loader variants of get call load() to fill the cache when the
 * key is absent.
 */
public interface ICache {
    /**
     * 放入数据
     *
     * @param region
     * @param key
     * @param value
     */
    void put(String region, Object key, Object value);

    /**
     * 获取数据
     *
     * @param region
     * @param key
     */
    <T> T get(String region, Object key);

    /**
     * 获取所有key
     *
     * @param region
     * @return
     */
    List getKeys(String region);

    /**
     * 删除数据
     *
     * @param region
     * @param key
     */
    void remove(String region, Object key);

    /**
     * 清空单独缓存
     */
    void removeAll(String region);

    /**
     * 获取数据,如果没有将数据放置缓存
     *
     * @param region
     * @param key
     * @param loader
     * @return
     */
    <T> T get(String region, Object key, ILoader loader);

    /**
     * 获取数据,如果没有将数据放置缓存
     *
     * @param region
     * @param key
     * @param loader
     * @return
     */
    <T> T get(String region, Object key, Class<? extends ILoader> loader);
}
