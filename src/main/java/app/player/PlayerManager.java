/*
 * Wraps one ExoPlayer that plays the background music of a slideshow, with the current track,
 * speed and volume kept in shared fields. setMusic swaps the track and, when asked to load, stops
 * the player, sets the new file, prepares it and turns on repeat. play, pause and repeatAll do not
 * touch the player directly: each launches a small coroutine on a Main-dispatcher scope through
 * RunOnMainSuspend. syncMusic turns a video position into a music position inside the looping
 * track and hands it to seekTo, which posts the seek to the player's application looper. So most
 * calls return before the player changes.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.extension.RunOnMainSuspend;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerManager {
   /**
    * Built once in the constructor and never replaced, so every method drives the same player.
    */
   public final ExoPlayer player;
   /**
    * Current track, starting as the default music; setMusic replaces it, and syncMusic,
    * getTrackName and rewind read it.
    */
   public MusicItem music;
   /**
    * Playback speed of the music against the video; syncMusic divides the track duration by it and
    * multiplies the offset by it.
    */
   public float speed;
   /**
    * Applied to the player only in setMusic when a track is loaded, so changing it later has no
    * effect until the next load.
    */
   public float volume;
   // Volume of the slideshow's own sound, handed to the export settings; slides have none, so it stays 1
   public float videoVolume = 1.0F;
   /**
    * Its handlers log only the ended state and repeat-mode changes; all others are empty.
    */
   public final PlayerManager.PlayerEventListener listener;

   public PlayerManager(Context context) {
      ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
      // build() may be called only once per builder.
      this.player = builder.build();
      this.music = MusicItem.Companion.createDefaultMusic();
      this.speed = 1.0F;
      this.volume = 1.0F;
      this.listener = new PlayerManager.PlayerEventListener();
   }

   /**
    * Returns music.getName() for local and non-local tracks alike.
    */
   public final String getTrackName() {
      boolean isLocal = this.music.isLocal();
      String name;
      if (isLocal) {
         name = this.music.getName();
      } else {
         name = this.music.getName();
      }

      return name;
   }

   /**
    * Launch only schedules the block, so playWhenReady turns false some time after this returns,
    * on the main thread.
    */
   public final void pause() {
      PlayerManager.PauseCoroutine pauseBlock = new PlayerManager.PauseCoroutine(null);
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(pauseBlock, null));
   }

   /**
    * A silent track has no media set on the player, so nothing is launched then.
    */
   public final void play() {
      boolean isEmpty = this.music.isSilent();
      if (!isEmpty) {
         PlayerManager.PlayCoroutine playBlock = new PlayerManager.PlayCoroutine(null);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(playBlock, null));
      }
   }

   /**
    * Repeat mode is set asynchronously on the main thread, after setMusic has already returned.
    */
   public final void repeatAll() {
      PlayerManager.RepeatAllCoroutine repeatBlock = new PlayerManager.RepeatAllCoroutine(this, null);
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(repeatBlock, null));
   }

   // Maps the video position onto the looping music track and seeks there.
   public final void syncMusic(int timeVideo) {
      boolean isEmpty = this.music.isSilent();
      if (!isEmpty) {
         double loopLength = (double)(this.music.getDuration() / this.speed);
         // The loop length is cut to a whole long first. A loop under 1 truncates to 0, so the
         // music is not synced then.
         if ((long)loopLength == 0L) {
            return;
         }
         // The remainder is taken in the video's time base, then scaled by speed back into track
         // time.
         double musicOffset = (double)((long)timeVideo % (long)loopLength * this.speed);
         // Math.round would quietly turn NaN into 0, so a NaN offset is rejected instead.
         if (Double.isNaN(musicOffset)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
         }
         long timeMusic = Math.round(musicOffset);
         // The track may be trimmed, so positions are counted from its audio start time, not from
         // 0.
         timeMusic += this.music.getAudioStartTime();
         StringBuilder message = new StringBuilder("timeVideo: ");
         message.append(timeVideo);
         message.append(". timeMusic = ");
         message.append(timeMusic);
         Log.d("jsmith", message.toString());
         this.seekTo(timeMusic);
      }
   }

   /**
    * Util.postOrRun runs the seek at once when already on that looper's thread and posts it
    * otherwise, so an off-thread caller returns before the seek happens.
    */
   public final void seekTo(long position) {
      // playVideo calls this from the view model's IO job: the player takes it on its own thread.
      com.google.android.exoplayer2.util.Util.postOrRun(new android.os.Handler(this.player.getApplicationLooper()), () -> this.player.seekTo(position));
   }

   /**
    * Returns the same object held in the music field.
    */
   public final MusicItem getMusicItem() {
      return this.music;
   }

   /**
    * Start of the used part of the track, the same base that syncMusic and rewind add to.
    */
   public final long getMusicStart() {
      return this.music.getAudioStartTime();
   }

   /**
    * Back to the track's start time, where the next play begins.
    */
   public final void rewind() {
      // Goes through seekTo, so it can be called from any thread.
      this.seekTo(this.music.getAudioStartTime());
   }

   /**
    * Calls prepare directly without posting, so the caller must already be on the player's
    * application thread.
    */
   public final void prepareOnMain() {
      this.player.prepare();
   }

   /**
    * Makes the item the current track; with load its file is set on the player, prepared and
    * repeated. A silent track only clears the player.
    */
   public final void setMusic(MusicItem item, boolean load) {
      // The field is set even when load is false, so syncMusic, play and getTrackName see the new
      // track while the player still holds the old media.
      this.music = item;
      if (load) {
         // Stopping and clearing first means the old track cannot keep playing; for a silent item
         // the player is left empty.
         this.player.stop();
         this.player.clearMediaItems();
         if (!item.isSilent()) {
            this.player.setMediaItem(MediaItem.fromUri(item.getPath()));
            this.player.setVolume(this.volume);
            // Only prepares; playback starts when play sets playWhenReady.
            this.player.prepare();
            this.repeatAll();
         }
      }
   }

   /**
    * Body launched by pause; it is an inner class so it reaches the outer player. create builds a
    * fresh instance for each run, and invoke runs invokeSuspend at once with Unit; it never
    * suspends.
    */
   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$pause$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class PauseCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
      public PauseCoroutine(Continuation<? super PauseCoroutine> completion) {
         super(1, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         return (Continuation<Unit>) (Continuation) new PlayerManager.PauseCoroutine((Continuation) completion);
      }

      @Override
      public final Object invoke(Continuation<? super Unit> completion) {
         return ((PlayerManager.PauseCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the coroutine was resumed with a failure, before the player is touched.
         ResultKt.throwOnFailure(result);
         PlayerManager.this.player.setPlayWhenReady(false);
         Log.d("jsmith", "PlayerManager_pause_124: ");
         return Unit.INSTANCE;
      }
   }

   /**
    * Body launched by play; inner like PauseCoroutine, it sets playWhenReady true, so playback
    * begins once the player is ready.
    */
   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$play$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class PlayCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
      public PlayCoroutine(Continuation<? super PlayCoroutine> completion) {
         super(1, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         return (Continuation<Unit>) (Continuation) new PlayerManager.PlayCoroutine((Continuation) completion);
      }

      @Override
      public final Object invoke(Continuation<? super Unit> completion) {
         return ((PlayerManager.PlayCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         PlayerManager.this.player.setPlayWhenReady(true);
         Log.d("jsmith", "PlayerManager_play_91: play");
         return Unit.INSTANCE;
      }
   }

   /**
    * Body launched by repeatAll; being static, it carries the manager in a field, and create
    * passes that same manager to each new instance.
    */
   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$repeatAll$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   public static final class RepeatAllCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
      public final PlayerManager playerManager;

      public RepeatAllCoroutine(PlayerManager playerManager, Continuation<? super RepeatAllCoroutine> completion) {
         super(1, (Continuation) completion);
         this.playerManager = playerManager;
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         PlayerManager manager = this.playerManager;
         return (Continuation<Unit>) (Continuation) new PlayerManager.RepeatAllCoroutine(manager, (Continuation) completion);
      }

      @Override
      public final Object invoke(Continuation<? super Unit> completion) {
         return ((PlayerManager.RepeatAllCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // 2 is Player.REPEAT_MODE_ALL, so the single track loops without end, which syncMusic's
         // modulo mapping relies on.
         this.playerManager.player.setRepeatMode(2);
         return Unit.INSTANCE;
      }
   }

   /**
    * Most handlers are empty; only the player-state and repeat-mode callbacks log anything.
    */
   public static final class PlayerEventListener implements Player.Listener {
      @Override
      public final void onPlayerErrorChanged(PlaybackException error) {
      }

      @Override
      public final void onCues(CueGroup cues) {
      }

      @Override
      public final void onRenderedFirstFrame() {
      }

      @Override
      public final void onMetadata(Metadata metadata) {
      }

      @Override
      public final void onPlaybackStateChanged(int value) {
      }

      @Override
      public final void onPlayerError(PlaybackException error) {
      }

      @Override
      public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
         // 4 is Player.STATE_ENDED.
         if (playbackState == 4) {
            Log.d("jsmith", "PlayerManager_onPlayerStateChanged_140: ENDED");
         }

      }

      @Override
      public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      }

      @Override
      public final void onPlaybackSuppressionReasonChanged(int value) {
      }

      @Override
      public final void onDeviceInfoChanged(DeviceInfo info) {
      }

      @Override
      public final void onMediaItemTransition(MediaItem item, int reason) {
      }

      /**
       * 0 is REPEAT_MODE_OFF and 1 is REPEAT_MODE_ONE; any other value is logged as
       * REPEAT_MODE_ALL.
       */
      @Override
      public final void onRepeatModeChanged(int repeatMode) {
         String modeName;
         if (repeatMode != 0) {
            if (repeatMode != 1) {
               modeName = "REPEAT_MODE_ALL";
            } else {
               modeName = "REPEAT_MODE_ONE";
            }
         } else {
            modeName = "REPEAT_MODE_OFF";
         }

         Log.d("jsmith", "PlayerManager_onRepeatModeChanged_181: ".concat(modeName));
      }

      @Override
      public final void onIsPlayingChanged(boolean enabled) {
      }

      @Override
      public final void onTracksChanged(Tracks tracks) {
      }

      @Override
      public final void onAvailableCommandsChanged(Player.Commands commands) {
      }

      @Override
      public final void onVolumeChanged(float volume) {
      }

      @Override
      public final void onVideoSizeChanged(VideoSize size) {
      }

      @Override
      public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
      }

      @Override
      public final void onAudioSessionIdChanged(int value) {
      }

      @Override
      public final void onPlayWhenReadyChanged(boolean flag, int reason) {
      }

      @Override
      public final void onEvents(Player player, Player.Events events) {
      }

      public final void onSeekProcessed() {
      }

      @Override
      public final void onShuffleModeEnabledChanged(boolean flag) {
      }

      @Override
      public final void onSurfaceSizeChanged(int width, int height) {
      }

      public final void onPlaylistChanged() {
      }

      @Override
      public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
      }

      public final void onStaticMetadataChanged() {
      }

      @Override
      public final void onIsLoadingChanged(boolean flag) {
      }

      @Override
      public final void onDeviceVolumeChanged(int value, boolean flag) {
      }

      @Override
      public final void onSkipSilenceEnabledChanged(boolean flag) {
      }

      /**
       * Raw List overload of onCues, separate from the CueGroup one above.
       */
      @Override
      public final void onCues(List list) {
      }
   }
}
