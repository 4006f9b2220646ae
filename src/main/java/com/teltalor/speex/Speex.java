package com.teltalor.speex;

/**
 * Java wrapper for Speex
 *
 */
public class Speex {

    static {
        // A failed load is only printed, so the class still initialises. The first native call
        // then fails with UnsatisfiedLinkError.
        try {
            System.loadLibrary("speex");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Opens the native codec.
     */
    public void initialize() {

        // Opens the codec at compression level 4.
        open(4);
    }

    public native int open(int compression);

    /**
     * Encodes PCM raw data.
     * @param lin			PCM data encoded as 16bit raw data.
     * @param offset		offset in lin
     * @param encoded		output for encoded byte data
     * @param size			number of samples to encode
     * @return 				number of bytes written to encoded
     */
    public native int encode(short lin[], int offset, byte encoded[], int size);

    /**
     * Decodes Speex encoded raw data.
     * @param encoded		Speex encoded raw data
     * @param lin			output for PCM encoded as 16bit raw data.
     * @param size			size of the encoded data
     * @return 				result of the native decoder
     */
    public native int decode(byte encoded[], short lin[], int size);
}
