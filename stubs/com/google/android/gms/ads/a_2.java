// Stand-in for the ads library's ad listener (not rebuilt); a() is the ad-closed callback.
package com.google.android.gms.ads;

public class a_2 {

	public void a() {
	}
}
