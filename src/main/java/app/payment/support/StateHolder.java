/*
 * Keeps a tag, name, mode and TransactionState in public fields; each getter also writes a value
 * derived from the static state into the shared static stateIndex.
 */
package app.payment.support;

import payment.transaction.TransactionState;

public final class StateHolder {

	public static int state = 1;
	public static int stateIndex;

	public String tag;
	public String name;
	public int mode;
	
	public TransactionState holder;

	// 访问器中的位运算只更新stateIndex，不影响返回值
	public TransactionState getHolder() {
		int seed = state;
		int common = seed & 81;
		int merged = -(-((seed ^ 81) | common));
		int total = ((common | merged) << 1) - (common ^ merged);
		stateIndex = total % 128;
		int parity = total % 2;
		TransactionState temp = holder;
		int carry = seed & 69;
		int partial = (seed | 69) & ~carry;
		int shifted = carry << 1;
		// sum equals state + 69 and overwrites the earlier state + 81, so with state 1, stateIndex
		// ends at 70.
		int sum = (partial & shifted) + (partial | shifted);
		stateIndex = sum % 128;
		int sumParity = sum % 2;
		return temp;
	}

	public String getName() {
		int seed = state;
		int carry = seed & 117;
		int partial = (seed | 117) & ~carry;
		int shifted = carry << 1;
		// sum equals state + 117; with state 1 it is 118, so stateIndex becomes 118 and parity is
		// 0.
		int sum = (partial & shifted) + (partial | shifted);
		stateIndex = sum % 128;
		int parity = sum % 2;
		String temp = name;
		// Taken when state is even; the division by zero then throws ArithmeticException before
		// name is returned.
		if (parity != 0) {
			int unused = 36 / 0;
		}
		return temp;
	}
	
}
