/* Stand-in for the AdsMogo ad SDK's adapter base. */
package com.adsmogo.adapters;

public abstract class AdsMogoAdapter {
}
