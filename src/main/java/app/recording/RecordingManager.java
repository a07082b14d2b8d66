/*
 * Records microphone audio as AAC in an MPEG-4 file through one MediaRecorder at a time, keeping
 * RecorderService running while it records. start builds the recorder from the chosen quality and
 * sets recording and startTime; stop and forceStop tear it down and set stopTime, and
 * getElapsedTime derives the running time from the two timestamps. If MediaRecorder.stop throws,
 * stop waits briefly and retries through forceStop, which leaves the state reset even when that
 * fails too.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;

import kotlin.jvm.internal.Intrinsics;

import app.review.NullChecks;

import com.lanvevia.smartrecorder.service.RecorderService;

import java.io.File;

import recording.model.Quality;

/**
 * Runs one MediaRecorder session. start, stop, forceStop, setQuality and getElapsedTime all lock
 * on the class.
 */
public final class RecordingManager implements RecordingController {
  public final Context context;
  /**
   * Set by start; released and cleared by stop, forceStop or a failed start.
   */
  public MediaRecorder recorder;
  /**
   * True only after MediaRecorder.start succeeded; MediaRecorder.stop is called only while it is
   * true.
   */
  public boolean recording;
  /**
   * Read only by start, so a change applies to the next recording, not the running one.
   */
  public Quality quality;
  public long startTime;
  public long stopTime;

  public RecordingManager(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    this.context = context;
    this.quality = Quality.LOW;
  }

  public void setQuality(Quality newQuality) {
    if (newQuality == null) {
      Intrinsics.checkNotNullParameter(newQuality, "newQuality");
      throw null;
    }
    synchronized (RecordingManager.class) {
      this.quality = newQuality;
    }
  }

  public void start(File file) {
    if (file == null) {
      Intrinsics.checkNotNullParameter(file, "file");
      throw null;
    }
    synchronized (RecordingManager.class) {
      try {
        NullChecks.requireMessage("RecordingManager::start");
        this.recorder = new MediaRecorder();
        MediaRecorder mediaRecorder = this.recorder;
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        switch (this.quality) {
          case LOW:
            mediaRecorder.setAudioSamplingRate(32000);
            mediaRecorder.setAudioEncodingBitRate(64000);
            mediaRecorder.setAudioChannels(1);
            break;
          case MEDIUM:
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setAudioChannels(2);
            break;
          case HIGH:
            mediaRecorder.setAudioSamplingRate(48000);
            mediaRecorder.setAudioEncodingBitRate(256000);
            mediaRecorder.setAudioChannels(2);
            break;
        }
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        // MediaRecorder needs source, format, encoder and output file set before prepare, and
        // prepare before start, or it throws IllegalStateException.
        mediaRecorder.prepare();
        mediaRecorder.start();
        Context context = this.context;
        // The service and state change only after start succeeded, so a failed start never marks a
        // recording as running.
        context.startService(new Intent(context, RecorderService.class));
        this.recording = true;
        this.startTime = System.currentTimeMillis();
        NullChecks.requireMessage("RecordingManager::start.end");
      } catch (Throwable th) {
        NullChecks.requireThrowable(th);
        // A recorder that failed to prepare or start is not recording, so stop would not release it.
        if (!this.recording && this.recorder != null) {
          this.recorder.release();
          this.recorder = null;
        }
        // stop then records stopTime and stops the service, leaving MediaRecorder alone since
        // recording is still false.
        stop();
      }
    }
  }

  public long getElapsedTime() {
    synchronized (RecordingManager.class) {
      // Example: startTime 10000, stopTime 0 and now 12500 give 2500 ms; once stop sets stopTime
      // 13000 the result is 0 until the next start.
      if (this.stopTime >= this.startTime || this.startTime == 0) {
        return 0;
      }
      return System.currentTimeMillis() - this.startTime;
    }
  }

  public void stop() {
    try {
      synchronized (RecordingManager.class) {
        try {
          MediaRecorder mediaRecorder = this.recorder;
          if (this.recording && mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            this.recording = false;
            this.recorder = null;
          }
          this.stopTime = System.currentTimeMillis();
          this.context.stopService(new Intent(this.context, RecorderService.class));
        } catch (Throwable th) {
          NullChecks.requireThrowable(th);
          // The 100 ms pause happens while holding the class lock, which forceStop reenters.
          Thread.sleep(100);
          forceStop();
        }
      }
    } catch (Throwable th) {
      // Any throwable, such as InterruptedException from the sleep, is rethrown unchanged although
      // stop declares no checked exceptions.
      throw rethrow(th);
    }
  }

  /**
   * Same teardown as stop, but with no further retry.
   */
  public final void forceStop() {
    synchronized (RecordingManager.class) {
      try {
        MediaRecorder mediaRecorder = this.recorder;
        if (this.recording && mediaRecorder != null) {
          mediaRecorder.stop();
          mediaRecorder.release();
          this.recording = false;
          this.recorder = null;
        }
        this.stopTime = System.currentTimeMillis();
        this.context.stopService(new Intent(this.context, RecorderService.class));
      } catch (Throwable th) {
        // A second failure still releases the recorder and resets the state, so a later start is
        // not blocked.
        NullChecks.requireThrowable(th);
        this.stopTime = System.currentTimeMillis();
        this.recording = false;
        if (this.recorder != null) {
          this.recorder.release();
        }
        this.recorder = null;
      }
    }
  }

  // rethrows any throwable, checked ones included, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
