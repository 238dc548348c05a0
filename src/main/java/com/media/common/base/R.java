package com.media.common.base;

public final class R {
	public static final class attr {
	}

	public static final class dimen {
	}

	public static final class drawable {
	}

	public static final class Id {
	}

	public static final class layout {
	}

	public static final class string {
	}

	public static final class style {
	}

	public static final class styleable {
		public static final int[] attrs = {
				2130969730,
				2130969731,
				2130969732
		};
	}
}
