package users.ehu.jma.waves.pipe_pkg;

import java.awt.Frame;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

/**
 * Helpers for the tests: work on the event dispatch thread, and building the model as its starts
 * do.
 */
final class Swing {
  private Swing() { }

  /**
   * Runs the callable on the event dispatch thread and waits for it. invokeAndWait throws an Error
   * if it is called on that thread, so neither helper may be nested in a Swing.run. An exception
   * from the callable comes back from task.get() wrapped in an ExecutionException.
   */
  static <T> T call(Callable<T> _callable) throws Exception {
    FutureTask<T> task = new FutureTask<T>(_callable);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  static void run(Runnable _runnable) throws Exception {
    SwingUtilities.invokeAndWait(_runnable);
  }

  /** The model as main builds it, without the description window. */
  static pipe start() {
    String[] args = { "-_noDescription" };
    pipe._common_initialization(args);
    return new pipe(args);
  }

  /** The model built paused. */
  static pipe paused() {
    String[] args = { "-_noDescription" };
    pipe._common_initialization(args);
    return new pipe(null, null, null, null, args, false);
  }

  /**
   * Reads t on the event dispatch thread, so the read is ordered with whatever that thread does to
   * the model.
   */
  static double time(pipe _model) throws Exception {
    return call(() -> _model.t);
  }

  /** The frame with this title that shows, or null. */
  static Frame showingFrame(String _title) {
    // Only showing frames count, so a disposed or hidden frame with the same title gives null.
    // With several, the first in Frame.getFrames() order wins.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && _title.equals(frame.getTitle())) return frame;
    return null;
  }
}
