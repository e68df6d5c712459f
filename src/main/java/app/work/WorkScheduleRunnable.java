/*
 * When run, logs "Scheduling work" with the work spec's field a under tag b_2.d, then passes the
 * work spec to scheduler.a.e.
 */
package app.work;

import c2.p_2;

import t1.j_2;

import app.work.b_2;

public final class WorkScheduleRunnable implements Runnable {
   public final b_2 scheduler;
   public final p_2 workSpec;

   public WorkScheduleRunnable(b_2 scheduler, p_2 workSpec) {
      this.scheduler = scheduler;
      this.workSpec = workSpec;
   }

   @Override
   public final void run() {
      j_2 logger = j_2.c();
      String tag = b_2.d;
      logger.a(tag, String.format("Scheduling work %s", this.workSpec.a));
      this.scheduler.a.e(this.workSpec);
   }
}
