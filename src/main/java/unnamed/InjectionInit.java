package unnamed;

/**
 * Hook LayoutInjection.Defaults runs once when it is first loaded; the files give it nothing to set up.
 */
final class InjectionInit {

    private InjectionInit() {
    }

    static void init() {
    }
}
