package com.nordevik.permanentpowerups.network;

/**
 * Cache client du bitmask de progression du pouvoir.
 * Le bit N-1 correspond au tier N (tiers 1..31).
 */
public final class ClientProgressionCache {

	private static volatile int tierBitmask = 0;

	private ClientProgressionCache() {
	}

	public static void set(int bitmask) {
		tierBitmask = bitmask;
	}

	public static boolean hasConsumed(int tier) {
		// Java shift counts wrap modulo 32, so out-of-range tiers would alias other bits. For
		// example, tier 33 would read bit 0.
		if (tier < 1 || tier > 31) return false;
		return (tierBitmask & (1 << (tier - 1))) != 0;
	}

	/**
	 * Gaps are ignored: bitmask 0b101 gives 3. Returns 0 when nothing up to tierCount is set.
	 */
	public static int getHighestTierConsumed(int tierCount) {
		int max = 0;
		for (int i = 1; i <= tierCount; i++) {
			if (hasConsumed(i)) max = i;
		}
		return max;
	}
}
