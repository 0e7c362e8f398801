/*
 * Thin wrapper over Commons BeanUtils property copying; the destination comes first, and
 * reflection failures propagate as checked exceptions.
 */
package cn.brivifen.core.util;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 对象属性复制
 */
public class BeanUtil {

    /**
     * 将orig的同名属性复制到dest
     */
    public static void copyProperties(Object dest, Object orig) throws IllegalAccessException, InvocationTargetException {
        BeanUtils.copyProperties(dest, orig);
    }
}
