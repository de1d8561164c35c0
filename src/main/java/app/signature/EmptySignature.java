package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** An {@link Key} that adds nothing to the digest. */
public final class EmptySignature implements Key {
  /**
   * Stateless shared instance; it contributes no bytes, so all uses digest identically.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  /** No-op. */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    // Constant text, since the instance holds no state.
    return "EmptySignature";
  }
}
