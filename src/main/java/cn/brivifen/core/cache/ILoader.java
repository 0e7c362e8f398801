package cn.brivifen.core.cache;

/**
 * 实现此接口，用于重新加载数据
 */
public interface ILoader {
    /**
     * 此方法中应实现重新加载数据的过程
     *
     * @return 最新数据
     */
    Object load();
}
