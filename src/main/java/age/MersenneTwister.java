package age;

public final class MersenneTwister
{
	private long[] state;
    private long[] mag01;
    private int index;
    
    public MersenneTwister() {
        this.state = new long[624];
        this.mag01 = new long[2];
        // 625 means never seeded, so the first nextInt seeds with 4357; 624 only forces the table
        // to be regenerated.
        this.index = 625;
        this.mag01[0] = 0L;
        this.mag01[1] = -1727483681L;
    }
    
    public final void setSeed(final long n) {
        this.state[0] = n;
        // The loop leaves index at 624, so the next nextInt regenerates the whole table before
        // drawing.
        this.index = 1;
        while (this.index < 624) {
            this.state[this.index] = 69069L * this.state[this.index - 1];
            ++this.index;
        }
    }
    
    public final int nextInt(final int n) {
        long n3 = 0L;
        if (this.index >= 624) {
            if (this.index == 625) {
                this.setSeed(4357L);
            }
            for (int i = 0; i < 227; ++i) {
                n3 = ((this.state[i] & ~0x7FFFFFFFL) | (this.state[i+1] & 0x7FFFFFFFL));
                this.state[i] = (this.state[i + 397] ^ n3 >> 1 ^ this.mag01[(int)(n3 & 0x1L)]);
            }
            for (int j = 227; j < 623; ++j) {
                n3 = ((this.state[j] & ~0x7FFFFFFFL) | (this.state[j+1] & 0x7FFFFFFFL));
                // Entries from 227 on read j - 227, which this pass has already regenerated.
                this.state[j] = (this.state[j - 227] ^ n3 >> 1 ^ this.mag01[(int)(n3 & 0x1L)]);
            }
            n3 = ((this.state[623] & ~0x7FFFFFFFL) | (this.state[0] & 0x7FFFFFFFL));
            this.state[623] = (this.state[396] ^ n3 >> 1 ^ this.mag01[(int)(n3 & 0x1L)]);
            this.index = 0;
        }
        // tempering
        final long n2 = this.state[this.index++];
        final long n4 = n2 ^ n2 >> 11;
        final long n5 = n4 ^ ((n4 << 7) & ~0x62D3A97FL);
        final long n6 = n5 ^ ((n5 << 15) & ~0x1039FFFFL);
        // An n of zero throws ArithmeticException.
        return (int)((n6 ^ n6 >> 18) % n);
    }
}
