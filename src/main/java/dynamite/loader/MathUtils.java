/*
 * Groups unrelated static helpers: a function-call dispatcher over an interpreter Scope, an int
 * clamp, Base64 encoding, a status-code name table, and a loader thread whose context class loader
 * is cached. The class-loader path runs getClassLoader, then getThreadContextClassLoader, then
 * getOrCreateLoaderThread, sharing the volatile cachedClassLoader and loaderThread fields. All
 * three are synchronized static methods, so they serialize on the MathUtils class lock.
 * runWithClearedIdentity retries a Computation with the binder caller identity cleared, and get()
 * lets an instance act as a Supplier.
 */
package dynamite.loader;

import app.compat.ExecutionContext;
import app.compat.Environment;
import app.compat.Supplier;

import android.os.Binder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.activity.j_2;

import java.util.List;

import app.settings.ModuleLoader;

import app.logging.Runtime;
import app.logging.Function;
import app.logging.Scope;
import app.logging.Value;
import app.logging.Arguments;
import app.logging.FunctionCall;
import app.logging.Computation;
import interpreter.Interpreter;

public class MathUtils implements Supplier, ModuleLoader {
   /**
    * Set by getClassLoader; stays null, and is looked up again on the next call, while no loader
    * can be obtained.
    */
   public static volatile ClassLoader cachedClassLoader = null;
   public static final ModuleLoader interfaceInstance = new MathUtils();
   /**
    * Set by getThreadContextClassLoader from getOrCreateLoaderThread; once non-null, nothing here
    * resets it.
    */
   public static volatile Thread loaderThread = null;
   public static final MathUtils instance = new MathUtils();

   /**
    * value is cast to FunctionCall, so any other Value type throws ClassCastException. A name
    * bound in scope wins and must be a Function, which receives the arguments unevaluated;
    * "hasOwnProperty" is handled here only when scope has no binding of that name.
    */
   public static Value invokeFunction(Scope scope, Value value, Interpreter interpreter, List<Value> arguments) {
      FunctionCall call = (FunctionCall) value;
      if (scope.has(call.name)) {
         Value target = scope.get(call.name);
         if (target instanceof Function) {
            return ((Function) target).invoke(interpreter, arguments);
         } else {
            throw new IllegalArgumentException(String.format("%s is not a function", call.name));
         }
      } else if ("hasOwnProperty".equals(call.name)) {
         Arguments.checkArgumentCount("hasOwnProperty", 1, arguments);
         // The single argument is evaluated and its string value tested against scope; for
         // example, an argument evaluating to "x" yields Value.TRUE only if scope has "x".
         return scope.has(interpreter.evaluate(arguments.get(0)).stringValue()) ? Value.TRUE : Value.FALSE;
      } else {
         throw new IllegalArgumentException(String.format("Object has no function %s", call.name));
      }
   }

   @Override
   public Object get() {
      ExecutionContext context = Environment.instance;
      // Returns the value of whatever Runtime.supplier currently supplies.
      return Runtime.supplier.get().getValue();
   }

   public static int clamp(int value, int min, int max) {
      // For example, clamp(-3, 0, 10) = 0, clamp(12, 0, 10) = 10 and clamp(5, 0, 10) = 5; if min >
      // max, the min test runs first and wins.
      if (value < min) {
         return min;
      } else {
         return value > max ? max : value;
      }
   }

   public static String encodeToBase64(byte[] bytes) {
      // Flags 11 = URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1): URL-safe alphabet, no line breaks,
      // no trailing '='. Null input returns null instead of reaching the encoder.
      return bytes == null ? null : Base64.encodeToString(bytes, 11);
   }

   public static String statusCodeToString(int statusCode) {
      switch(statusCode) {
      case -1:
         return "SUCCESS_CACHE";
      case 0:
         return "SUCCESS";
      // Codes 1, 9, 11 and 12 have no name and share the default branch with every value outside
      // -1 to 22.
      case 1:
      case 9:
      case 11:
      case 12:
      default:
         return j_2.a(32, "unknown status code: ", statusCode);
      case 2:
         return "SERVICE_VERSION_UPDATE_REQUIRED";
      case 3:
         return "SERVICE_DISABLED";
      case 4:
         return "SIGN_IN_REQUIRED";
      case 5:
         return "INVALID_ACCOUNT";
      case 6:
         return "RESOLUTION_REQUIRED";
      case 7:
         return "NETWORK_ERROR";
      case 8:
         return "INTERNAL_ERROR";
      case 10:
         return "DEVELOPER_ERROR";
      case 13:
         return "ERROR";
      case 14:
         return "INTERRUPTED";
      case 15:
         return "TIMEOUT";
      case 16:
         return "CANCELED";
      case 17:
         return "API_NOT_CONNECTED";
      case 18:
         return "DEAD_CLIENT";
      case 19:
         return "REMOTE_EXCEPTION";
      case 20:
         return "CONNECTION_SUSPENDED_DURING_CALL";
      case 21:
         return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
      case 22:
         return "RECONNECTION_TIMED_OUT";
      }
   }

