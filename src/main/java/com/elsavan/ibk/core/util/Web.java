/*
 * Reads the current Spring request and response through RequestContextHolder, which binds them to
 * the handling thread; both getters return null instead of failing when the thread has none.
 */
package com.elsavan.ibk.core.util;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 当前请求的上下文；不在请求内（如异步调用）时为 null
 */
public class Web {

	private static ServletRequestAttributes current() {
		return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
	}

	public static String getRqeustParameter(String name) {
		ServletRequestAttributes attributes = current();
		// getParameter also gives null for an absent name, so null here can mean either case.
		return attributes == null ? null : attributes.getRequest().getParameter(name);
	}

	public static HttpServletResponse getCurrentResponse() {
		ServletRequestAttributes attributes = current();
		return attributes == null ? null : attributes.getResponse();
	}
}
