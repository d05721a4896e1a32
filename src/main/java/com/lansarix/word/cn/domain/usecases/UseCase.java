/*
 * Base type of the use cases: it holds the params one run will read, leaves the work to
 * subclasses, and defines the empty Params and Result bases and the two-way callback.
 */
package com.lansarix.word.cn.domain.usecases;

/**
 * One piece of work on the data sources. Params are set before the use case is handed to a
 * UseCaseExecutor, which runs execute() off the UI thread and reports to the Callback.
 */
public abstract class UseCase<P extends UseCase.Params, O extends UseCase.Result> {

    /**
     * Read through getParams inside execute, which happens when the executor runs the task, not
     * when setParams is called; left unset, it is null.
     */
    private P mParams;

    public void setParams(P params) {
        mParams = params;
    }

    public P getParams() {
        return mParams;
    }

    /**
     * Does the work and returns its result; an exception goes to the callback's onError.
     */
    protected abstract O execute() throws Exception;

    public static class Params {
    }

    public static class Result {
    }

    public interface Callback<O> {
        void onSuccess(O result);

        void onError(Exception e);
    }
}
