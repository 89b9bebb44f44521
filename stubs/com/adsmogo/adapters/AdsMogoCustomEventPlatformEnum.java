/* Stand-in for the AdsMogo ad SDK's custom platforms. */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
	AdsMogoCustomEventPlatform_1
}
