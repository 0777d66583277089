/*
 * ParseException with the fixed message "Integer overflow" and no constructor arguments.
 */
package app.payment.support;

import payment.parser.ParseException;

// 整数溢出异常类
public final class IntegerOverflowException extends ParseException {

	public IntegerOverflowException() {
		super("Integer overflow");
	}

}
