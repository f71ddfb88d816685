// Stand-in for the ads library's ad request (not rebuilt); a is the emulator's test device id.
package com.google.android.gms.ads;

import java.util.List;

public class b_2 {

	public static final String a = "TEST_EMULATOR";

	final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
