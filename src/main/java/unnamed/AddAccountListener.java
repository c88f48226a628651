/*
 * A single callback, taking no arguments, for an add-account request.
 */
package unnamed;

/**
 * Told when the user asks to add an account.
 */
public interface AddAccountListener {
  public abstract void onAddAccount();
}
