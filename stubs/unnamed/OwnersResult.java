// Stands in for the people service: the result of an owners load.
package unnamed;

import java.util.List;

public final class OwnersResult implements Resource {
  private final List<AccountItem> owners;

  public OwnersResult(List<AccountItem> owners) {
    this.owners = owners;
  }

  public List<AccountItem> getOwners() {
    return owners;
  }
}
