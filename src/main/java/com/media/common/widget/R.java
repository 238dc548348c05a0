package com.media.common.widget;

public final class R {

	public static final class attr {

	}

	public static final class styleable {
		public static final int[] flowAttrs = {
				0x1010095, 0x1010098, 0x1010106, 0x101011e, 0x101014f,
				0x1010171, 0x1010199, 0x7f0402e7, 0x7f040300, 0x7f040308,
				0x7f040309, 0x7f04030a, 0x7f0405a2 };
		public static final int[] tagAttrs = { 0x7f0405a8, 0x7f0405a9,
				0x7f0405ef };
		public static final int[] badgeAttrs = { 0x7f0405e9 };
		public static final int[] dividerAttrs = { 0x7f040000, 0x7f04031a,
				0x7f04031b, 0x7f040390, 0x7f0403cd, 0x7f0403d2, 0x7f04075c };
	}

	public static final class id {

	}

}
