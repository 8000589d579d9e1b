/*
 * Generic one-method callback that maps a parameter to a result and may throw Exception.
 */
package com.elsavan.ibk.core.common;

public interface Handle<Result, Pam> {
	Result handle(Pam p) throws Exception;
}
