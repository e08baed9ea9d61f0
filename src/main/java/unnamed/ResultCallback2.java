/*
 * Callback with two outcomes: onError receives a Throwable and onSuccess receives a ResultData.
 */
package unnamed;

public abstract class ResultCallback2 {
	public abstract void onError(Throwable throwable);
	public abstract void onSuccess(ResultData resultData);
}
