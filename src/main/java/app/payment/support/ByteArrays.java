package app.payment.support;

public abstract class ByteArrays {

	/**
	 * Assembles four bytes starting at i0 as a little-endian int, lowest byte first; the top byte
	 * needs no mask because its sign bits are shifted out by << 24. Example: {0x01, 0x00, 0x00,
	 * 0x00} gives 1. Needs i0 + 3 inside the array.
	 */
	public static int readIntLE(byte[] bytes, int i0) {

		return

			  ((int) bytes[i0  ] & 0xff)         |
			  ((int) bytes[i0+1] & 0xff) << 8    |
			  ((int) bytes[i0+2] & 0xff) << 16   |
			  ((int) bytes[i0+3]       ) << 24;
	}


	/**
	 * Stores value big-endian into bytes[i0..i0+3], high byte first, and is the inverse of
	 * readIntBE.
	 */
	public static void writeIntBE(int value, int i0, byte[] bytes) {

		bytes[i0  ] = (byte) (value >>> 24);
		bytes[i0+1] = (byte) (value >>> 16);
		bytes[i0+2] = (byte) (value >>> 8);
		bytes[i0+3] = (byte)  value;
	}


	/**
	 * Big-endian counterpart of readIntLE, so {0x00, 0x00, 0x00, 0x01} gives 1.
	 */
	public static int readIntBE(byte[] bytes, int i0) {

		return
			(((int) bytes[i0    ]) << 24) |
			(((int) bytes[i0 + 1] & 0xff) << 16) |
			(((int) bytes[i0 + 2] & 0xff) << 8) |
		    (((int) bytes[i0 + 3] & 0xff));
	}
}
