/*
 * Runs a use case and hands its typed result to the given callback.
 */
package com.lansarix.word.cn.domain.usecases;

public interface UseCaseExecutor {
  <P extends UseCase.Params, O extends UseCase.Result> void execute(
      UseCase<P, O> useCase, UseCase.Callback<O> callback);
}
