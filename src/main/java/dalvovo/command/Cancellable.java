/*
 * Single hook that AbstractCommand.cancel2 calls to stop an evaluation in progress.
 */
package dalvovo.command;

public interface Cancellable {
    void cancel3();
}
