package unnamed;

/**
 * The listener LayoutInjection.Defaults.setListener keeps.
 */
public interface InjectionListener {
}
