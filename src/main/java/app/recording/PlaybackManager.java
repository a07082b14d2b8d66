/*
 * Plays a recording made of several audio files as one timeline. Each track gets a prepared
 * MediaPlayer in players keyed by recordingTime, its start offset in milliseconds, and
 * currentEntry marks the one in use. play, seekTo and each player's completion listener hand an
 * entry to playFrom, which seeks, starts and keeps PlayerService running; pause, the last track's
 * end and release stop it. State is guarded by the instance lock, which createPlayer and playFrom
 * rely on their callers to hold.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import app.review.NullChecks;

import com.lanvevia.smartrecorder.service.PlayerService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import recording.model.Track;

public final class PlaybackManager implements PlaybackController {
  public final Context context;
  /**
   * Null until playFrom first runs, after the last track ends and after release; getPosition then
   * reads 0.
   */
  public Map.Entry<Long, ? extends MediaPlayer> currentEntry;
  /**
   * Keeps insertion order, which getDuration, seekTo, play and the completion listener read as
   * ascending start time, so tracks must be added sorted by recordingTime.
   */
  public final HashMap<Long, MediaPlayer> players;
  /**
   * Applied to each player when playFrom starts it, so the rate carries across track changes; 1.0
   * is normal speed.
   */
  public float speed;

  public PlaybackManager(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    this.context = context;
    this.players = new LinkedHashMap<>();
    this.speed = 1.0f;
  }

  /**
   * Appends one track to the end of the timeline; a file that fails to prepare is left out without
   * any error reaching the caller.
   */
  public void addTrack(File rootDirectory, Track track) {
    if (rootDirectory == null) {
      Intrinsics.checkNotNullParameter(rootDirectory, "rootDirectory");
      throw null;
    } else if (track != null) {
      synchronized (this) {
        MediaPlayer player = createPlayer(rootDirectory, track);
        if (player != null) {
          this.players.put(track.recordingTime, player);
        }
      }
    } else {
      Intrinsics.checkNotNullParameter(track, "track");
      throw null;
    }
  }

  /**
   * Prepares the player synchronously; any failure releases it and returns null, so callers add
   * nothing for that track.
   */
  public final MediaPlayer createPlayer(File rootDirectory, final Track track) {
    MediaPlayer mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setDataSource(FilesKt.resolve(rootDirectory, track.fileName).getAbsolutePath());
      mediaPlayer.prepare();
    } catch (Throwable th) {
      NullChecks.requireThrowable(th);
      mediaPlayer.release();
      return null;
    }
    // when a track ends, continue with the first track that starts after it
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public final void onCompletion(MediaPlayer completedPlayer) {
        synchronized (PlaybackManager.this) {
          PlaybackManager.this.currentEntry = null;
          PlaybackManager playbackManager = PlaybackManager.this;
          long trackTime = track.recordingTime;
          boolean found = false;
          Iterator<Map.Entry<Long, MediaPlayer>> it = playbackManager.players.entrySet().iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            Map.Entry<Long, MediaPlayer> entry = it.next();
            long entryTime = ((Number) entry.getKey()).longValue();
            // Strictly greater skips the finished track; with keys 0, 60000 and 90000, the end of
            // the 0 track starts the 60000 one from its beginning.
            if (entryTime > trackTime) {
              Intrinsics.checkExpressionValueIsNotNull(entry, "entry");
              found = true;
              playbackManager.playFrom(entry, 0, true);
              break;
            }
          }
          // No later track means the timeline is done: currentEntry stays null and PlayerService
          // is stopped.
          if (!found) {
            PlaybackManager.this.context.stopService(new Intent(PlaybackManager.this.context, PlayerService.class));
          }
        }
      }
    });
    return mediaPlayer;
  }

  /**
   * Total length is the last entry's start plus its player's length, e.g. last key 60000 and a
   * 30000 ms file give 90000; with no tracks it is 0.
   */
  public long getDuration() {
    long duration;
    synchronized (this) {
      Iterable<Map.Entry<Long, MediaPlayer>> entries = this.players.entrySet();
      Intrinsics.checkExpressionValueIsNotNull(entries, "players.entries");
      Object last = null;
      if (entries instanceof List) {
        List<?> list = (List<?>) entries;
        if (!list.isEmpty()) {
          last = list.get(list.size() - 1);
        }
      } else {
        Iterator<?> iterator = entries.iterator();
        while (iterator.hasNext()) {
          last = iterator.next();
        }
      }
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) last;
      Long key;
      if (entry == null || (key = (Long) entry.getKey()) == null) {
        key = 0L;
      }
      long start = key;
      int trackDuration;
      MediaPlayer player;
      if (entry != null && (player = (MediaPlayer) entry.getValue()) != null) {
        trackDuration = player.getDuration();
      } else {
        trackDuration = 0;
      }
      duration = trackDuration + start;
      // Clamps results at or below zero to 0, e.g. a first track at key 0 whose player reports an
      // unknown length of -1.
      if (0 >= duration) {
        duration = 0;
      }
    }
    return duration;
  }

  /**
   * Appends each listed track like addTrack, under one lock so no playback call sees a half-loaded
   * list; existing players are kept and the list must be sorted by recordingTime.
   */
  public void loadTracks(File rootDirectory, List<Track> tracks) {
    if (rootDirectory == null) {
      Intrinsics.checkNotNullParameter(rootDirectory, "rootDirectory");
      throw null;
    } else if (tracks != null) {
      synchronized (this) {
        for (Track track : tracks) {
          MediaPlayer player = createPlayer(rootDirectory, track);
          if (player != null) {
            this.players.put(track.recordingTime, player);
          }
        }
      }
    } else {
      Intrinsics.checkNotNullParameter(tracks, "tracks");
      throw null;
    }
  }

  /**
   * Timeline position is the current track's start plus its player's position, e.g. key 60000 and
   * 1500 ms into the file give 61500; 0 when nothing is current.
   */
  public long getPosition() {
    synchronized (this) {
      try {
        Map.Entry<Long, ? extends MediaPlayer> entry = this.currentEntry;
        if (entry == null) {
          return 0;
        }
        return ((Number) entry.getKey()).longValue() + ((long) entry.getValue().getCurrentPosition());
      } catch (IllegalStateException e) {
        NullChecks.requireThrowable(e);
        Map.Entry<Long, ? extends MediaPlayer> current = this.currentEntry;
        if (current == null) {
          return 0;
        }
        Long key = current.getKey();
        if (key != null) {
          return ((Number) key).longValue();
        }
        return 0;
      }
    }
  }

  public float getSpeed() {
    return this.speed;
  }

  public boolean isPlaying() {
    boolean playing;
    synchronized (this) {
      playing = false;
      try {
        Map.Entry<Long, ? extends MediaPlayer> entry = this.currentEntry;
        if (entry != null) {
          MediaPlayer mediaPlayer = entry.getValue();
          if (mediaPlayer != null) {
            playing = mediaPlayer.isPlaying();
          }
        }
      } catch (IllegalStateException e) {
        NullChecks.requireThrowable(e);
      }
    }
    return playing;
  }

  public void pause() {
    synchronized (this) {
      try {
        Map.Entry<Long, ? extends MediaPlayer> entry = this.currentEntry;
        if (entry != null) {
          MediaPlayer mediaPlayer = entry.getValue();
          if (mediaPlayer != null) {
            mediaPlayer.pause();
          }
        }
        this.context.stopService(new Intent(this.context, PlayerService.class));
      } catch (IllegalStateException e) {
        NullChecks.requireThrowable(e);
      }
    }
  }

  /**
   * Resumes the current track at its own position; with none current the first-inserted track
   * starts from 0, and an empty map does nothing.
   */
  public void play() {
    synchronized (this) {
      try {
        Map.Entry<Long, ? extends MediaPlayer> entry = this.currentEntry;
        if (entry != null) {
          playFrom(entry, entry.getValue().getCurrentPosition(), true);
          return;
        }
        Set<Map.Entry<Long, MediaPlayer>> entrySet = this.players.entrySet();
        Intrinsics.checkExpressionValueIsNotNull(entrySet, "players.entries");
        if (entrySet.isEmpty()) {
          return;
        }
        Set<Map.Entry<Long, MediaPlayer>> entries = this.players.entrySet();
        Intrinsics.checkExpressionValueIsNotNull(entries, "players.entries");
        Map.Entry<Long, MediaPlayer> firstEntry = CollectionsKt.first(entries);
        Intrinsics.checkExpressionValueIsNotNull(firstEntry, "players.entries.first()");
        playFrom(firstEntry, 0, true);
      } catch (IllegalStateException e) {
        NullChecks.requireThrowable(e);
      }
    }
  }

  /**
   * Plays the last entry whose start is not past position, from position minus that start.
   * Example: keys 0 and 60000; position 30000 plays the 0 track from 30000, and 75000 falls
   * through the loop to the fallback, playing the 60000 track from 15000.
   */
  public void seekTo(int position, boolean keepPaused) {
    synchronized (this) {
      pause();
      // Out-of-range positions go back to 0 paused through one recursive call, which always passes
      // this check because getDuration is never negative.
      if (position < 0 || ((long) position) > getDuration()) {
        seekTo(0, true);
        return;
      }
      try {
        Map.Entry<Long, ? extends MediaPlayer> entry = null;
        for (Map.Entry<Long, MediaPlayer> candidate : this.players.entrySet()) {
          long candidateStart = ((Number) candidate.getKey()).longValue();
          if (candidateStart > ((long) position) && entry != null) {
            playFrom(entry, position - ((int) ((Number) entry.getKey()).longValue()), !keepPaused);
            if (keepPaused) {
              pause();
            }
            return;
          }
          entry = candidate;
        }
        if (entry != null) {
          playFrom(entry, position - ((int) ((Number) entry.getKey()).longValue()), !keepPaused);
        }
      } catch (IllegalStateException e) {
        NullChecks.requireThrowable(e);
      }
      if (keepPaused) {
        pause();
      }
    }
  }

  /**
   * Seeks within the entry's own file and makes it current; with start it also plays and starts
   * PlayerService.
   */
  public final void playFrom(Map.Entry<Long, ? extends MediaPlayer> entry, int position, boolean start) {
    MediaPlayer player = entry.getValue();
    player.seekTo(position);
    if (start) {
      player.start();
      // Reapplied on every start because each track has its own MediaPlayer, so a rate set on the
      // previous one does not carry over.
      PlaybackParams playbackParams = player.getPlaybackParams();
      playbackParams.setSpeed(this.speed);
      player.setPlaybackParams(playbackParams);
      Context context = this.context;
      context.startService(new Intent(context, PlayerService.class));
    }
    this.currentEntry = entry;
  }

  /**
   * Stores the speed for later tracks and applies it now to the current player; with no current
   * entry only the stored value changes.
   */
  public void setSpeed(float speed) {
    synchronized (this) {
      this.speed = speed;
      Map.Entry<Long, ? extends MediaPlayer> entry = this.currentEntry;
      PlaybackParams playbackParams;
      MediaPlayer mediaPlayer;
      if (entry != null && (mediaPlayer = entry.getValue()) != null) {
        playbackParams = mediaPlayer.getPlaybackParams();
      } else {
        playbackParams = null;
      }
      if (playbackParams != null) {
        Map.Entry<Long, ? extends MediaPlayer> current = this.currentEntry;
        if (current != null) {
          MediaPlayer currentPlayer = current.getValue();
          if (currentPlayer != null) {
            currentPlayer.setPlaybackParams(playbackParams.setSpeed(speed));
          }
        }
      }
    }
  }

  /**
   * Stop and release are guarded separately per player, so one in a bad state does not keep the
   * rest from being released.
   */
  public void release() {
    synchronized (this) {
      for (MediaPlayer mediaPlayer : this.players.values()) {
        try {
          mediaPlayer.stop();
        } catch (IllegalStateException e) {
          NullChecks.requireThrowable(e);
        }
        try {
          mediaPlayer.release();
        } catch (IllegalStateException e) {
          NullChecks.requireThrowable(e);
        }
      }
      this.currentEntry = null;
      this.players.clear();
      this.context.stopService(new Intent(this.context, PlayerService.class));
    }
  }
}
