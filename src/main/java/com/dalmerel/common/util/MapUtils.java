package com.dalmerel.common.util;

import java.util.Map;

/**
 * Raw Map lets callers pass maps of any generic type.
 */
@SuppressWarnings("rawtypes")
public class MapUtils {
	/**
	 * a null-safe check if the specified map is empty. null returns true.
	 * 
	 * @return boolean true对象为空:map==null||map.isEmpty()
	 */
	public static boolean isEmpty(Map map) {
		if (map == null || map.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * a null-safe check if the specified map is not empty. null returns false.
	 * 
	 * @return boolean true对象不为空:map!=null && map.size() > 0
	 */
	public static boolean isNotEmpty(Map map) {
		// This is always the exact negation of isEmpty.
		if (map != null && map.size() > 0) {
			return true;
		}
		return false;
	}
}
