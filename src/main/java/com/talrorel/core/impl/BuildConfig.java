package com.talrorel.core.impl;

public final class BuildConfig {
}
