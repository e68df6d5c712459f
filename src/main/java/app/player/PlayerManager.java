package app.player;

import a5.g2_2;
import a5.s_2;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import df.Dispatchers;
import df.z_2;

import he.Unit;

import me.SuspendLambda;
import me.DebugMetadata;

import se.Function1;

import ke.Continuation;

import le.CoroutineSingletons;

import app.extension.RunOnMainSuspend;

import a5.g1_2;
import a5.h1_2;
import a5.l2_2;
import a5.p_2;
import a5.t1_2;
import a5.w1_2;
import a5.x1_2;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import y6.q_2;

/**
 * Wraps one player built in the constructor and keeps the current track, speed and volume beside
 * it.
 */
public final class PlayerManager {
   public final g2_2 player;
   public MusicItem music;
   public float speed;
   public float volume;
   public final PlayerManager.PlayerEventListener listener;

   public PlayerManager(Context context) {
      s_2.b_2 builder = new s_2.b_2(context);
      // The check gets true only while t is unset; t is set just after, so a second player built
      // from this builder sees false.
      x6.a_2.e(builder.t ^ true);
      builder.t = true;
      this.player = new g2_2(builder);
      // Starts with a default track rather than null, so the empty checks below never hit a
      // missing track.
      this.music = MusicItem.Companion.createDefaultMusic();
      this.speed = 1.0F;
      this.volume = 1.0F;
      this.listener = new PlayerManager.PlayerEventListener();
   }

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
    * Scheduled through RunOnMainSuspend, so the player changes after this returns. Unlike play, it
    * runs even when the track is empty.
    */
   public final void pause() {
      PlayerManager.PauseCoroutine pauseBlock = new PlayerManager.PauseCoroutine(null);
      if_.c_2 defaultDispatcher = Dispatchers.a;
      z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(pauseBlock, null), 3);
   }

   public final void play() {
      boolean isEmpty = this.music.isEmpty();
      // An empty track is never started.
      if (!isEmpty) {
         PlayerManager.PlayCoroutine playBlock = new PlayerManager.PlayCoroutine(null);
         if_.c_2 defaultDispatcher = Dispatchers.a;
         z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(playBlock, null), 3);
      }
   }

   public final void repeatAll() {
      PlayerManager.RepeatAllCoroutine repeatBlock = new PlayerManager.RepeatAllCoroutine(this, null);
      if_.c_2 defaultDispatcher = Dispatchers.a;
      z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(repeatBlock, null), 3);
   }

   // Maps the video position onto the looping music track and seeks there.
   public final void syncMusic(int timeVideo) {
      boolean isEmpty = this.music.isEmpty();
      if (!isEmpty) {
         double loopLength = (double)(this.music.getDuration() / this.speed);
         // The loop length is cut to a whole long first. A loop under 1 truncates to 0, and the
         // long modulo then throws ArithmeticException.
         double musicOffset = (double)((long)timeVideo % (long)loopLength * this.speed);
         // The long remainder is always a number here, so NaN can only come from a NaN speed.
         if (Double.isNaN(musicOffset)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
         }
         long timeMusic = Math.round(musicOffset);
         // The offset counts from the track's start time, not from zero.
         timeMusic += this.music.getStartTime();
         StringBuilder message = new StringBuilder("timeVideo: ");
         message.append(timeVideo);
         message.append(". timeMusic = ");
         message.append(timeMusic);
         Log.d("jsmith", message.toString());
         this.seekTo(timeMusic);
      }
   }

   public final void seekTo(long position) {
      this.player.e0(position);
   }

   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$pause$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class PauseCoroutine extends SuspendLambda implements Function1 {
      public PauseCoroutine(Continuation<? super PauseCoroutine> completion) {
         super(1, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         return (Continuation<Unit>) (Continuation) new PlayerManager.PauseCoroutine((Continuation) completion);
      }

      @Override
      public final Object invoke(Object completion) {
         return ((PlayerManager.PauseCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.a);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         g0.a_2.g(result);
         PlayerManager.this.player.i(false);
         Log.d("jsmith", "PlayerManager_pause_124: ");
         return Unit.a;
      }
   }

   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$play$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class PlayCoroutine extends SuspendLambda implements Function1 {
      public PlayCoroutine(Continuation<? super PlayCoroutine> completion) {
         super(1, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         return (Continuation<Unit>) (Continuation) new PlayerManager.PlayCoroutine((Continuation) completion);
      }

      @Override
      public final Object invoke(Object completion) {
         return ((PlayerManager.PlayCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.a);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         g0.a_2.g(result);
         PlayerManager.this.player.i(true);
         Log.d("jsmith", "PlayerManager_play_91: play");
         return Unit.a;
      }
   }

   @DebugMetadata(
      c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$repeatAll$1",
      f = "PlayerManager.kt",
      l = {},
      m = "invokeSuspend"
   )
   public static final class RepeatAllCoroutine extends SuspendLambda implements Function1 {
      public final PlayerManager playerManager;

      public RepeatAllCoroutine(PlayerManager playerManager, Continuation<? super RepeatAllCoroutine> completion) {
         super(1, (Continuation) completion);
         this.playerManager = playerManager;
      }

      @Override
      public final Continuation<Unit> create(Continuation<?> completion) {
         // Each instance from create targets the same manager, not a new one.
         PlayerManager manager = this.playerManager;
         return (Continuation<Unit>) (Continuation) new PlayerManager.RepeatAllCoroutine(manager, (Continuation) completion);
      }

      @Override
      public final Object invoke(Object completion) {
         return ((PlayerManager.RepeatAllCoroutine) (Continuation) this.create((Continuation) completion)).invokeSuspend(Unit.a);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         g0.a_2.g(result);
         this.playerManager.player.H(2);
         return Unit.a;
      }
   }

   public static final class PlayerEventListener implements x1_2.c_2 {
      @Override
      public final void A(t1_2 error) {
      }

      @Override
      public final void B(k6.c_2 cues) {
      }

      @Override
      public final void C() {
      }

      @Override
      public final void I(Metadata metadata) {
      }

      @Override
      public final void N(int value) {
      }

      @Override
      public final void O(t1_2 error) {
      }

      @Override
      public final void P(boolean playWhenReady, int playbackState) {
         // Only state 4, which it logs as ENDED, is reported. Other state changes are dropped.
         if (playbackState == 4) {
            Log.d("jsmith", "PlayerManager_onPlayerStateChanged_140: ENDED");
         }

      }

      @Override
      public final void Q(x1_2.d_2 oldPosition, x1_2.d_2 newPosition, int reason) {
      }

      @Override
      public final void R(int value) {
      }

      @Override
      public final void U(p_2 info) {
      }

      @Override
      public final void V(g1_2 item, int reason) {
      }

      @Override
      public final void W(int repeatMode) {
         String modeName;
         // Any value other than 0 or 1 is logged as REPEAT_MODE_ALL. This is the value 2 that
         // repeatAll passes.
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
      public final void X(boolean enabled) {
      }

      @Override
      public final void Y(l2_2 tracks) {
      }

      @Override
      public final void Z(x1_2.a_2 commands) {
      }

      @Override
      public final void b0(float volume) {
      }

      @Override
      public final void c(q_2 size) {
      }

      @Override
      public final void g0(h1_2 mediaMetadata) {
      }

      @Override
      public final void h0(int value) {
      }

      @Override
      public final void i0(boolean flag, int reason) {
      }

      @Override
      public final void k0(x1_2.b_2 events) {
      }

      @Override
      public final void p() {
      }

      @Override
      public final void p0(boolean flag) {
      }

      @Override
      public final void r0(int width, int height) {
      }

      @Override
      public final void t() {
      }

      @Override
      public final void u0(w1_2 parameters) {
      }

      @Override
      public final void v() {
      }

      @Override
      public final void w(boolean flag) {
      }

      @Override
      public final void w0(int value, boolean flag) {
      }

      @Override
      public final void x0(boolean flag) {
      }

      @Override
      public final void y(List list) {
      }
   }
}
