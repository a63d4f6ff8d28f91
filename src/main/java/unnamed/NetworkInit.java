package unnamed;

/**
 * Hook SslSettings.Defaults runs once when it is first loaded; the files give it nothing to set up.
 */
final class NetworkInit {

    private NetworkInit() {
    }

    static void init() {
    }
}
