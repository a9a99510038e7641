/*
 * Runs one shell command and returns its standard output as text. execShell starts an `sh`
 * process, writes the command to its input and waits up to about one second. It then reads
 * whatever output is available through readStream and always tears the process down. API levels
 * without a timed Process.waitFor use the polling helper waitForProcess instead. Failures are
 * swallowed: the caller gets an empty or partial string, never an exception.
 */
package app.shell;

import android.os.Build;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ShellUtils {
   @NonNull
   private static String readStream(BufferedInputStream bis) {
      // Reads in 512-byte chunks. A full chunk means more may follow, so the loop goes on; a short
      // read or -1 ends it. For example, 700 ready bytes are read as 512 and then 188, and the
      // loop stops.
      byte[] buffer = new byte[512];
      StringBuilder stringBuilder = new StringBuilder();

      int readSize;
      try {
         do {
            readSize = bis.read(buffer);
            if (readSize > 0) {
               String printCurLine = new String(buffer, 0, readSize);
               stringBuilder.append(printCurLine);
            }
         } while(readSize >= 512);
      } catch (Exception e) {
         // Any read error keeps the text already collected instead of discarding it.
         e.printStackTrace();
      }

      return stringBuilder.toString();
   }

   @NonNull
   public static String execShell(@NonNull String cmd) {
      Process process = null;
      BufferedInputStream input = null;
      BufferedOutputStream output = null;

      String result;
      try {
         process = Runtime.getRuntime().exec("sh");
         output = new BufferedOutputStream(process.getOutputStream());
         input = new BufferedInputStream(process.getInputStream());
         // The command is followed by byte 10, a newline, so the shell treats it as a complete
         // line. The flush pushes both through the buffer to the process.
         output.write(cmd.getBytes());
         output.write(10);
         output.flush();
         // Timed Process.waitFor exists only from API 26 (O). Older devices poll instead. Either
         // way, output is read after the wait whether or not the shell has exited.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            process.waitFor(1L, TimeUnit.SECONDS);
         } else {
            waitForProcess(process, 1L, TimeUnit.SECONDS);
         }

         result = readStream(input);
      } catch (Exception e) {
         // Any failure, including interruption while waiting, yields an empty string rather than
         // partial output.
         result = "";
      } finally {
         // The streams are closed and the process destroyed in finally, so the shell is killed
         // even when it is still running or an exception occurred.
         closeQuietly(output);
         closeQuietly(input);
         if (process != null) {
            process.destroy();
         }

      }

      return result;
   }

   private static void closeQuietly(Closeable closeable) {
      try {
         if (closeable != null) {
            closeable.close();
         }
      } catch (IOException e) {
      }

   }

   // Polls the process until it exits or one second of the given unit has passed
   private static boolean waitForProcess(Process self, long timeout, TimeUnit unit) throws InterruptedException {
      long startTime = System.nanoTime();
      long rem = unit.toNanos(1L);

      do {
         try {
            // exitValue throws IllegalThreadStateException while the process is alive, so a normal
            // return means it has exited.
            self.exitValue();
            return true;
         } catch (IllegalThreadStateException e) {
            if (rem > 0L) {
               // Sleeps for the remaining time plus 1 ms, capped at 100 ms. With SECONDS,
               // 1,000,000,000 ns left gives min(1001, 100) = 100 ms per poll.
               Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1L, 100L));
            }

            // The remaining time is recomputed from the real elapsed nanoTime, so slow wakeups
            // still end the wait on schedule.
            rem = unit.toNanos(1L) - (System.nanoTime() - startTime);
         }
      } while(rem > 0L);

      return false;
   }
}
