package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

/**
 * Runs after the secondary expand animation ends.
 */
public final class SecondaryExpandEndListener extends AnimatorListenerAdapter {
  private SelectedAccountNavigationView view;

  public SecondaryExpandEndListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // The same call sequence as ExpandEndListener.
    SelectedAccountNavigationView.showDetails(view);
    SelectedAccountNavigationView.refresh(view);
    SelectedAccountNavigationView.clearPendingAccount(view);
    SelectedAccountNavigationView.setAnimator(view, null);
  }
}
