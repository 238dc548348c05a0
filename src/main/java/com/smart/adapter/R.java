package com.smart.adapter;

public final class R {

	public static final class attr {

	}

	public static final class color {

	}

	public static final class dimen {

	}

	public static final class id {

	}

	public static final class styleable {
		public static final int[] itemAttrs = { 0x7f04045f, 0x7f040460,
				0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465 };
		public static final int[] loadAttrs = { 0x7f04046c, 0x7f04046d,
				0x7f04046e, 0x7f04046f };
	}

}
