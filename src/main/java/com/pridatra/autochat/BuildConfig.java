package com.pridatra.autochat;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
