package unnamed;

/**
 * Notified once the owning view has been dismissed.
 */
public interface DismissListener {
  public abstract void onDismissed();
}
