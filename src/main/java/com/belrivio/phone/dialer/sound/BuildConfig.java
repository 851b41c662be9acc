package com.belrivio.phone.dialer.sound;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
