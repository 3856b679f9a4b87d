/*
 * Injects a VenuesListFragment by setting its analytics field from an AppComponent's core storage.
 * Instances come from the Builder, which must receive a component before build.
 */
package com.selmenix.race.callback;

import com.selmenix.core.b.a.AppComponent;
import com.selmenix.race.ui.betslip.VenuesListFragment;

import dagger.internal.Preconditions;

public final class RaceInjector implements RaceCallback {
    private final AppComponent appComponent;

    /**
     * The byte argument is never read; the call only delegates to the private constructor.
     */
    public RaceInjector(AppComponent appComponent, byte unused) {
        this(appComponent);
    }

    private RaceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void onResult(VenuesListFragment fragment) {
        // If getCoreStorage returns null, this throws a NullPointerException with the given
        // message instead of assigning the field.
        fragment.analytics = Preconditions.checkNotNull(this.appComponent.getCoreStorage(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        public AppComponent component;

        public Builder(byte unused) {
            this();
        }

        public Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            // A null component is rejected here with a NullPointerException.
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RaceInjector build() {
            // Throws IllegalStateException if appComponent was never called before build.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new RaceInjector(component);
        }
    }
}
