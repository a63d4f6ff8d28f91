package unnamed;

/**
 * Sets the default SslConfig when SslSettings.getConfig finds none.
 */
final class SslBootstrap {

    private SslBootstrap() {
    }

    static void init() {
        SslSettings.Defaults.setConfig(new SslConfig());
    }
}