   public static synchronized ClassLoader getClassLoader() {
      ClassLoader loader;
      if ((loader = cachedClassLoader) != null) {
         return loader;
      } else {
         // A null result is stored too, but it fails the check above, so the lookup repeats on
         // later calls.
         return cachedClassLoader = getThreadContextClassLoader();
      }
   }

   // retries with the caller's identity cleared when the first call is refused
   public static Object runWithClearedIdentity(Computation computation) {
      Object result;
      try {
         // Only SecurityException triggers the retry; any other exception from the first attempt
         // propagates unchanged.
         result = computation.compute();
         return result;
      } catch (SecurityException e) {
         long identity = Binder.clearCallingIdentity();

         Object retried;
         try {
            // If the retry throws as well, the finally block still restores the identity before
            // the exception leaves.
            retried = computation.compute();
         } finally {
            Binder.restoreCallingIdentity(identity);
         }

         return retried;
      }
   }

   public static synchronized ClassLoader getThreadContextClassLoader() {
      Thread thread = loaderThread;
      String tag;
      String message;
      if (thread == null) {
         loaderThread = getOrCreateLoaderThread();
         if (loaderThread == null) {
            return null;
         }
      }

      Thread current;
      // Locks on the thread object itself, on top of the class lock this synchronized method
      // already holds.
      synchronized(loaderThread) {
         try {
            current = loaderThread;
            // A thread created by getOrCreateLoaderThread has had its context loader set to null,
            // so null can come back here without any exception.
            ClassLoader loader = current.getContextClassLoader();
            return loader;
         } catch (SecurityException e) {
            tag = "DynamiteLoaderV2CL";
            // String.valueOf turns a null message into "null", so the shorter log text below is
            // used only for an empty message.
            message = String.valueOf(e.getMessage());
         }
      }

      String logMessage;
      if (message.length() != 0) {
         logMessage = "Failed to get thread context classloader ".concat(message);
      } else {
         logMessage = new String("Failed to get thread context classloader ");
      }

      Log.w(tag, logMessage);
      return null;
   }

   // finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it if missing
   public static synchronized Thread getOrCreateLoaderThread() {
      ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
      if (mainGroup == null) {
         return null;
      }

      // Void.class acts as a second lock around the thread-group scan, shared with any other code
      // that synchronizes on Void.class.
      synchronized(Void.class) {
         Thread thread = null;
         try {
            int groupCount = mainGroup.activeGroupCount();
            ThreadGroup[] groups = new ThreadGroup[groupCount];
            mainGroup.enumerate(groups);
            ThreadGroup loaderGroup = null;

            for (int i = 0; i < groupCount; ++i) {
               ThreadGroup group = groups[i];
               if ("dynamiteLoader".equals(group.getName())) {
                  loaderGroup = group;
                  break;
               }
            }

            if (loaderGroup == null) {
               // The new group is a child of the main thread's group, so a later scan finds it by
               // name instead of creating another.
               loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
            }

            int threadCount = loaderGroup.activeCount();
            Thread[] threads = new Thread[threadCount];
            loaderGroup.enumerate(threads);

            for (int i = 0; i < threadCount; ++i) {
               Thread candidate = threads[i];
               if ("GmsDynamite".equals(candidate.getName())) {
                  thread = candidate;
                  break;
               }
            }

            if (thread == null) {
               thread = new LoaderThread(loaderGroup);
               // The context loader is cleared before start, so getThreadContextClassLoader reads
               // null from a thread created here.
               thread.setContextClassLoader((ClassLoader)null);
               thread.start();
            }
         } catch (SecurityException e) {
            String message = String.valueOf(e.getMessage());
            Log.w("DynamiteLoaderV2CL",
                  message.length() != 0 ? "Failed to enumerate thread/threadgroup ".concat(message)
                  : new String("Failed to enumerate thread/threadgroup "));
         }

         return thread;
      }
   }
}
