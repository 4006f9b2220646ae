/*
 * Static helpers that lay out Ogg page headers and the Speex identification and comment headers as
 * little-endian bytes. The write methods fill a caller's buffer at an offset and return the byte
 * count; each create method allocates exactly that size and delegates. The page checksum is
 * written as zero, so callers run OggCrc over the header plus its body and then patch offset 22
 * with writeIntLE.
 */
package com.teltalor.speex;

public abstract class OggWriter {

    /**
     * buf needs room for offset + 27 + segmentSize bytes, and segmentTable needs at least
     * segmentSize entries, or arraycopy throws. segmentSize is stored in one byte, so values above
     * 255 wrap. For one segment the header is 28 bytes.
     */
    public static int writeOggPage(byte[] buf, int offset, int headerType, long granPos, int streamSerialNumber, int pageSeqNumber, int segmentSize, byte[] segmentTable) {
        /*
		0	"OggS"		OggStreamStart
		4	Byte		StreamVersion
		5	Byte		HeaderType (0x01 continued, 0x02 first page, 0x04 last page)
		6	Uint64 LE	GranPos
		14	Uint32 LE	StreamSerialNumber
		18	Uint32 LE	PageSeqNumber
		22	Uint32 LE	Checksum
		26	Byte		SegmentSize
		27	ByteArray	segmentTable */
        int pageSize = 27 + segmentSize;

        writeAscii(buf, offset, "OggS");                     // 0			OggStreamStart
        buf[offset + 4] = 0x00;                             //			OggVersion
        buf[offset + 5] = (byte) headerType;                //			Header type
        writeLongLE(buf, offset + 6, granPos);             // 6			GranPos
        writeIntLE(buf, offset + 14, streamSerialNumber);  // 14			StreamSerialNumber
        writeIntLE(buf, offset + 18, pageSeqNumber);       // 18			PageSeqNumber
        // This zero placeholder lets the CRC be computed over the header; callers later overwrite
        // these four bytes with the result.
        writeIntLE(buf, offset + 22, 0x00);                // 22			Checksum
        buf[offset + 26] = (byte) (segmentSize);           // 26			SegmentSize
        System.arraycopy(segmentTable, 0, buf, offset + 27, segmentSize); // 27 	Segment Table

        return pageSize;
    }

    public static byte[] createOggPage(int headerType, long granPos, int streamSerialNumber, int pageSeqNumber, int segmentSize, byte[] segmentTable) {
        byte[] result = new byte[27 + segmentSize];

        writeOggPage(result, 0, headerType, granPos, streamSerialNumber, pageSeqNumber, segmentSize, segmentTable);

        return result;
    }

    /**
     * Always fills 80 bytes and returns 80, so buf needs room for offs + 80.
     */
    public static int writeSpeexHeader(byte[] buf, int offs, int rate, int mode, int numChannels, boolean vbr, int nframes) {
        // speex_string 	Ascii of 'Speex   '
        // speex_version 	Ascii of speex version, padded with zeros
        // speex_version_id 	int
        // header_size 	int

        writeAscii(buf, offs, "Speex   ");                          // 0			"Speex   "
        writeAscii(buf, offs + 8, "speex-1.2rc");               // 8			SpeexVersion
        byte fill[] = new byte[80 - 28];

        System.arraycopy(fill, 0, buf, offs + 28 - 11, fill.length);   // Zero Filling

        writeIntLE(buf, offs + 28, 1);                       // 28			SpeexVersionID
        writeIntLE(buf, offs + 32, 80);                      // 32			HeaderSize

        writeIntLE(buf, offs + 36, rate);                   // 36			SampleRate
        writeIntLE(buf, offs + 40, mode);          // 40			Mode
        writeIntLE(buf, offs + 44, 0x00000004);              // 44
        writeIntLE(buf, offs + 48, numChannels);             // 48			Channels
        writeIntLE(buf, offs + 52, 0xffffffff);              // 52
        // The frame size doubles per mode step: mode 0 gives 160, 1 gives 320 and 2 gives 640.
        writeIntLE(buf, offs + 56, 160 << mode);   // 56			FrameSize
        // The boolean is stored as a 32-bit 1 or 0.
        writeIntLE(buf, offs + 60, 0x00000000 + (vbr ? 1 : 0));          // 60			VBR
        writeIntLE(buf, offs + 64, nframes);                   // 64			NumFramesInOggPacket
        writeIntLE(buf, offs + 68, 0x00000000);              // 68			ExtraData0
        writeIntLE(buf, offs + 72, 0x00000000);              // 72			ExtraData1
        writeIntLE(buf, offs + 76, 0x00000000);              // 76			ExtraData2

        return 80;
    }

    public static byte[] createSpeexHeader(int rate, int mode, int numChannels, boolean vbr, int nframes) {
        byte[] result = new byte[80];
        writeSpeexHeader(result, 0, rate, mode, numChannels, vbr, nframes);
        return result;
    }

    /**
     * Returns vendorSize + 8: a 4-byte length, the string, then a zero 32-bit field. For example,
     * a 5-character vendor yields 13 bytes.
     */
    public static int writeCommentHeader(byte[] buf, int offs, String vendorString) {
        /*  vendor_string_length 	int
            vendor_string 			characters given by length */
        int vendorSize = vendorString.length();

        // The length written is the character count, which equals the bytes writeAscii copies only
        // when each character encodes to one byte.
        writeIntLE(buf, offs, vendorSize);
        writeAscii(buf, offs + 4, vendorString);
        writeIntLE(buf, offs + vendorSize + 4, 0x00);

        return vendorSize + 8;
    }

    public static byte[] createCommentHeader(String vendorString) {
        int vendorSize = vendorString.length();
        byte[] result = new byte[vendorSize + 8];
        writeCommentHeader(result, 0, vendorString);
        return result;
    }

    /**
     * Writes the least significant byte first, so 80 becomes 50 00 00 00 in hex.
     */
    public static void writeIntLE(byte[] buf, int offs, int i) {
        buf[offs] = (byte) (i & 0x000000FF);
        buf[offs + 1] = (byte) (((i >>> 8) & 0x000000FF));
        buf[offs + 2] = (byte) (((i >>> 16) & 0x000000FF));
        buf[offs + 3] = (byte) (((i >>> 24) & 0x000000FF));
    }

    /**
     * Writes the same order over eight bytes, so 640 becomes 80 02 followed by six zero bytes.
     */
    public static void writeLongLE(byte[] buf, int offs, long i) {
        buf[offs] = (byte) (i & 0x00000000000000FFL);
        buf[offs + 1] = (byte) (((i >>> 8) & 0x00000000000000FFL));
        buf[offs + 2] = (byte) (((i >>> 16) & 0x00000000000000FFL));
        buf[offs + 3] = (byte) (((i >>> 24) & 0x00000000000000FFL));
        buf[offs + 4] = (byte) (((i >>> 32) & 0x00000000000000FFL));
        buf[offs + 5] = (byte) (((i >>> 40) & 0x00000000000000FFL));
        buf[offs + 6] = (byte) (((i >>> 48) & 0x00000000000000FFL));
        buf[offs + 7] = (byte) (((i >>> 56) & 0x00000000000000FFL));
    }

    /**
     * Copies the bytes in the platform default charset, with no terminator or padding.
     */
    public static void writeAscii(byte[] buf, int offs, String s) {
        byte ascii[] = s.getBytes();
        System.arraycopy(ascii, 0, buf, offs, ascii.length);
    }
}
