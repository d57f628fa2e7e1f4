/*
 * Continuation for the emit of the outer CastManager mapping collector: on resume, invokeSuspend
 * stores the result, sets the top bit of label and calls outer.emit again with itself, passing
 * null as the value.
 */
package live.playerpro.data.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import live.playerpro.player.dlna.CastManager$special$$inlined$map$1$2;

public final class UserPreferencesDataSource$special$$inlined$map$1$2$1 extends ContinuationImpl {
	public UserPreferencesDataSource$special$$inlined$map$1$2$1(CastManager$special$$inlined$map$1$2 outer, Continuation continuation) {
		super(continuation);

		this.outer = outer;
	}

	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label = this.label | Integer.MIN_VALUE;

		return this.outer.emit(null, this);
	}

	public final CastManager$special$$inlined$map$1$2 outer;
}
