/*
 * String helpers for null-or-empty checks and for stripping one leading prefix.
 */
package com.elsavan.ibk.core.util;

/**
 * 字符串工具
 */
public class StringEx {

	public static boolean stringIsNullOrEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * 去掉开头的指定文本，如 removeStartChar("/v1/x", "/") 得到 "v1/x"
	 */
	public static String removeStartChar(String text, String start) {
		// Only one occurrence is removed, so "//a" with "/" gives "/a".
		return text.startsWith(start) ? text.substring(start.length()) : text;
	}
}
