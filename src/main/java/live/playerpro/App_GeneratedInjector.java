package live.playerpro;

/**
 * Declares no members, so only its type is used.
 */
public interface App_GeneratedInjector {
}
