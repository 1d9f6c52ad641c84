/*
 * Equips the sad emote and checks its timing through records: nothing during the first 16 ticks,
 * 19 water drops at eye height over the next 19 ticks, and the emote gone within 5 more. The count
 * stays at 19 over the last 40 ticks while records are never cleared, so no new particles appear.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.CosmeticCategoryType;
import sv.file14.procosmetics.cosmetic.emote.AbstractEmoteType;

class EmoteTest extends StandInTest {

    @Test
    void anEmoteShowsItsParticlesAtTheEyesOnItsTicksAndEnds() throws Exception {
        start();
        run("join Steve");
        steve().equipCosmetic(AbstractEmoteType.SAD, true);
        run("tick 16");
        assertTrue(texts("particle").isEmpty());
        run("tick 19");
        assertEquals(19, texts("particle").size());
        assertTrue(texts("particle").stream().allMatch(t -> t.startsWith("WATER_DROP at 0.50,65.82,0.50")), texts("particle").toString());
        assertTrue(steve().hasCosmetic(CosmeticCategoryType.EMOTES));
        run("tick 5");
        assertFalse(steve().hasCosmetic(CosmeticCategoryType.EMOTES));
        run("tick 40");
        assertEquals(19, texts("particle").size());
    }
}
