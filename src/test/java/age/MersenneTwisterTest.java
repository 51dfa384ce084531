/*
 * Checks MersenneTwister only through setSeed and nextInt: a seed must give a repeatable sequence,
 * an unseeded instance must match seed 4357, and a zero bound must throw.
 */
package age;

import static org.junit.Assert.*;

import org.junit.Test;

public final class MersenneTwisterTest
{
    /**
     * Reseeding first keeps the samples independent of earlier use of the instance; of 700 draws,
     * it keeps those at indices 0, 623, 624 and 699.
     */
    private static int[] draws(final MersenneTwister random, final long seed) {
        random.setSeed(seed);
        final int[] draws = new int[700];
        for (int i = 0; i < draws.length; ++i) {
            draws[i] = random.nextInt(1000000);
        }
        return new int[] { draws[0], draws[623], draws[624], draws[699] };
    }

    @Test
    public void unseededDrawsStayInRangeAndFollowSeed4357() {
        final MersenneTwister unseeded = new MersenneTwister();
        final MersenneTwister seeded = new MersenneTwister();
        seeded.setSeed(4357L);
        for (int i = 0; i < 1000; ++i) {
            final int n = unseeded.nextInt(10);
            assertTrue(n >= 0 && n < 10);
            // Draws from both generators in step, so the first differing index fails the test.
            assertEquals(seeded.nextInt(10), n);
        }
    }

    @Test
    public void seedRepeatsItsSequenceAndReseedingStartsOver() {
        final int[] expected = { 379244, 487617, 50808, 844986 };
        final MersenneTwister random = new MersenneTwister();
        assertArrayEquals(expected, draws(random, 42L));
        assertArrayEquals(expected, draws(random, 42L));
        assertArrayEquals(expected, draws(new MersenneTwister(), 42L));
        // A single differing first draw is enough to show the sequence follows the seed.
        assertNotEquals(expected[0], draws(random, 43L)[0]);
    }

    @Test(expected = ArithmeticException.class)
    public void zeroBoundThrows() {
        new MersenneTwister().nextInt(0);
    }
}
