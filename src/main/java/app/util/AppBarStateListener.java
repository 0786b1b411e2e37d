/*
 * Turns raw AppBarLayout offset callbacks into three states (expanded, collapsed, between) and
 * calls onStateChanged only when the state differs from the one stored in currentState. Subclasses
 * implement onStateChanged, and onOffsetChanged is final so this comparison can't be bypassed.
 */
package app.util;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

  public AppBarStateListener() {
    // Starting at IDLE means a first callback at a middle offset reports nothing.
    this.currentState = AppBarState.IDLE;
  }

  public AppBarState currentState;

  @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Offset 0 is fully expanded; an absolute offset at or past the total scroll range is
    // collapsed. With a range of 300, offset -300 gives COLLAPSED and -120 gives IDLE.
    if (verticalOffset == 0) {
      if(currentState != AppBarState.EXPANDED) {
        onStateChanged(appBarLayout, AppBarState.EXPANDED);
      }
      currentState = AppBarState.EXPANDED;
    } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      if(currentState != AppBarState.COLLAPSED) {
        onStateChanged(appBarLayout, AppBarState.COLLAPSED);
      }
      currentState = AppBarState.COLLAPSED;
    } else {
      if(currentState != AppBarState.IDLE) {
        onStateChanged(appBarLayout, AppBarState.IDLE);
      }
      currentState = AppBarState.IDLE;
    }
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

  public enum AppBarState {
    EXPANDED, COLLAPSED, IDLE
  }
}
