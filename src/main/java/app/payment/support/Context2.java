/*
 * Holds one shared context record that getInstance creates on first use and init fills in a single
 * call, with getters for the source, uri, params and message. Every accessor also rewrites the
 * static counters state and lastState, each reduced modulo 128, before or after reading its field.
 * All fields and instance are public, so code can also change them without these methods.
 */
package app.payment.support;

import ui.ViewContext;

public final class Context2 {

	/**
	 * Null until the first getInstance call creates the object; later calls return this same
	 * object.
	 */
	public static Context2 instance;

	public ProviderType category;

	public ViewContext type;

	public Source source;

	public StateHolder params;

	public String mode;

	public String uri;

	public String description;

	/**
	 * Starts empty, so getMessage returns "" and not null when called before init.
	 */
	public String message = "";
	// Counters advanced by every accessor; some parities deliberately throw
	public static int state = 1;
	/**
	 * Written by every accessor and read as input by getUri and getMessage, so the order of calls
	 * changes both counters.
	 */
	public static int lastState;

	public final Source getSource() {
		int current = state;
		int overlap = current & 0x55;
		int merged = -(-(current ^ 0x55 | overlap));
		int sum = (overlap & merged) + (merged | overlap);
		int reduced = sum % 128;
		lastState = reduced;
		if (sum % 2 != 0) {
			throw null;
		}
		Source source = this.source;
		int shared = reduced & 0x75;
		int next = ((reduced ^ 0x75 | shared) << 1) - ~-((reduced | 0x75) & ~shared) - 1;
		state = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return source;
	}

	/**
	 * Parameter names do not match the fields: resourcePath becomes source, eucSuite params,
	 * inputDictionary mode, locales uri, boletoId description and resourceKey message.
	 */
	public final void init(final ViewContext type,
						   final DefaultSource resourcePath,
						   final StateHolder eucSuite,
						   final String inputDictionary,
						   final String locales,
						   final String boletoId, final String resourceKey) {

		// category is always set to CARDINAL, whatever the arguments.
		this.category = ProviderType.CARDINAL;
		int i = state + 109;
		lastState = i % 128;
		int parity = i % 2;
		this.type = type;
		this.source = resourcePath;
		this.params = eucSuite;
		this.mode = inputDictionary;
		this.uri = locales;
		this.description = boletoId;
		this.message = resourceKey;
		if (parity != 0) {
			throw null;
		}
	}

	/**
	 * Creates a new Context2 only when instance is null; otherwise it returns the existing object
	 * unchanged.
	 */
	public static Context2 getInstance() {

		int current = state;
		int overlap = current & 0x29;
		int next = ((current | 0x29) & ~overlap) - ~(overlap << 1) - 1;
		lastState = next % 128;
		create: {
			if (next % 2 != 0) {
				Context2 existing = instance;
				int trap = 65 / 0;
				if (existing != null) {
					break create;
				}
			} else if (instance != null) {
				break create;
			}
			instance = new Context2();
			int afterCreate = state;
			int advanced = ((afterCreate | 0x69) << 1) - (afterCreate ^ 0x69);
			lastState = advanced % 128;
			int advancedParity = advanced % 2;
		}
		Context2 cli = instance;
		int latest = state;
		int shared = latest & 0x1f;
		int merged = -(-(latest ^ 0x1f | shared));
		int sum = (shared & merged) + (merged | shared);
		lastState = sum % 128;
		int sumParity = sum % 2;
		return cli;
	}

	/**
	 * Starts from lastState, not state, so its result depends on which accessor ran before it.
	 */
	public final String getUri() {
		int i = lastState + 11;
		int reduced = i % 128;
		state = reduced;
		String uri2;
		if (i % 2 == 0) {
			uri2 = this.uri;
			int unused = 76 / 0;
		} else {
			uri2 = this.uri;
		}
		int next = ((reduced | 0x1a) << 1) - (reduced ^ 0x1a) - 1;
		lastState = next % 128;
		if (next % 2 != 0) {
			int unused2 = 49 / 0;
		}
		return uri2;
	}

	public final StateHolder getParams() {

		int current = state;
		int next = -2 - ~(((current | 0x3a) << 1) - (current ^ 0x3a));
		lastState = next % 128;
		int parity = next % 2;
		StateHolder eucSuite = this.params;
		int overlap = current & 0x67;
		int exclusive = (current | 0x67) & ~overlap;
		int carry = -(-(overlap << 1));
		int sum = (exclusive & carry) + (exclusive | carry);
		lastState = sum % 128;
		if (sum % 2 != 0) {
			int unused = 17 / 0;
		}
		return eucSuite;
	}

	/**
	 * Reads the field between two updates of state, both derived from lastState.
	 */
	public final String getMessage() {
		int current = lastState;
		int next = current + 87;
		state = next % 128;
		int parity = next % 2;
		String str = this.message;
		int overlap = current & 0x39;
		int merged = -(-(current ^ 0x39 | overlap));
		int sum = (overlap ^ merged) + ((merged & overlap) << 1);
		state = sum % 128;
		int sumParity = sum % 2;
		return str;
	}
}
