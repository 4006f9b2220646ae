/*
 * Drives voice messages end to end under Robolectric. A shadowed microphone feeds a generated
 * tone, and touch events on the record button start, cancel or finish a recording. The tests then
 * check the message and file the server stored, play the clip back, and capture what reaches the
 * shadowed audio track. The played buffer is shared between the speaker listener and the test
 * thread, so both lock on it. tearDown removes the static source and listener so that no later
 * test inherits them.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.user.Message2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.locks.LockSupport;

/** Voice messages: recorded from the microphone, Speex-encoded (native "speex"), sent, played. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    /**
     * Gives access to the server store and its files, which the assertions read, and is passed to
     * the Chats helpers that open the chat and fetch what was sent.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Collects every PCM byte written to an AudioTrack while the listener is registered, in write
     * order.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();

    /**
     * Appends each written buffer whole; the lock pairs with the copy at the end of the playback
     * test, so a write in progress is never copied half done.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
    };

    @After
    public void tearDown() {
        // The source and the listener are static in the shadows and would otherwise carry over
        // into the next test.
        ShadowAudioRecord.clearSource();
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    @Test
    public void aTooShortOrCancelledRecordingIsNotSent() throws Exception {
        // Amplitude 0 gives a silent microphone, because this test only checks timing and popups.
        View record = voiceMode(0);
        press(record, MotionEvent.ACTION_DOWN, 10);
        // Only 0.4 s of real time passes before release, and the too-short view is then expected
        // to show.
        Thread.sleep(400);
        press(record, MotionEvent.ACTION_UP, 10);
        ChatActivity chat = (ChatActivity) record.getContext();
        ServerRule.await(() -> chat.findViewById(R.id.record_too_short).getVisibility() == View.VISIBLE);

        // Sliding up cancels: the recording ends unsent, and the popup closes
        press(record, MotionEvent.ACTION_DOWN, 10);
        // A move to y = -80 puts the touch above the button, and the next assertion shows the
        // popup switches to its cancel state before release.
        press(record, MotionEvent.ACTION_MOVE, -80);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.record_cancel).getVisibility());
        // This hold lasts 1.3 s, longer than the 0.4 s case, so sliding away rather than shortness
        // is what keeps the recording unsent; the release also stays at y = -80.
        Thread.sleep(1300);
        press(record, MotionEvent.ACTION_UP, -80);
        ServerRule.await(() -> chat.findViewById(R.id.record_popup).getVisibility() == View.GONE);
        // Gives any late upload half a second to arrive before the test checks that the store
        // holds no message at all.
        Thread.sleep(500);
        assertTrue(server.server().getStore().all("message").isEmpty());
    }

    @Test
    public void aRecordedVoiceIsSentAndPlaysBack() throws Exception {
        // The microphone hears a 400 Hz tone
        View record = voiceMode(8000);
        // Registered before anything plays, so the whole clip lands in played.
        ShadowAudioTrack.addAudioDataListener(speaker);
        press(record, MotionEvent.ACTION_DOWN, 10);
        ChatActivity chat = (ChatActivity) record.getContext();
        TextView time = chat.findViewById(R.id.record_time);
        // The counter reading 00:02 means two seconds were captured, which the sent duration of 2
        // confirms.
        ServerRule.await(() -> time.getText().toString().equals("00:02"));
        press(record, MotionEvent.ACTION_UP, 10);

        // Uploaded once written whole: sound after the two header pages (176 bytes), the last page
        // flagged end of stream; then sent as a type 1 message with its length
        JsonObject sent = Chats.sent(server, 0);
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals(2, sent.get("duration").getAsInt());
        String url = sent.get("content").getAsString();
        // The file key is the URL after "/files/", which is 7 characters long. ISO-8859-1 maps
        // each byte to one char, so string indexes equal byte offsets.
        String ogg = new String(server.server().getStore().file(url.substring(url.indexOf("/files/") + 7)), "ISO-8859-1");
        // In an Ogg page, byte 5 holds the header-type flags and 4 marks end of stream.
        // lastIndexOf finds the final page, and a length over 176 means sound follows the two
        // header pages.
        assertTrue(ogg.startsWith("OggS") && ogg.length() > 176 && ogg.charAt(ogg.lastIndexOf("OggS") + 5) == 4);

        // The row fetches the clip; a tap plays it back through the decoder
        Message2 row = Chats.stored("2@im.example", url);
        // Reloads the stored row on each poll until it has been saved as type 1.
        ServerRule.await(() -> { row.refresh(); return row.getType() == 1; });
        View item = Chats.last(chat);
        ServerRule.await(() -> item.findViewById(R.id.audio).getVisibility() == View.VISIBLE);
        item.findViewById(R.id.layout_message).performClick();
        ImageView icon = item.findViewById(R.id.audioIV);
        AnimationDrawable[] playing = new AnimationDrawable[1];
        // The one-element array lets the lambda keep the animation it saw while the clip was
        // playing. The wait ends on the first poll that finds an AnimationDrawable.
        ServerRule.await(() -> (playing[0] = icon.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) icon.getDrawable() : null) != null);
        // Playback is over once the icon is no longer an animation.
        ServerRule.await(() -> !(icon.getDrawable() instanceof AnimationDrawable));
        // Drawn as pixels, the playing icon shows a frame that differs from the stopped one
        assertNotEquals(centre(icon.getDrawable()), centre(playing[0].getFrame(0)));
        byte[] pcm;
        // Copied under the same lock the listener writes with.
        synchronized (played) {
            pcm = played.toByteArray();
        }
        // About the recorded length, and as loud as the tone
        assertTrue(pcm.length / 2 >= 8000);
        int peak = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // Rebuilds each little-endian 16-bit sample: the low byte is masked to 0–255 and the
            // high byte keeps its sign. For example, the bytes 0x40, 0x1F give 8000.
            peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        // 4000 is half of the 8000 input amplitude.
        assertTrue("peak " + peak, peak > 4000);
    }

    /**
     * A microphone that gives a 400 Hz tone of the amplitude, 160 samples each 20 ms as at 8 kHz;
     * user 1's chat with 梅梅 switched to voice; its record button.
     */
    private View voiceMode(int amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter persists across reads, so the sine wave continues without a jump
            // between buffers.
            int t;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                // In real time: Robolectric's SystemClock.sleep only moves its own clock
                LockSupport.parkNanos(20_000_000L);
                for (int i = 0; i < size; i++, t++) {
                    // Sample t at 8 kHz falls at t/8000 s, so 400 Hz has a 20-sample period. For
                    // example, t = 5 is a quarter period, where sin = 1 gives the full amplitude.
                    audioData[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * 400 * t / 8000));
                }
                // Always fills the whole request, so the recorder never sees a short read.
                return size;
            }
        });
        ChatActivity chat = Chats.chatWithMeimei(server);
        // Switches the input bar to voice; the assertion below fails if the record button did not
        // appear.
        chat.findViewById(R.id.btn_switch).performClick();
        View record = chat.findViewById(R.id.btn_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        return record;
    }

    /** The colour at the centre of the drawable drawn at 48 px. */
    private static int centre(Drawable drawable) {
        // Both drawables are drawn into the same 48 px off-screen square, so their centre pixels
        // at (24, 24) are compared at equal size.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }

    private static void press(View view, int action, float y) {
        // Down time and event time are 0 and x stays at 10; the tests vary only y, with 10 on the
        // button and -80 above it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }
}
