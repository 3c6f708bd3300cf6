/*
 * Wraps a one-stream SoundPool, so each new play cuts off the previous one. loadSound blocks until
 * the sample can actually play.
 */
package com.sylelia.androituma;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
    private SoundPool mSoundPool;
    private int mStreamID;

    public SoundManager() {
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    public void playSound(int idx) {
        // mStreamID holds the last stream that playSound started, so only that stream is stopped.
        mSoundPool.stop(mStreamID);
        mStreamID = mSoundPool.play(idx, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    public int loadSound(Context ctx, int sourceID) {
        int idx = mSoundPool.load(ctx, sourceID, 1);

        /**
         * プレイヤの準備が終わるまで待機
         */
        playTest(idx);

        return idx;
    }

    public void stopSound(int idx) {
        if (mSoundPool != null)
            mSoundPool.stop(mStreamID);
    }

    public void disposeSound(int idx) {
        stopSound(idx);

        if (mSoundPool != null) {
            mSoundPool.unload(idx);
            // This releases the whole pool, not just idx, and nulling it turns later stop and
            // dispose calls into no-ops.
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    private void playTest(int idx) {
        int playID = 0;
        do {

            try {
                Thread.sleep(10);

            } catch (InterruptedException e) {

            }
            // play returns 0 until the sample has finished loading, and the zero volumes keep
            // these probe plays silent.
            playID = mSoundPool.play(idx, 0.0f, 0.0f, 1, 0, 1.0f);

        } while (playID == 0);
    }
}
