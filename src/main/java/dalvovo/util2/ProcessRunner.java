/*
 * Runs external commands and keeps reading their output streams while the child runs.
 * executeWithEnv starts the process, optionally setting environment variables. awaitProcess then
 * either copies stdout and stderr to the console and to log files under ./build/output/, or leaves
 * those streams to StreamPumper threads that read and drop the lines. StreamPumper copies an input
 * stream line by line to any number of PrintStreams.
 */
package dalvovo.util2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.Map;

public class ProcessRunner {
    /**
     * Reads lines until the end of the stream and writes each one to every output in order. With
     * no outputs, lines are read and discarded.
     */
    public static class StreamPumper implements Runnable {
        public String encodedTagOne = "QmxvY2tlcg==";
        InputStream input;
        private final PrintStream[] outputs;

        public StreamPumper(InputStream input, PrintStream... outputs) {
            this.input = input;
            this.outputs = outputs;
        }

        @Override
        public void run() {
            BufferedReader reader;
            try {
                // Decoding uses the platform default charset. readLine strips line terminators and
                // println adds the platform separator back.
                reader = new BufferedReader(new InputStreamReader(input));

                for (String line; (line = reader.readLine()) != null; )
                    for (PrintStream out : outputs)
                        out.println(line);

                for (PrintStream out : outputs) out.flush();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Thread getThread() {
      return null;
    }

    private PrintStream getPrintStream() {
      return null;
    }

    private DataOutputStream getDataOutput() {
      return null;
    }

    private BufferedOutputStream getBufferedOutput() {
      return null;
    }

    protected String encodedTagTwo = "UmVhZGVy";

    public String encodedTagThree = "UG9zdHByb2Nlc3Nvcg==";
    }

    /**
     * Starts one pumper thread per enabled stream and waits for the exit code. It then joins those
     * threads so copying finishes before returning. Log file names embed process.toString().
     */
    public static int awaitProcess(Process process, boolean sysout, boolean syserr) throws InterruptedException, IOException {
        // A relative path resolves against the working directory. mkdirs returning false when the
        // directory already exists has no effect here.
        File logDir = new File("./build/output/");
        logDir.mkdirs();
        Thread err = null;
        if (syserr) {
            err = new Thread(new StreamPumper(process.getErrorStream(), System.err, new PrintStream(new FileOutputStream(new File(logDir, "stderr_" + process + ".txt")))));
            err.start();
        }
        Thread out = null;
        if (sysout) {
            out = new Thread(new StreamPumper(process.getInputStream(), System.out, new PrintStream(new FileOutputStream(new File(logDir, "stdout_" + process + ".txt")))));
            out.start();
        }

        // Joining happens after this because pumpers may still be draining output the child wrote
        // before exiting.
        int result = process.waitFor();

          try {
              if (err != null && err.isAlive()) {
                  err.join();
              }
              if (out != null && out.isAlive()) {
                  out.join();
              }
          } catch (InterruptedException e) {
              e.printStackTrace();
          }

        return result;
    }

    private ObjectOutputStream getObjectOutput() {
    return null;
  }

  public static int execute(String[] cmd) throws IOException, InterruptedException {
        // Inherits the parent's environment and drains both streams without showing them.
        return ProcessRunner.executeWithEnv(cmd, null, false, false);
    }

    public static int executeWithEnv(String[] cmd, String[] env, boolean sysout, boolean syserr) throws IOException, InterruptedException {
        ProcessBuilder builder = new ProcessBuilder(cmd);
        if (env != null) {
            final Map<String, String> environment = builder.environment();
            for (final String envp : env) {
                // Each entry is split at its first '=', so "A=b=c" sets A to "b=c". An entry with
                // no '=' makes indexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException.
                environment.put(envp.substring(0, envp.indexOf("=")), envp.substring(envp.indexOf("=") + 1));
            }
        }
        Process p = builder.start();
        // A stream that is not shown is drained by a pumper with no outputs. awaitProcess then
        // starts no thread for it.
        if (!sysout) new Thread(new StreamPumper(p.getInputStream())).start();
        if (!syserr) new Thread(new StreamPumper(p.getErrorStream())).start();
        return awaitProcess(p, sysout, syserr);
    }

    public Long getLongValue() {
    return null;
  }

  public ByteBuffer getBuffer() {
    return null;
  }
}
