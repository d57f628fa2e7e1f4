package live.playerpro;

/**
 * Injects App's adsManager and authManager; the singleton component implements it.
 */
public interface App_GeneratedInjector {
    void injectApp(App app);
}
