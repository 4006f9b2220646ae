/*
 * Holds one queued block of PCM samples and the count that is valid.
 */
package com.teltalor.speex;

class EncodeFrame {
    short[] samples;
    int length;
    final SpeexEncoder encoder;

    EncodeFrame(SpeexEncoder e) {
        this.encoder = e;
        this.samples = new short[SpeexEncoder.frameSize];
    }
}
