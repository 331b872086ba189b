package com.hihonor.support.common;

public final class R {
	private R() {}
}
