/*
 * Supplies the UseCaseExecutor binding by calling AppModule.provideUseCaseExecutor on every get,
 * so any caching or sharing of the executor is up to the module or to a provider that wraps this
 * factory.
 */
package com.lansarix.word.cn.di.modules;

import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUseCaseExecutorFactory implements Factory<UseCaseExecutor> {
  private final AppModule module;

  public AppModule_ProvideUseCaseExecutorFactory(AppModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module shows up later as
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public UseCaseExecutor get() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUseCaseExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCaseExecutor> create(AppModule module) {
    return new AppModule_ProvideUseCaseExecutorFactory(module);
  }

  /** Proxies {@link AppModule#provideUseCaseExecutor()}. */
  public static UseCaseExecutor proxyProvideUseCaseExecutor(AppModule instance) {
    // This path has no null check and hands back whatever the module returns.
    return instance.provideUseCaseExecutor();
  }
}
