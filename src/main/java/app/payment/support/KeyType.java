/*
 * Represents a JSON Web Key type by its string value and offers four shared constants. fromString
 * returns the matching constant, or a new instance for any other value. Equality and hashing use
 * only the value, so a new instance with the same string equals the constant.
 */
package app.payment.support;

import java.io.Serializable;

public final class KeyType implements AppContext.AlgorithmBase, Serializable {

	public static final KeyType EC = new KeyType("EC");

	public static final KeyType RSA = new KeyType("RSA");
	
	public static final KeyType OCT = new KeyType("oct");
	
	public static final KeyType OKP = new KeyType("OKP");

	public final String value;


	/**
	 * A null value is rejected here, which keeps value non-null for equals, hashCode and toJson.
	 */
	public KeyType(final String value) {

		if (value == null)
			throw new IllegalArgumentException("The key type value must not be null");

		this.value = value;
	}
	
	
	/**
	 * Matching is case-sensitive, so "oct" maps to OCT but "OCT" yields a new, unequal instance.
	 */
	public static KeyType fromString(String value) {

		if (value == null)
			throw new IllegalArgumentException("The key type to parse must not be null");
		
		if (value.equals(EC.value))
			return EC;
		else if (value.equals(RSA.value))
			return RSA;
		else if (value.equals(OCT.value))
			return OCT;
		else if (value.equals(OKP.value))
			return OKP;
		else
			return new KeyType(value);
	}


	/**
	 * Compares value with the other object's toString, which for a KeyType is its value.
	 */
	@Override
	public boolean equals(Object object) {

		return object != null &&
			object instanceof KeyType &&
			this.value.equals(object.toString());
	}


	@Override
	public int hashCode() {

		return value.hashCode();
	}


	@Override
	public String toString() {

		return value;
	}


	/**
	 * Writes the value as a quoted JSON string after escaping it, so "RSA" becomes "\"RSA\"".
	 */
	@Override
	public String toJson() {

		int mode = AppContext.Constants.DEFAULT_MODE;
		return "\"" + AppContext.StringEscaper.escape(value) + "\"";
	}
}
