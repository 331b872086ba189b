/*
 * A Runnable that calls a static MainNavFragment method with a stored index and fragment:
 * onSearchViewShow for kind 0, scrollToTabPosition otherwise.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;

// Отложенные действия MainNavFragment; kind задаётся выбранным конструктором.
public final class MainNavRunnable2 implements Runnable {

  public final int kind;
  public final int index;
  public final MainNavFragment fragment;

  public MainNavRunnable2(MainNavFragment fragment, int index) {
    this.kind = 0;
    this.fragment = fragment;
    this.index = index;
  }

  /**
   * kind comes from argument order alone: (fragment, 3) builds kind 0, while (3, fragment) builds
   * kind 1.
   */
  public MainNavRunnable2(int index, MainNavFragment fragment) {
    this.kind = 1;
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        MainNavFragment.onSearchViewShow(index, fragment);
        return;
      default:
        MainNavFragment.scrollToTabPosition(index, fragment);
        return;
    }
  }
}
