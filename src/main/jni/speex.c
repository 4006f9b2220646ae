/*
 * The native library "speex" that com.teltalor.speex.Speex loads: narrowband Speex encoding and
 * decoding over the system's libspeex. One encoder and one decoder serve every Speex object, as
 * the Java class has no state of its own; open() sets the quality and starts the decoder afresh.
 */
#include <jni.h>
#include <speex/speex.h>

static void *encoder;
static void *decoder;
static SpeexBits encoderBits;
static SpeexBits decoderBits;
static int frameSize;

JNIEXPORT jint JNICALL Java_com_teltalor_speex_Speex_open(JNIEnv *env, jobject self, jint compression)
{
    int quality = compression;
    if (encoder == NULL) {
        encoder = speex_encoder_init(&speex_nb_mode);
        decoder = speex_decoder_init(&speex_nb_mode);
        speex_bits_init(&encoderBits);
        speex_bits_init(&decoderBits);
        speex_encoder_ctl(encoder, SPEEX_GET_FRAME_SIZE, &frameSize);
    }
    speex_encoder_ctl(encoder, SPEEX_SET_QUALITY, &quality);
    speex_decoder_ctl(decoder, SPEEX_RESET_STATE, NULL);
    return 0;
}

/* Encodes size samples from lin[offset] as one packet, a frame at a time (the last padded with
 * silence); returns the number of bytes written to encoded. */
JNIEXPORT jint JNICALL Java_com_teltalor_speex_Speex_encode(JNIEnv *env, jobject self, jshortArray lin,
        jint offset, jbyteArray encoded, jint size)
{
    spx_int16_t frame[frameSize];
    jint done, i, n, written;
    jbyte *out;

    speex_bits_reset(&encoderBits);
    for (done = 0; done < size; done += frameSize) {
        n = size - done < frameSize ? size - done : frameSize;
        (*env)->GetShortArrayRegion(env, lin, offset + done, n, frame);
        for (i = n; i < frameSize; i++) {
            frame[i] = 0;
        }
        speex_encode_int(encoder, frame, &encoderBits);
    }
    out = (*env)->GetByteArrayElements(env, encoded, NULL);
    written = speex_bits_write(&encoderBits, (char *) out, (*env)->GetArrayLength(env, encoded));
    (*env)->ReleaseByteArrayElements(env, encoded, out, 0);
    return written;
}

/* Decodes the frames of one packet of size bytes into lin; returns the number of samples. */
JNIEXPORT jint JNICALL Java_com_teltalor_speex_Speex_decode(JNIEnv *env, jobject self, jbyteArray encoded,
        jshortArray lin, jint size)
{
    spx_int16_t frame[frameSize];
    jint room = (*env)->GetArrayLength(env, lin);
    jint samples = 0;
    jbyte *in = (*env)->GetByteArrayElements(env, encoded, NULL);

    speex_bits_read_from(&decoderBits, (char *) in, size);
    (*env)->ReleaseByteArrayElements(env, encoded, in, JNI_ABORT);
    while (samples + frameSize <= room && speex_decode_int(decoder, &decoderBits, frame) == 0) {
        (*env)->SetShortArrayRegion(env, lin, samples, frameSize, frame);
        samples += frameSize;
    }
    return samples;
}
