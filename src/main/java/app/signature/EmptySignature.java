package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import w.e_2;

/** An {@link e_2} that adds nothing to the digest. */
public final class EmptySignature implements e_2 {
  /**
   * Stateless shared instance; it contributes no bytes, so all uses digest identically.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  /** No-op. */
  @Override
  public void b(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    // Constant text, since the instance holds no state.
    return "EmptySignature";
  }
}
