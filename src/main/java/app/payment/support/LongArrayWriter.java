/*
 * Serializer for long[] values that ignores its WriteOptions and writes each element with
 * Long.toString, so negative values keep their minus sign.
 */
package app.payment.support;

import java.io.IOException;

import app.payment.support.AppContext.WriteOptions;

// 长整型数组写入器类
// 将long数组写成以方括号包围、逗号分隔的文本
// 实现Serializer接口
public final class LongArrayWriter implements Serializer {

	@Override
	public void write(Object object, StringBuilder writer, WriteOptions writeOptions) throws IOException {
		long[] array = (long[]) object;
		((Appendable) writer).append('[');
		// Keeps a comma from being written before the first element, so {1, -2} becomes [1,-2] and
		// an empty array becomes [].
		boolean first = true;
		for (long i : array) {
			if (first) {
				first = false;
			} else {
				((Appendable) writer).append(',');
			}
			((Appendable) writer).append(Long.toString(i));
		}
		((Appendable) writer).append(']');
	}
}
