package unnamed;

/**
 * Sets the default LayoutInjector when LayoutInjection.getInjector finds none.
 */
final class InjectorBootstrap {

    private InjectorBootstrap() {
    }

    static void init() {
        LayoutInjection.Defaults.setInjector(new LayoutInjector());
    }
}
