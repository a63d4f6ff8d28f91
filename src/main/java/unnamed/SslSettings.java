package unnamed;

public final class SslSettings {

	/**
	 * Whether this SSL engine is enabled
	 * 
	 * @return boolean enabled
	 */
	public static boolean isEnabled() {
		return Defaults.enabled;
	}

	/**
	 * Get the current SslConfig, initializing it first if none is set yet
	 * 
	 * @return SslConfig
	 */
	public static SslConfig getConfig() {
		if (Defaults.config == null) SslBootstrap.init();
		return Defaults.config;
	}

	public static class Defaults {

		private static boolean enabled;
		private static CertCallback listener;
		private static SslConfig config;

		static {
			// Runs once, when Defaults is first loaded, such as by the first isEnabled or
			// getConfig call.
			NetworkInit.init();
		}

		/**
		 * Set the certificate listener. Note: only the first listener set is
		 * kept
		 * 
		 * @param callback the listener to register
		 */
		public static void setListener(CertCallback callback) {
			// A null callback leaves the slot empty, so a later listener can still register; once
			// set, later calls are ignored.
			if (Defaults.listener == null) Defaults.listener = callback;
		}

		public static void setConfig(SslConfig sslConfig) {
			Defaults.config = sslConfig;
		}

	}

}
