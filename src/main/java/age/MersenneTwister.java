/*
 * Produces pseudo-random ints from a 624-word table: setSeed fills the table from one seed by
 * repeated multiplication, and nextInt rebuilds the whole table once every word has been used,
 * then mixes one word per call before reducing it modulo n. The shared index field is 624 when the
 * table is used up and 625 when no seed has been set.
 */
package age;

public final class MersenneTwister
{
	private long[] state;
    private long[] mag01;
    private int index;
    
    public MersenneTwister() {
        this.state = new long[624];
        this.mag01 = new long[2];
        // 625 marks an unseeded generator, so the first nextInt seeds it with 4357.
        this.index = 625;
        this.mag01[0] = 0L;
        this.mag01[1] = -1727483681L;
    }
    
    public final void setSeed(final long seed) {
        this.state[0] = seed;
        this.index = 1;
        // The loop leaves index at 624, so the next nextInt rebuilds the table before reading any
        // word.
        while (this.index < 624) {
            this.state[this.index] = 69069L * this.state[this.index - 1];
            ++this.index;
        }
    }
    
    public final int nextInt(final int n) {
        long y;
        if (this.index >= 624) {
            if (this.index == 625) {
                this.setSeed(4357L);
            }
            // Each word joins its own high bits with the next word's low 31 bits, then XORs the
            // word 397 ahead, that value shifted right once, and the mag01 entry picked by its
            // lowest bit; for example i=0 reads state[397].
            for (int i = 0; i < 227; ++i) {
                y = ((this.state[i] & ~0x7FFFFFFFL) | (this.state[i+1] & 0x7FFFFFFFL));
                this.state[i] = (this.state[i + 397] ^ y >> 1 ^ this.mag01[(int)(y & 0x1L)]);
            }
            // From 227 on, the word 397 ahead wraps to j-227, which this pass has already
            // rewritten.
            for (int j = 227; j < 623; ++j) {
                y = ((this.state[j] & ~0x7FFFFFFFL) | (this.state[j+1] & 0x7FFFFFFFL));
                this.state[j] = (this.state[j - 227] ^ y >> 1 ^ this.mag01[(int)(y & 0x1L)]);
            }
            // The last word takes its low bits from state[0], which this pass has already
            // rewritten.
            y = ((this.state[623] & ~0x7FFFFFFFL) | (this.state[0] & 0x7FFFFFFFL));
            this.state[623] = (this.state[396] ^ y >> 1 ^ this.mag01[(int)(y & 0x1L)]);
            this.index = 0;
        }
        // tempering
        final long word = this.state[this.index++];
        final long step1 = word ^ word >> 11;
        final long step2 = step1 ^ ((step1 << 7) & ~0x62D3A97FL);
        final long step3 = step2 ^ ((step2 << 15) & ~0x1039FFFFL);
        // n must be nonzero, since % by zero throws ArithmeticException.
        return (int)((step3 ^ step3 >> 18) % n);
    }
}
