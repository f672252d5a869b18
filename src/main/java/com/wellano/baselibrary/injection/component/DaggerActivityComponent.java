/*
 * Dagger's implementation of ActivityComponent. Its builder takes an ActivityModule, a
 * LifecycleProviderModule and the AppComponent, rejects a null for each as it is set, and will not
 * build while any is missing. Each accessor calls its module's provider method anew and rejects a
 * null result.
 */
package com.wellano.baselibrary.injection.component;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.wellano.baselibrary.injection.module.ActivityModule;
import com.wellano.baselibrary.injection.module.LifecycleProviderModule;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private final ActivityModule activityModule;

  private final LifecycleProviderModule lifecycleProviderModule;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      LifecycleProviderModule lifecycleProviderModuleParam) {
    this.activityModule = activityModuleParam;
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    // Runs on every request, so the module decides whether the same Context comes back. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(activityModule.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return Preconditions.checkNotNull(lifecycleProviderModule.providesLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here with NullPointerException, before build() is reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class that was never set.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // appComponent is required but not kept, since neither accessor draws on it.
      return new DaggerActivityComponent(activityModule, lifecycleProviderModule);
    }
  }
}
