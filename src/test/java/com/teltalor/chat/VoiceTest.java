package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioTrack;
import android.media.AudioFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

/** Voice messages: recorded from the microphone, encoded with Speex, uploaded, sent, played. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final ByteArrayOutputStream played = new ByteArrayOutputStream();

    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        }
    };

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    @Test
    public void aTooShortOrCancelledRecordingIsNotSent() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                SystemClock.sleep(20);
                return size;
            }
        });
        Chats.startSession(server, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup().get();
        chat.findViewById(R.id.btn_switch).performClick();
        View record = chat.findViewById(R.id.btn_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ServerRule.await(() -> chat.findViewById(R.id.record_too_short).getVisibility() == View.VISIBLE);

        // Sliding up cancels: the recording ends unsent, and the popup closes
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, -80, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.record_cancel).getVisibility());
        Thread.sleep(1300);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, -80, 0));
        ServerRule.await(() -> chat.findViewById(R.id.record_popup).getVisibility() == View.GONE);
        Thread.sleep(500);
        assertTrue(server.server().getStore().all("message").isEmpty());
    }

    @Test
    public void aRecordedVoiceIsSentAndPlaysBack() throws Exception {
        // The microphone hears a 400 Hz tone, 160 samples each 20 ms as at 8 kHz
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int t;

            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
                SystemClock.sleep(20);
                for (int i = 0; i < size; i++, t++) {
                    audioData[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 400 * t / 8000));
                }
                return size;
            }
        });
        ShadowAudioTrack.addAudioDataListener(speaker);
        Chats.startSession(server, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup().get();
        chat.findViewById(R.id.btn_switch).performClick();
        View record = chat.findViewById(R.id.btn_record);
        assertEquals(View.VISIBLE, record.getVisibility());

        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));

        // Uploaded, then sent as a type 1 message with its length
        ServerRule.await(() -> !server.server().getStore().all("message").isEmpty());
        JsonObject sent = server.server().getStore().all("message").get(0).getAsJsonObject("payload");
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals(1, sent.get("duration").getAsInt());
        String url = sent.get("content").getAsString();
        String path = url.substring(url.indexOf("/files/") + "/files/".length());
        byte[] ogg = server.server().getStore().file(path);
        assertEquals("OggS", new String(ogg, 0, 4, "US-ASCII"));

        // The row fetches the clip; a tap plays it back through the decoder
        Message2 row = Chats.stored("2@im.example", url);
        ListView list = chat.findViewById(R.id.lv_message);
        ServerRule.await(() -> { row.refresh(); return row.getType() == 1; });
        View item = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        View bubble = item.findViewById(R.id.layout_message);
        ServerRule.await(() -> item.findViewById(R.id.audio).getVisibility() == View.VISIBLE);
        bubble.performClick();
        ImageView icon = item.findViewById(R.id.audioIV);
        ServerRule.await(() -> icon.getDrawable() instanceof AnimationDrawable);
        ServerRule.await(() -> !(icon.getDrawable() instanceof AnimationDrawable));
        byte[] pcm;
        synchronized (played) {
            pcm = played.toByteArray();
        }
        // Close to the recorded length, and loud as the tone
        assertTrue(pcm.length / 2 >= 8000);
        int peak = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        assertTrue("peak " + peak, peak > 4000);
    }
}
