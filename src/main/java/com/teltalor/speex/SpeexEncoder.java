/*
 * Encodes queued PCM frames with the native Speex codec on a consumer thread. enqueueFrame copies
 * samples into a new EncodeFrame under lock and appends it to a synchronized list. run starts a
 * SpeexWriterThread, polls the list every 20 ms while it is empty, encodes the head frame and
 * hands the bytes to the writer. setRunning(true) must precede run, or the loop exits at once;
 * setRunning(false) ends it.
 */
package com.teltalor.speex;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SpeexEncoder implements Runnable {

    /**
     * Serves as both the sample capacity of each EncodeFrame and the size of each encoded output
     * buffer.
     */
    public static int frameSize = 1024;
    private Speex speex;
    private final Object lock = new Object();
    private File outputFile;
    private volatile boolean running;

    List<EncodeFrame> frameQueue = null;

    private byte[] encodedBuffer = new byte[frameSize];

    public SpeexEncoder(File outputPath) {

        this.speex = new Speex();
        this.speex.initialize();

        frameQueue = Collections.synchronizedList(new LinkedList<EncodeFrame>());

        this.outputFile = outputPath;
    }

    @Override
    public void run() {
        SpeexWriterThread writerThread = new SpeexWriterThread(outputFile);

        Thread t = new Thread(writerThread);
        writerThread.setRunning(true);
        t.start();

        // Raises the priority of the thread that called run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        EncodeFrame frame = null;

        while (isRunning()) {
            if (frameQueue.size() == 0)
                try {
                    Thread.sleep(20);
                    continue;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }

            if (frameQueue.size() > 0) {
                int encoded;

                // Shares its lock with enqueueFrame and isRunning, so producers wait while a frame
                // is being encoded.
                synchronized (lock) {
                    frame = frameQueue.remove(0);

                    encoded = speex.encode(frame.samples, 0, encodedBuffer, frame.length);
                }

                // A zero or negative result from encode writes nothing, and the frame is dropped.
                if (encoded > 0) {
                    writerThread.enqueue(encodedBuffer, encoded);

                    // Allocates a fresh array after each hand-off, so the array given to the
                    // writer is not reused here.
                    encodedBuffer = new byte[frameSize];
                }
            }
        }

        // Frames still in frameQueue at this point are left unencoded.
        writerThread.setRunning(false);
        // Ends once the writer has written its queue and finished the file.
        try {
            t.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues PCM encoded raw frame. This method is thread safe; the frame is
     * encoded later by {@link #run()}.
     * @param lin 			PCM data encoded as 16bit raw data.
     * @param size 			Size of the data (number of samples)
     */
    public void enqueueFrame(short[] lin, int size) {
        EncodeFrame frame = new EncodeFrame(this);
        synchronized (lock) {
            frame.length = size;
            // size must not exceed frameSize, or arraycopy throws.
            System.arraycopy(lin, 0, frame.samples, 0, size);
            frameQueue.add(frame);
        }
    }

    public void setRunning(boolean b) {

        synchronized (lock) {
            this.running = b;
        }
    }

    public boolean isRunning() {

        synchronized (lock) {
            return running;
        }
    }
}
