package com.ucweb.union.base.util;

/**
 * Calls methods of classes that may be missing at run time, such as the support library's.
 */
public final class ReflectUtils {

    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object... args)
            throws Exception {
        return invoke(null, Class.forName(className), methodName, types, args);
    }

    public static Object invoke(Object target, Class<?> clazz, String methodName, Class<?>[] types, Object... args)
            throws Exception {
        return clazz.getMethod(methodName, types).invoke(target, args);
    }
}
