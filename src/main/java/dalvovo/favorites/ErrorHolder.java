/*
 * Mutable holder for a writer and a failure, with one static lock field.
 */
package dalvovo.favorites;

import java.io.FileWriter;

final class ErrorHolder {

    static Object lock;
    public FileWriter writer;
    public Throwable failure;

    public ErrorHolder() {
    }
}
