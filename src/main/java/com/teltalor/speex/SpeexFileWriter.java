package com.teltalor.speex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

/**
 * Call order: setOutputFile, then writeComment for the two header pages, then writeFrame once per
 * packet, then finish.
 */
public class SpeexFileWriter extends OggWriter {

    private int mode;
    private int sampleRate;
    private int channels;
    private int framesPerPacket;
    private boolean vbr;
    private int serialNumber;
    private OutputStream output;
    private long granulePosition;

    private int segmentCount;
    private byte segmentTable[];
    private byte pageBuffer[];
    private int pageBufferLength;
    private int pageSequence;
    private int packetCount;

    public SpeexFileWriter(int mode, int rate, int channels, int frames, boolean vbr) {
        this();
        configure(mode, rate, channels, frames, vbr);
    }

    public SpeexFileWriter() {
        // serialNumber is always 0 in a new object, so a random serial is always chosen.
        if (serialNumber == 0) {
            Random r = new Random();
            serialNumber = r.nextInt();
        }

        // Collects packet bytes until a page is flushed.
        pageBuffer = new byte[65565];
        pageBufferLength = 0;

        // Holds one lacing byte per packet; an Ogg page holds at most 255.
        segmentTable = new byte[255];
        segmentCount = 0;

        pageSequence = 0;
        packetCount = 0;
        granulePosition = 0;
    }

    private void configure(int mode, int rate, int channels, int frames, boolean vbr) {

        this.sampleRate = rate; 		/* File appears to store rate as int */
        this.mode = mode;     /* byte */
        this.channels = channels; 		/* File appears to store channels as int */
        this.framesPerPacket = frames;    /* byte */
        this.vbr = vbr;      	/* File appears to store vbr as int */
    }

    /**
     * Finish Ogg session
     *
     */
    public void finish() throws IOException {

        // The last page is flagged end-of-stream (0x04) even when no frames are pending.
        flushPage(true);

        output.close();
    }

    /**
     * Define output file for Ogg stream.
     * @param targetFile	File to store Ogg stream
     */
    public void setOutputFile(File targetFile) throws FileNotFoundException {
        // Any existing file is removed first; the result of delete is ignored.
        targetFile.delete();
        output = new FileOutputStream(targetFile);
    }

    /**
     * Write comment header to output stream. You must call it just after setting output file
     * @param encoderString Vendor string
     */
    public void writeComment(String encoderString) throws IOException {

        // Write header

        byte pageHeader[] = createOggPage(0x02, 0x0000000000000000L, serialNumber, pageSequence++, 0x01, new byte[]{80});
        // The first page is flagged beginning-of-stream with granule 0. Its single segment is the
        // 80-byte Speex header.
        byte speexHeader[] = createSpeexHeader(sampleRate, mode, channels, vbr, framesPerPacket);

        int pageCrc = 0x00000000;

        pageCrc = OggCrc.updateCrc(pageCrc, pageHeader, 0, pageHeader.length);
        pageCrc = OggCrc.updateCrc(pageCrc, speexHeader, 0, speexHeader.length);

        // Patched in only after the CRC has been computed with this field still zero.
        writeIntLE(pageHeader, 22, pageCrc);

        output.write(pageHeader);
        output.write(speexHeader);

        // Write comment

        pageHeader = createOggPage(0x00, 0x0000000000000000L, serialNumber, pageSequence++, 0x01, new byte[]{(byte) (8 + encoderString.length())});
        // This page's single segment is 8 plus the vendor length, which must stay under 256 to fit
        // one lacing byte.
        byte commentHeader[] = createCommentHeader(encoderString);
        pageCrc = 0x00000000;

        pageCrc = OggCrc.updateCrc(pageCrc, pageHeader, 0, pageHeader.length);
        pageCrc = OggCrc.updateCrc(pageCrc, commentHeader, 0, commentHeader.length);

        writeIntLE(pageHeader, 22, pageCrc);

        output.write(pageHeader);
        output.write(commentHeader);
    }

    /**
     * Write a Speex frame
     * @param encoded	Speex encoded raw data
     * @param offset	Start of the speex data in encoded
     * @param size		Size of the speex data
     */
    public void writeFrame(byte[] encoded, int offset, int size) throws IOException {
        if (size > 0) {
            // Starts a new page once more than 250 packets are buffered, keeping the lacing table
            // within 255 entries.
            if (packetCount > 250) {
                flushPage(false);
            }

            System.arraycopy(encoded, offset, pageBuffer, pageBufferLength, size);
            pageBufferLength += size;

            // Each packet takes one lacing value, so packet sizes are expected to stay under 255
            // bytes.
            segmentTable[segmentCount++] = (byte) size;
            packetCount++;
            // Counts samples: 160, 320 or 640 per frame for mode 0, 1 or 2, times framesPerPacket.
            // For example, mode 1 with 1 frame adds 320.
            granulePosition += (mode == 2 ? 640 : (mode == 1 ? 320 : 160)) * framesPerPacket;
        }
    }

    private void flushPage(boolean eos) throws IOException {

        byte pageHeader[] = createOggPage(eos ? 0x04 : 0x00, granulePosition, serialNumber, pageSequence++, packetCount, segmentTable);

        int pageCrc = 0x00000000;
        pageCrc = OggCrc.updateCrc(pageCrc, pageHeader, 0, pageHeader.length);
        pageCrc = OggCrc.updateCrc(pageCrc, pageBuffer, 0, pageBufferLength);

        writeIntLE(pageHeader, 22, pageCrc);

        output.write(pageHeader);
        output.write(pageBuffer, 0, pageBufferLength);

        // Resets the buffers so the next page starts empty; pageSequence has already advanced.
        pageBufferLength = 0;
        segmentCount = 0;
        packetCount = 0;
    }
}
