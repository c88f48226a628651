// Stands in for the people service: options of an owners load.
package unnamed;

public final class OwnerLoadOptions {
  public boolean includePlusPages;
}
