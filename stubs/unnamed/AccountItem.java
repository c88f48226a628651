// Stands in for the people service: one owner, that is one account on the device.
package unnamed;

public final class AccountItem {
  private final String accountName;
  private final String name;
  private final String ownerId;
  private final String avatarUrl;

  public AccountItem(String accountName, String name, String ownerId, String avatarUrl) {
    this.accountName = accountName;
    this.name = name;
    this.ownerId = ownerId;
    this.avatarUrl = avatarUrl;
  }

  public String getAccountName() {
    return accountName;
  }

  /** The display name. */
  public String getName() {
    return name;
  }

  public String getOwnerId() {
    return ownerId;
  }

  /** Null when the owner has no avatar. */
  public String getAvatarUrl() {
    return avatarUrl;
  }
}
