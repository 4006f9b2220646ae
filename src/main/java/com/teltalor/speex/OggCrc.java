/*
 * Computes the Ogg page CRC-32. The static block builds a 256-entry table by shifting each byte
 * value through eight steps, most significant bit first, and updateCrc folds bytes through that
 * table.
 */
package com.teltalor.speex;

/**
 * CRC checksum calculator for Ogg frame, the polynominal is 0x04c11db7L
 */
public class OggCrc {

    private static int crcLookup[] = new int[256];

    static {
        final int bitOutput = 32;
        final int polynominal = 0x04c11db7;
        final int crcOverflow = 1 << (bitOutput - 1);

        for (int i = 0; i < crcLookup.length; i++) {
            int r = i << 24;
            for (int j = 0; j < 8; j++) {
                // For i = 1, the bit reaches the top after seven shifts, so entry 1 equals the
                // polynomial itself.
                if ((r & crcOverflow) != 0) {
                    r = (r << 1) ^ polynominal;
                } else {
                    r <<= 1;
                }
            }
            crcLookup[i] = (r & (0xffffffff >>> (32 - bitOutput)));
        }
    }

    /**
     * Calls can be chained by passing the previous result as crc. Callers start at zero and
     * continue over the page body.
     */
    public static int updateCrc(int crc, byte[] array, int offset, int size) {
        int end = offset + size;

        for (int i = offset; i < end; i++) {
            crc = (crc << 8) ^ crcLookup[((crc >>> 24) & 0xff) ^ (array[i] & 0xff)];
        }

        return crc;
    }
}
