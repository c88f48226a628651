/*
 * Finishes an expand animation of a SelectedAccountNavigationView: in order, it shows the details,
 * refreshes the view, clears its pending account and drops the stored animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class ExpandEndListener extends AnimatorListenerAdapter {
  private SelectedAccountNavigationView view;

  public ExpandEndListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    SelectedAccountNavigationView.showDetails(view);
    SelectedAccountNavigationView.refresh(view);
    SelectedAccountNavigationView.clearPendingAccount(view);
    SelectedAccountNavigationView.setAnimator(view, null);
  }
}
