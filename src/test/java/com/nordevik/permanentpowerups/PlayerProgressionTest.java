/*
 * Checks PlayerProgression on its own. setConsumed ignores tiers outside 1 to 3, and copyFrom
 * replaces the whole state instead of merging it.
 */
package com.nordevik.permanentpowerups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordevik.permanentpowerups.capability.PlayerProgression;

import org.junit.jupiter.api.Test;

class PlayerProgressionTest {

    @Test
    void tiersOutsideOneToThreeAreIgnored() {
        PlayerProgression progression = new PlayerProgression();
        // 0 and 4 sit just outside the range, so neither is stored and the highest tier stays 0.
        progression.setConsumed(0, true);
        progression.setConsumed(4, true);
        assertFalse(progression.hasConsumed(0));
        assertFalse(progression.hasConsumed(4));
        assertEquals(0, progression.getHighestTierConsumed());
    }

    @Test
    void copyFromClearsTheTiersThatTheOtherLacks() {
        PlayerProgression progression = new PlayerProgression();
        progression.setConsumed(1, true);
        progression.setConsumed(2, true);
        PlayerProgression other = new PlayerProgression();
        other.setConsumed(3, true);
        // Tiers 1 and 2 are cleared even though other never set them false.
        progression.copyFrom(other);
        assertFalse(progression.hasConsumed(1));
        assertFalse(progression.hasConsumed(2));
        assertTrue(progression.hasConsumed(3));
        assertEquals(3, progression.getHighestTierConsumed());
    }
}
