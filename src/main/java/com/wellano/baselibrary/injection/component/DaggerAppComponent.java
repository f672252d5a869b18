/*
 * Dagger's AppComponent. The builder stores the Context passed to context(), rejecting null, and
 * build() fails if none was set. context() then returns that same instance on every call.
 */
package com.wellano.baselibrary.injection.component;

import android.content.Context;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private final Context context;

  private DaggerAppComponent(Context contextParam) {
    this.context = contextParam;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    return context;
  }

  /**
   * Private, so the only way to get one is builder(), typed as AppComponent.Builder.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerAppComponent(context);
    }
  }
}
