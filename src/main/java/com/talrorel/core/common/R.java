package com.talrorel.core.common;

public final class R {
}
