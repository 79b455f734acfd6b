/*
 * Keeps an access token and a hashed admin password. Each is cached in a volatile field and backed
 * by PreferenceStore, which fills the field lazily while it is empty. The token and the password
 * each have their own lock. setPassword stores the hex MD5 of the password and unlocks.
 * verifyAndUnlock compares a candidate's hash with the stored one and, on a match, posts an
 * AuthStateEvent on the default EventBus; lock posts one when it relocks. preferences must be set
 * before any call, since every load and save goes through it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import junit.framework.Assert;

import org.greenrobot.eventbus.EventBus;

public abstract class AuthorizationManager {

  /**
   * Empty means not loaded yet, so getToken reads preferences again on every call while the stored
   * token is also empty.
   */
  private volatile String token = "";
  private final Object tokenLock = new Object();

  private volatile boolean passwordUnlocked = false;
  private volatile String hashedPassword = "";
  private final Object passwordLock = new Object();

  public PreferenceStore preferences;
  public Context context;

  public AuthorizationManager(PreferenceStore preferences) {
    this.preferences = preferences;
  }

  public void setToken(String token) {
    synchronized (tokenLock) {
      this.token = token;
      preferences.saveString(PreferenceStore.versionedAccessTokenKey, token);
    }
  }

  public String getToken() {
    synchronized (tokenLock) {
      if(TextUtils.isEmpty(token)) {
        token = preferences.getString(PreferenceStore.versionedAccessTokenKey, "");
      }
      return token;
    }
  }

  public boolean hasToken() {
    return !TextUtils.isEmpty(getToken());
  }

  public void setPassword(String password) {
    synchronized (passwordLock) {
      // A null or empty password fails this assertion before anything is hashed or stored.
      Assert.assertFalse(TextUtils.isEmpty(password));
      this.hashedPassword = hashPassword(password);
      this.passwordUnlocked = true;

      preferences.saveString(PreferenceStore.unversionedAdminPassKey, hashedPassword);
    }
  }

  public boolean verifyAndUnlock(String password) {
    // Read without passwordLock; once unlocked, every call returns true without hashing until lock
    // runs.
    if(!passwordUnlocked) {
      passwordUnlocked = matchesPassword(password);
      if(passwordUnlocked) {
        EventBus.getDefault().post(new AuthStateEvent(passwordUnlocked));
      }
    }
    return passwordUnlocked;
  }

  public boolean matchesPassword(String password) {
    synchronized(passwordLock) {
      Assert.assertFalse(TextUtils.isEmpty(password));

      String temp = hashPassword(password);
      // Fills hashedPassword from preferences if it is still empty, so a password saved earlier
      // can be matched before setPassword is called in this process.
      loadHashedPassword();
      return temp.equals(hashedPassword);
    }
  }

  public void lock() {
    synchronized(passwordLock) {
      if(passwordUnlocked) {
        passwordUnlocked = false;
        EventBus.getDefault().post(new AuthStateEvent(passwordUnlocked));
      }
    }
  }

  public boolean isPasswordUnlocked() {
    synchronized(passwordLock) {
      return passwordUnlocked;
    }
  }

  public boolean hasPassword() {
    synchronized (passwordLock) {
      loadHashedPassword();
      return !TextUtils.isEmpty(hashedPassword);
    }
  }

  private void loadHashedPassword() {
    if(TextUtils.isEmpty(hashedPassword)) {
      hashedPassword = preferences.getString(PreferenceStore.unversionedAdminPassKey, "");
    }
  }

  private String hashPassword(String password) {
    String md5Password = "";
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(password.getBytes());
      byte[] digest = messageDigest.digest();

      StringBuilder sb = new StringBuilder();
      for (byte hashByte : digest) {
        // Masking with 0xff maps a signed byte to 0..255: byte -1 gives "ff", and byte 10 gives
        // "a", which the loop pads to "0a", so each byte adds exactly two hex digits.
        String hexString = Integer.toHexString(hashByte & 0xff);
        while(hexString.length() < 2) {
          hexString = "0" + hexString;
        }
        sb.append(hexString);
      }
      md5Password = sb.toString();
    }
    catch (NoSuchAlgorithmException e) {
      AppLogger.logError("TallabexCoreAuthorizationManager", "Cannot encrypt md5Password", e);
      e.printStackTrace();
    }
    return md5Password;
  }

  public static class AuthStateEvent {

    private boolean unlocked;

    private AuthStateEvent(boolean unlocked) {
      this.unlocked = unlocked;
    }
  }
}
