/*
 * Gives the application, two fragments and a bet view an in-play repository, each built from the
 * AppComponent's network client. A caller must supply the AppComponent through the builder before
 * build, and each inject call then writes a freshly made repository into one field of its target.
 */
package com.selmenix.inplay.di;

import com.selmenix.core.b.a.AppComponent;
import com.selmenix.inplay.net.InPlayRepositoryImpl;
import com.selmenix.inplay.ui.fragment.GamesListFragment;
import com.selmenix.inplay.ui.fragment.MatchDetailFragment;
import com.selmenix.inplay.ui.widget.PlaceBetView;
import com.selmenix.sportsbook.SportsbookApp;

import dagger.internal.Preconditions;

/**
 * Injects a repository into the app, fragments and view; no scoping, so each target gets its own
 * InPlayRepositoryImpl.
 */
public final class DaggerInplayComponent implements Injector {
  private final AppComponent coreComponent;

  // The extra parameter only distinguishes this overload.
  DaggerInplayComponent(AppComponent coreComponent, byte unused) {
    this(coreComponent);
  }

  private DaggerInplayComponent(AppComponent coreComponent) {
    this.coreComponent = coreComponent;
  }

    public static InplayComponentBuilder builder() {
        return new InplayComponentBuilder();
  }

  @Override
  public void inject(SportsbookApp app) {
  app.inPlayRepository=createNetClient();
  }

  @Override
  public void inject(GamesListFragment fragment) {
      fragment.gamesRepository=createNetClient();
  }

  @Override
  public void inject(MatchDetailFragment fragment) {
      fragment.gameService=createNetClient();
  }

 @Override
  public void inject(PlaceBetView view) {
      view.inPlayApi=createNetClient();
  }

  /**
   * Asks the AppComponent for its network client on every call and throws NullPointerException if
   * it is null, so injection fails instead of storing a repository that has no client.
   */
  private InPlayRepositoryImpl createNetClient() {
    return new InPlayRepositoryImpl(Preconditions.checkNotNull(coreComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class InplayComponentBuilder {
    private AppComponent coreComponent;

      // The extra parameter only distinguishes this overload.
      InplayComponentBuilder(byte unused) {
          this();
      }

      private InplayComponentBuilder() {
          super();
      }

      /**
       * Null is rejected here at once; if this setter is never called, build throws
       * IllegalStateException.
       */
      public InplayComponentBuilder setCoreComponent(AppComponent appComponent) {
      this.coreComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

/**
 * Called after setCoreComponent; the returned component only reads that AppComponent when an
 * inject method runs.
 */
public Injector build() {
    Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
    return new DaggerInplayComponent(coreComponent);
    }
  }

}
