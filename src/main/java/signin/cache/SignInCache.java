/*
 * Keeps one process-wide cache over a shared-preferences file and reads the default sign-in
 * account from it. getInstance creates the single instance under a static lock, and each
 * preference read takes the instance's own lock. The default account is found in two steps: one
 * entry names the account, then the JSON stored under the derived key is parsed.
 */
package signin.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
  public final Lock prefsLock = new ReentrantLock();

  public static final Lock INSTANCE_LOCK = new ReentrantLock();

  @GuardedBy("sLk")
  public static SignInCache instance;

  @GuardedBy("mLk")
  public final SharedPreferences prefs;

  public static SignInCache getInstance(Context context) {
    Objects.requireNonNull(context, "null reference");
    INSTANCE_LOCK.lock();
    try {
      if (instance == null) {
        // Keeping the application context means the singleton holds no reference to the caller's
        // activity.
        instance = new SignInCache(context.getApplicationContext());
      }
      return instance;
    } finally {
      INSTANCE_LOCK.unlock();
    }
  }

  public SignInCache(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public final String getCachedString(String key) {
    prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }

  public GoogleSignInAccount getDefaultSignInAccount() {
    String account = getCachedString("defaultGoogleSignInAccount");
    // An absent or empty default entry returns null at once.
    if (!TextUtils.isEmpty(account)) {
      // The account JSON is stored under a key derived from the default account's id.
      String key = "googleSignInAccount" + ":" + account;
      String txt = getCachedString(key);
      if (txt == null) return null;
      else {
        try {
          // The parsed account is returned; a JSONException gives null instead of propagating.
          return GoogleSignInAccount.R0(txt);
        } catch (JSONException e) {
          return null;
        }
      }
    } else {
      return null;
    }
  }
}
