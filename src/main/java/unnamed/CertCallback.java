package unnamed;

/**
 * The listener SslSettings.Defaults.setListener keeps.
 */
public interface CertCallback {
}
