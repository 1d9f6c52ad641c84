/*
 * Tests particle effects by counting, tick by tick, the particle and effect records the server
 * logs for the equipped effect. Effects are equipped through the menu or directly, then the tests
 * check the repeat delay, that every registered type draws something, and how moving, standing and
 * sneaking change what is drawn.
 */
package sv.file14.procosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import sv.file14.procosmetics.cosmetic.particleffect.AbstractParticleEffectType;

class ParticleEffectTest extends StandInTest {

    /** The number of particle and world effect records of each of the next ticks. */
    private List<Integer> drawnPerTick(int ticks) {
        // Clears records before each single tick, so each entry counts only the particles and
        // world effects of that tick.
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            server.clearRecords();
            run("tick 1");
            counts.add(texts("particle").size() + texts("effect").size());
        }
        return counts;
    }

    @Test
    void anEffectEquippedInTheMenuDrawsOnItsRepeatDelayUntilUnequipped() throws Exception {
        start();
        run("join Steve", "Steve /cosmetics");
        click(6);
        click(4);
        assertTrue(steve().getAbstract3DMenu() instanceof ParticleEffectsMenu);
        // Angel wings, repeat delay 2: both wings on every second tick.
        click(0);
        assertTrue(texts("message").stream().anyMatch(t -> t.contains("You equipped Angel Wings.")), texts("message").toString());
        List<Integer> counts = drawnPerTick(6);
        // Over six ticks, three carry all 44 points and three carry none: a delay of 2 alternates
        // drawing and idle ticks.
        assertEquals(3, counts.stream().filter(n -> n == 44).count(), counts.toString());
        assertEquals(3, counts.stream().filter(n -> n == 0).count(), counts.toString());
        // Clicking the same slot again unequips, and ten ticks then draw nothing.
        click(0);
        assertEquals(0, drawnPerTick(10).stream().mapToInt(Integer::intValue).sum());
    }

    @Test
    void everyRegisteredTypeEquipsAndDraws() throws Exception {
        start();
        run("join Steve");
        assertEquals(28, AbstractParticleEffectType.getTypes().size());
        // The cast is unchecked; getTypes is assumed here to hold only particle effect types.
        for (AbstractParticleEffectType type : (List<AbstractParticleEffectType>) AbstractParticleEffectType.getTypes()) {
            steve().equipCosmetic(type, true);
            server.clearRecords();
            // Shadow walk draws only while moving, the others at least while still.
            for (int x = 0; x < 6; x++) {
                // Six one-block moves followed by six still ticks cover both the moving and the
                // standing case.
                run("Steve move " + x + " 64 0", "tick 1");
            }
            run("tick 6");
            assertTrue(!texts("particle").isEmpty() || !texts("effect").isEmpty(), type.getVariableName());
            assertTrue(texts("error").isEmpty(), texts("error").toString());
        }
    }

    @Test
    void movingDrawsATrailStandingTheShapeAndSneakingHidesBoth() throws Exception {
        start();
        run("join Steve");
        steve().equipCosmetic(AbstractParticleEffectType.BLOOD_HELIX, true);
        // Standing: the double helix, 2 strands of 21 points, every tick.
        assertEquals(42, (int) drawnPerTick(1).get(0));
        server.clearRecords();
        run("Steve move 3 64 0", "tick 1");
        // While moving, the helix is replaced by a single trail record.
        assertEquals(1, texts("particle").size());
        assertTrue(texts("particle").get(0).contains("x3"), texts("particle").toString());
        // The shipped setting hides particle effects while sneaking.
        run("Steve sneak");
        assertEquals(0, drawnPerTick(3).stream().mapToInt(Integer::intValue).sum());
        run("Steve move 4 64 0");
        // Moving while sneaking is hidden as well, so the trail does not appear either.
        assertEquals(0, (int) drawnPerTick(1).get(0));
        run("Steve unsneak");
        // Unsneaking while standing brings back the full 42-point helix on the next tick.
        assertEquals(42, (int) drawnPerTick(1).get(0));
    }
}
