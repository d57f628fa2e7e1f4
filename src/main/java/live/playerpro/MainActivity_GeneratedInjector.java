/*
 * Declares no methods; the MainActivity component is only cast to it.
 */
package live.playerpro;

public interface MainActivity_GeneratedInjector {
}
